/*
 * Exposes login-related navigation as an ARouter-registered implementation of ILoginService, so
 * that other modules can open the login screen, the certification screen, the driver list or the
 * driver registration page from any Context. Login state is read from the shared user service each
 * time rather than kept here, and init does nothing.
 */
package com.valroren.login.service

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valroren.common.provider.UserServiceProvider
import com.valroren.common.service.ILoginService
import com.valroren.login.login.LoginActivity

@Route(path = "/login/service/login")
class LoginService : ILoginService {

    override fun init(context: Context?) {

    }

    /**
     * 是否登录
     */
    val isLogin: Boolean
        get() = UserServiceProvider.getUserService().isLogin()

    /**
     * 打开出登录界面
     */
    override fun login(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /**
     * 进入实名认证界面
     */
    override fun toAuth(context: Context) {
        // Routes are matched by ARouter path strings, so a path that no activity registers is only
        // found at runtime.
        ARouter.getInstance().build("/login/activity/certify_index").navigation(context)
    }

    override fun toDriverList(context: Context) {
        ARouter.getInstance().build("/login/activity/driver_list").navigation(context)
    }

    override fun toDriverRegister(context: Context) {
        // The target activity is named by a string, so the compiler does not catch a renamed or
        // moved class; the lookup only fails when startActivity runs.
        context.startActivity(Intent().setClassName(context, "com.valroren.login.certifyWeb.WebDriverRegisterActivity"))
    }

}
