/*
 * The injector that ARouter.inject runs for UserServiceProvider. It sets the target's service to
 * the object that the /user/service/user route returns.
 */
package com.valroren.common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valroren.common.service.IUserService

class `UserServiceProvider$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than UserServiceProvider fails this cast.
        val target = `object` as UserServiceProvider
        // The cast is non-null, so if the route returns null an exception is thrown here and
        // service is not assigned.
        target.service =
            ARouter.getInstance().build("/user/service/user").navigation() as IUserService
    }
}
