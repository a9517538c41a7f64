package com.valroren.login.service

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.valroren.common.provider.UserServiceProvider
import com.valroren.common.service.ILoginService
import com.valroren.login.certify.CertifyIndexActivity
import com.valroren.login.certifyWeb.WebDriverListActivity
import com.valroren.login.certifyWeb.WebDriverRegisterActivity
import com.valroren.login.login.LoginActivity

/**
 * Registered as an ARouter provider so other modules can open login screens through ILoginService.
 */
@Route
class LoginService : ILoginService {

    /**
     * Nothing to set up; login state is read from UserServiceProvider each time isLogin is
     * accessed.
     */
    override fun init(context: Context?) {

    }

    /**
     * 是否登录
     */
    val isLogin: Boolean
        get() = UserServiceProvider.d().isLogin

    /**
     * 打开出登录界面
     */
    override fun login(context: Context) {
        // No new-task flag is added, so callers are expected to pass an Activity context.
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /**
     * 进入实名认证界面
     */
    override fun toAuth(context: Context) {
        context.startActivity(Intent(context, CertifyIndexActivity::class.java))
    }

    override fun toDriverList(context: Context) {
        context.startActivity(Intent(context, WebDriverListActivity::class.java))
    }

    override fun toDriverRegister(context: Context) {
        context.startActivity(Intent(context, WebDriverRegisterActivity::class.java))
    }

}
