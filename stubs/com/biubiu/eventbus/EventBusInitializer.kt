// Stand-in for biubiu FlowEventBus's EventBusInitializer (not served here): the application the
// bus lives in (a) and its logger (b), under the minified names the app assigns.
package com.biubiu.eventbus

import android.app.Application

object EventBusInitializer {
    @JvmField
    var a: Application? = null

    @JvmField
    var b: Any? = null
}
