package com.valroren.user

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valroren.common.provider.UserServiceProvider
import com.valroren.network.manager.ApiManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.Server
import java.io.File
import java.time.Duration

/** The replacement server in-process, the app pointed at it, and a driver logged in through the app's API. */
class UserTestSupport(edit: (JsonObject) -> Unit = {}) {
    val app: Application = ApplicationProvider.getApplicationContext()
    val db: JsonObject = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject.also(edit)
    val server = Server(db)
    val url = "http://127.0.0.1:${server.start()}/"

    init {
        // ARouter keeps the application of the first test that set it up; each test has a new one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        System.setProperty("driver.environment", "debug")
        System.setProperty("driver.api.debug", url)
    }

    val driver: JsonObject get() = db.getAsJsonArray("drivers")[0].asJsonObject

    fun login(phone: String = driver.get("phone").asString) = runBlocking {
        ApiManager.getApi().smsSend(phone, "login")
        val info = ApiManager.getApi().login(phone, server.smsCode(phone)!!).data
        UserServiceProvider.getUserService().saveJwtInfo(info!!)
    }

    fun paths() = server.requests.map { it.path }

    fun stop() {
        server.stop()
        System.clearProperty("driver.environment")
        System.clearProperty("driver.api.debug")
    }
}

fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(cls, intent).setup()

/** Runs the main looper (and its delayed posts) until [done] holds or five seconds pass. */
fun waitUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(10)
    }
    return done()
}

fun idle(ms: Long = 400) = ShadowLooper.idleMainLooper(Duration.ofMillis(ms).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)

/** The text of the last tip toast shown. */
fun lastTip(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString(" ") }

fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Taps after a pause, as the screens ignore taps that come too fast. */
fun tap(view: View) {
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    view.performClick()
}

