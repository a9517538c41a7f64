/*
 * Checks ApiManager's request handling against local servers. serve() starts one server per
 * environment and points that environment's driver.api system property at it, while the
 * environment stored in MMKV decides which server a call reaches. The tests cover error delivery
 * through requestFlow, BaseViewModel's not-logged-in path, and re-reading the base URL after a
 * switch.
 */
package com.valroren.network

import com.valroren.common.manager.AppEnvironment
import com.valroren.common.manager.AppEnvironmentManager
import com.valroren.network.callback.IApiErrorCallback
import com.valroren.network.error.ERROR
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import com.valroren.network.viewmodel.BaseViewModel
import com.valroren.user.manager.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {

    /**
     * Every server started in a test, so all of them are stopped afterwards.
     */
    private val servers = mutableListOf<Server>()

    private fun serve(env: AppEnvironment): Server {
        val server = Server(File("stubs/server/data.json"))
        // server.start() returns the port it bound. The property key uses the environment's value,
        // so each environment gets its own URL.
        System.setProperty("driver.api.${env.value}", "http://127.0.0.1:${server.start()}/")
        servers += server
        return server
    }

    @Before
    fun select() {
        // Each test begins on DEBUG, so a call made without a switch goes to the DEBUG server.
        AppEnvironmentManager.getMmkv()!!.encode(AppEnvironmentManager.KEY_SELECTED_ENVIRONMENT, AppEnvironment.DEBUG.value)
    }

    @After
    fun stop() {
        servers.forEach { it.stop() }
        // Clears the property for every environment, not only the ones served, so no URL carries
        // over into the next test.
        AppEnvironment.entries.forEach { System.clearProperty("driver.api.${it.value}") }
    }

    @Test
    fun failedResponseReachesTheCallersErrorBlockWithItsCodeAndMessage() = runBlocking {
        serve(AppEnvironment.DEBUG)
        var error: Pair<Int, String>? = null
        // A failed login gives requestFlow no data, so it returns null. The server's 400 code and
        // message reach the error block instead.
        val data = requestFlow({ code, msg -> error = code to msg }) {
            ApiManager.getApi().login("13800000001", "000000")
        }
        assertNull(data)
        assertEquals(400 to "验证码错误", error)
    }

    @Test
    fun missingJwtGivesTheNotLoggedInCode() = runBlocking {
        val server = serve(AppEnvironment.DEBUG)
        // With no stored JWT the request goes out without an authorization header but still
        // carries x-os. The callback's onUnLogin receives ERROR.UNLOGIN.code.
        UserManager.mmkv.remove(UserManager.USER_JWT_KEY)
        var unLogin: Int? = null
        BaseViewModel().safeApiCallWithResult(object : IApiErrorCallback {
            override fun onError(code: Int?, msg: String?) = Unit
            override fun onUnLogin(code: Int?, msg: String?) { unLogin = code }
        }) { ApiManager.getApi().logOut() }
        assertEquals(ERROR.UNLOGIN.code, unLogin)
        val request = server.requests.single()
        assertNull(request.headers["authorization"])
        assertEquals("android", request.headers["x-os"])
    }

    @Test
    fun switchingTheEnvironmentMovesTheBaseUrl() = runBlocking {
        val debug = serve(AppEnvironment.DEBUG)
        val uat = serve(AppEnvironment.UAT)
        ApiManager.getApi().smsSend("13800000002", "login")
        // Only the stored environment changes between two identical calls. Each server then sees
        // exactly one request, so the second call went to UAT.
        AppEnvironmentManager.getMmkv()!!.encode(AppEnvironmentManager.KEY_SELECTED_ENVIRONMENT, AppEnvironment.UAT.value)
        ApiManager.getApi().smsSend("13800000002", "login")
        assertEquals(1, debug.requests.size)
        assertEquals(1, uat.requests.size)
        assertNotNull(uat.smsCode("13800000002"))
    }
}
