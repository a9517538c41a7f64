package com.valroren.login.certify

import com.valroren.common.provider.LoginServiceProvider
import com.valroren.common.provider.UserServiceProvider

// Logs the user out and sends them back to the login screen.
class LogoutCallback(private val activity:CertifySubmitActivity,private val action: Int): () -> Unit {
    override fun invoke() {
        when(action){
            else->{
                // Logout runs before the login screen is opened, and this screen finishes last.
                // The action value never changes this.
                UserServiceProvider.logout()
                LoginServiceProvider.login(activity)
                activity.finish()
            }
        }
    }
}
