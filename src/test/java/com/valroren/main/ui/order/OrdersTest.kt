/*
 * Tests OrderViewModel's to-do list and order grabbing against one local Server shared by the
 * whole class. pointAppAt points the app at it and returns the base URL. Before each test, a
 * driver logs in over plain OkHttp form posts using the server's recorded SMS code, and the JWT
 * info is saved for the view model's calls. Each test then waits for a LiveData value to appear
 * and checks it.
 */
package com.valroren.main.ui.order

import com.google.gson.JsonParser
import com.valroren.common.model.DriverInfo
import com.valroren.common.provider.UserServiceProvider
import com.valroren.main.ScreenTesting.waitUntil
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import com.valroren.network.response.BaseResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.valroren.main.pointAppAt
import server.Server
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    companion object {
        /**
         * The server is started once per class and stopped after all its tests.
         */
        lateinit var server: Server
        lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = Server(File("stubs/server/data.json"))
            base = pointAppAt(server)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /**
     * Sends the fields as a form POST and returns the body as text. body()!! throws if the
     * response has no body.
     */
    private fun post(path: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        return OkHttpClient().newCall(Request.Builder().url(base + path).post(form).build()).execute().body()!!.string()
    }

    @Before
    fun loggedInDriver() {
        val phone = "13800000001"
        post("api/driver/common/tool/SmsSend", "phone" to phone, "type" to "login")
        // The SMS code is taken from the server's record for this phone, then read from the login
        // response's data object.
        val data = JsonParser.parseString(post("api/driver/common/driverLogin/login", "phone" to phone, "sms_code" to server.smsCode(phone)!!))
            .asJsonObject.getAsJsonObject("data")
        // DriverInfo is built from driver_status, jwt and uuid, so the view model's requests are
        // sent as this driver.
        UserServiceProvider.getUserService().saveJwtInfo(DriverInfo(data.get("driver_status").asInt, data.get("jwt").asString, data.get("uuid").asString))
    }

    @Test
    fun toDoListHoldsTheDriversAcceptedOrders() {
        val viewModel = OrderViewModel()
        // Asks for page 1. waitListLiveData stays null until the response arrives.
        viewModel.getOrderWaitList(1)
        waitUntil { viewModel.waitListLiveData.value != null }
        assertEquals(listOf("A20261215102"), viewModel.waitListLiveData.value!!.map { it.order_number })
    }

    @Test
    fun grabbingAnOrderAlreadyTakenGivesTheServersMessage() {
        val viewModel = OrderViewModel()
        viewModel.snatchOrder("A20261215102", null)
        waitUntil { viewModel.snatchResultLiveData.value != null }
        val response = viewModel.snatchResultLiveData.value as BaseResponse<*>
        // Order A20261215102 is already taken by this driver. Grabbing it returns the server's
        // code 400 and its message rather than a success.
        assertEquals(400 to "订单已被抢", response.code to response.message)
    }
}
