/*
 * Fills LoginServiceProvider.loginService when ARouter injects it: it first looks up the
 * serialization service, then resolves the provider routed at /login/service/login and casts it to
 * ILoginService.
 */
package com.valroren.common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valroren.common.service.ILoginService

class `LoginServiceProvider$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as LoginServiceProvider
        // If the route yields null or another type, this non-null cast throws during injection.
        target.loginService =
            ARouter.getInstance().build("/login/service/login").navigation() as ILoginService
    }
}
