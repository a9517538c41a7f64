/*
 * Fills SearchServiceProvider.searchService when ARouter injects it: it first looks up the
 * serialization service, then resolves the provider routed at /search/service/search22 and casts
 * it to ISearchService.
 */
package com.valroren.common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valroren.common.service.ISearchService

class `SearchServiceProvider$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as SearchServiceProvider
        // If the route yields null or another type, this non-null cast throws during injection.
        target.searchService =
            ARouter.getInstance().build("/search/service/search22").navigation() as ISearchService
    }
}
