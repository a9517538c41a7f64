/*
 * Fills MainServiceProvider.mainService when ARouter injects it: it first looks up the
 * serialization service, then resolves the provider routed at /main/service/home and casts it to
 * IMainService.
 */
package com.valroren.common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valroren.common.service.IMainService

class `MainServiceProvider$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as MainServiceProvider
        // If the route yields null or another type, this non-null cast throws during injection.
        target.mainService =
            ARouter.getInstance().build("/main/service/home").navigation() as IMainService
    }
}
