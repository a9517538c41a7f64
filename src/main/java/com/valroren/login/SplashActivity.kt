/*
 * Splash screen that, after a short countdown, either shows the agreement dialog or continues
 * through enterNextPage. enterNextPage starts loading the city list and then checks for a stored
 * driver JWT. Without one it opens login. With one it waits on the auth-info LiveData before
 * opening the main screen.
 */
package com.valroren.login

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.umeng.message.PushAgent
import com.valroren.common.event.InitialSDKEvent
import com.valroren.common.provider.LoginServiceProvider
import com.valroren.common.provider.MainServiceProvider
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.countDownCoroutines
import com.valroren.login.databinding.ActivitySplashBinding
import com.valroren.login.login.LoginViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseMvvmActivity<ActivitySplashBinding, LoginViewModel>() {

    /**
     * Public so that SplashAgreementAction can call it once the countdown ends or once the user
     * agrees.
     */
    fun enterNextPage() {
        mViewModel.loadCityList()
        // 发送初始化SDK事件
        (ApplicationScopeViewModelProvider.a() as EventBusCore).g(
            InitialSDKEvent(),
            InitialSDKEvent::class.java.name
        )
        val user = UserServiceProvider.getDriverInfo()
        // isNullOrEmpty sends a missing user, a null jwt and an empty string alike to login.
        if (user?.jwt.isNullOrEmpty()) {
            LoginServiceProvider.login(this)
        } else {
            // Observation is tied to this activity's lifecycle, and navigation runs on each
            // emitted value whatever its content.
            mViewModel.getAuthInfo().observe(this) {
                MainServiceProvider.toMain2(this)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Passes a step-0 SplashAgreementAction to the countdown helper, along with an empty first
        // callback.
        countDownCoroutines(1, lifecycleScope, {}, SplashAgreementAction(this, 0))
        PushAgent.getInstance(this).onAppStart()
    }

}
