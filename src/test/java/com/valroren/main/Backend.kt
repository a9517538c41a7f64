package com.valroren.main

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.toast.TipsToast
import com.valroren.network.manager.ApiManager
import kotlinx.coroutines.runBlocking
import server.Server
import java.io.File

/** The replacement backend in-process, with the app pointed at it and (optionally) a driver logged in. */
class Backend {
    val app: Application = ApplicationProvider.getApplicationContext()
    val server = Server(File("stubs/server/data.json"))
    val base: String

    init {
        base = pointAppAt(server)
        SumAppHelper.setApp(app)
        TipsToast.application = app
    }

    fun login(phone: String = "13800000001") = runBlocking {
        val api = ApiManager.getApi()
        api.smsSend(phone, "login")
        val info = api.login(phone, server.smsCode(phone)!!).data!!
        UserServiceProvider.getUserService().saveJwtInfo(info)
    }

    fun stop() = server.stop()
}

/** Starts the replacement backend on a free loopback port and points the app's debug environment at it. */
fun pointAppAt(server: Server): String {
    val base = "http://127.0.0.1:${server.start()}/"
    System.setProperty("driver.environment", "debug")
    System.setProperty("driver.api.debug", base)
    return base
}
