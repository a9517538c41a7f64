// Stands in for the driver backend (api/driver/...): a small working server on the JDK's HTTP server and Gson,
// holding drivers, vehicles, companies, cities, brands and orders loaded from a JSON data file.
// Money is kept and sent in cents (fen); a withdrawal and the settlement's driver and company shares come in yuan, as the app sends them.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.roundToLong

class Server(private val db: JsonObject) {

    constructor(dataFile: File) : this(JsonParser.parseString(dataFile.readText()).asJsonObject)

    class Fail(val code: Int, message: String) : RuntimeException(message)

    /** One request the server received: path, headers (lower-case names), query + form fields, JSON body. */
    data class Request(val path: String, val headers: Map<String, String>, val params: Map<String, String>, val body: JsonObject?)

    private class Call(val req: Request, val driver: JsonObject?, val base: String) {
        fun p(name: String) = req.params[name] ?: ""
        fun i(name: String) = p(name).toDoubleOrNull()?.toInt() ?: 0
        fun d(name: String) = p(name).toDoubleOrNull() ?: 0.0
        val me get() = driver ?: throw Fail(UNLOGIN, "请先登录")
    }

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private var http: HttpServer? = null
    private val sessions = HashMap<String, Int>()
    private val replaced = HashSet<String>()
    private val codes = HashMap<String, String>()
    private val files = HashMap<String, Pair<String, ByteArray>>()
    private var seq = 1000

    /** The SMS log: one line per code sent (the stand-in for the phone's inbox). */
    val smsLog: MutableList<String> = CopyOnWriteArrayList()
    val requests: MutableList<Request> = CopyOnWriteArrayList()

    /** The last code sent to [phone] for [type] ("login", "upPhone"). */
    fun smsCode(phone: String, type: String = "login"): String? = codes["$type:$phone"]

    /** The passenger's or customer service's side: the order ends as [status] ("CANCELLED", "SYSTEM_CANCELLED", ...). */
    fun cancelOrder(id: String, status: String = "CANCELLED") = synchronized(this) {
        objs("orders").first { it.s("id") == id }.addProperty("status", status)
    }

    /** The operator's side: a new app version is published; the home page offers it to drivers. */
    fun release(version: String, isForce: Int, url: String) = synchronized(this) {
        db.add("app", JsonObject().apply { addProperty("version", version); addProperty("is_force", isForce); addProperty("url", url) })
    }

    fun start(port: Int = 0, host: String = "127.0.0.1"): Int {
        val s = HttpServer.create(InetSocketAddress(host, port), 0)
        s.createContext("/") { ex -> synchronized(this) { serve(ex) } }
        s.start()
        http = s
        return s.address.port
    }

    fun stop() = http?.stop(0)

    private fun list(name: String): JsonArray = db.getAsJsonArray(name) ?: JsonArray().also { db.add(name, it) }
    private fun objs(name: String) = list(name).map { it.asJsonObject }
    private fun byId(name: String, id: Int) = objs(name).firstOrNull { it.n("id") == id }
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        val bytes = ex.requestBody.readBytes()
        if (path.startsWith("bt/")) return oss(ex, path, bytes).also { requests += Request(path, headers, emptyMap(), null) }
        val params = LinkedHashMap<String, String>()
        decode(ex.requestURI.rawQuery, params)
        var body: JsonObject? = null
        val type = headers["content-type"] ?: ""
        if (type.contains("json")) body = JsonParser.parseString(String(bytes)).asJsonObject
        else decode(String(bytes), params)
        val req = Request(path, headers, params, body)
        requests += req
        val jwt = headers["authorization"]?.removePrefix("Bearer ")?.trim()?.ifEmpty { null } ?: headers["token"]
        val reply = JsonObject()
        try {
            val name = path.removePrefix("api/driver/")
            val driver = jwt?.let { sessions[it] }?.let { byId("drivers", it) }
            if (name.startsWith("logic/") && driver == null) {
                throw if (jwt != null && jwt in replaced) Fail(AUTH_SINGLE_LOGIN, "账号已在另一个设备登录") else Fail(UNLOGIN, "请先登录")
            }
            val route = routes[name] ?: throw Fail(404, "接口不存在: $name")
            reply.addProperty("code", 200)
            reply.addProperty("message", "")
            reply.add("data", route(Call(req, driver, "http://" + (headers["host"] ?: "127.0.0.1")), jwt) ?: JsonNull.INSTANCE)
        } catch (f: Fail) {
            reply.addProperty("code", f.code)
            reply.addProperty("message", f.message)
            reply.add("data", JsonNull.INSTANCE)
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).toByteArray())
    }

    private fun oss(ex: HttpExchange, path: String, bytes: ByteArray) {
        if (ex.requestMethod == "PUT") {
            files[path] = (ex.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream") to bytes
            return send(ex, 200, "text/plain", ByteArray(0))
        }
        val f = files[path] ?: return send(ex, 404, "text/plain", "not found".toByteArray())
        send(ex, 200, f.first, f.second)
    }

    /** A QR code of [text] as PNG bytes, black modules on white. */
    private fun qrPng(text: String): ByteArray {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m.get(x, y)) 0x000000 else 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun send(ex: HttpExchange, status: Int, type: String, out: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (out.isEmpty()) -1 else out.size.toLong())
        if (out.isNotEmpty()) ex.responseBody.use { it.write(out) } else ex.close()
    }

    private fun decode(raw: String?, into: MutableMap<String, String>) {
        raw?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val kv = it.split('=', limit = 2)
            into[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
    }

    private fun page(items: List<JsonElement>, c: Call): JsonObject {
        val size = c.i("pageSize").takeIf { it > 0 } ?: c.i("per_page").takeIf { it > 0 } ?: 20
        val from = (maxOf(c.i("page"), 1) - 1) * size
        return JsonObject().apply { add("data", JsonArray().also { a -> items.drop(from).take(size).forEach(a::add) }) }
    }

    private fun sms(c: Call): JsonElement {
        val phone = c.p("phone")
        val type = c.p("type")
        if (!Regex("1\\d{10}").matches(phone)) throw Fail(400, "手机号格式不正确")
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        codes["$type:$phone"] = code
        val line = "${now()} SMS to $phone ($type): $code"
        smsLog += line
        println(line)
        return JsonPrimitive("")
    }

    private fun useCode(phone: String, type: String, code: String) {
        if (code.isEmpty() || codes["$type:$phone"] != code) throw Fail(400, "验证码错误")
        codes.remove("$type:$phone")
    }

    private fun login(c: Call): JsonElement {
        useCode(c.p("phone"), "login", c.p("sms_code"))
        val d = objs("drivers").firstOrNull { it.s("phone") == c.p("phone") } ?: JsonObject().also {
            it.addProperty("id", ++seq); it.addProperty("phone", c.p("phone")); it.addProperty("uuid", UUID.randomUUID().toString())
            it.addProperty("auth_status", 3); it.addProperty("driver_status", 1); list("drivers").add(it)
        }
        sessions.entries.filter { it.value == d.n("id") }.forEach { replaced += it.key }
        sessions.values.removeAll { it == d.n("id") }
        val jwt = UUID.randomUUID().toString().replace("-", "")
        sessions[jwt] = d.n("id")
        return JsonObject().apply { addProperty("driver_status", d.n("auth_status")); addProperty("jwt", jwt); addProperty("uuid", d.s("uuid")) }
    }

    // ---- orders ----

    private val flow = listOf("DRIVER_RECEIVED", "GOING_TO_PICKUP", "ARRIVED_AT_PICKUP", "GOING_TO_DESTINATION", "ARRIVED_AT_DESTINATION", "COMPLETED")
    private val statusNames = mapOf(
        "WAITING_FOR_ORDER" to "待接单", "ORDER_RECEIVED" to "已接单", "DRIVER_RECEIVED" to "等待出发接乘客", "GOING_TO_PICKUP" to "前往乘客起点",
        "ARRIVED_AT_PICKUP" to "到达乘客起点", "GOING_TO_DESTINATION" to "前往乘客终点", "ARRIVED_AT_DESTINATION" to "已到达乘客目的地",
        "DISPATCHING" to "改派中", "DISPATCHED" to "已改派", "CANCELLED" to "已取消", "SYSTEM_CANCELLED" to "客服取消",
        "CHANNEL_CANCELLED" to "渠道方取消", "REFUNDED" to "已退款", "COMPLETED" to "已完成"
    )
    private val cancelled = setOf("CANCELLED", "SYSTEM_CANCELLED", "CHANNEL_CANCELLED", "REFUNDED")
    private fun active(o: JsonObject) = o.s("status") in flow && o.s("status") != "COMPLETED"

    private fun order(c: Call, key: String = "order_id"): JsonObject {
        val v = c.p(key)
        return objs("orders").firstOrNull { it.s("id") == v || it.s("order_number") == v } ?: throw Fail(400, "订单不存在")
    }

    /** The order as the driver may see it: his own, or his company's when he dispatches. */
    private fun mine(c: Call, key: String = "order_id"): JsonObject {
        val o = order(c, key)
        val me = c.me
        if (o.n("driver_id") == me.n("id")) return o
        if (me.n("is_dispatcher") == 1 && me.n("company_id") == o.n("company_id")) return o
        if (me.n("id") in o.ints("former_drivers")) throw Fail(CODE_ORDER_REDIRECT, "订单已改派")
        throw Fail(400, "无权查看该订单")
    }

    private fun detail(o: JsonObject): JsonObject {
        val d = o.deepCopy()
        val driver = byId("drivers", o.n("driver_id"))
        val vehicle = byId("vehicles", o.n("vehicle_id"))
        val status = o.s("status")
        val city = byId("cities", o.n("city_id"))
        d.addProperty("order_status_name", statusNames[status] ?: status)
        d.addProperty("driver_name", driver?.s("name") ?: "")
        d.addProperty("city_name", city?.s("name") ?: "")
        d.add("order", JsonObject().apply {
            listOf("id", "order_number", "use_time", "company_id", "category_code", "fixed_code", "from_type", "total_price", "base_amount", "city_id", "estimate_distance")
                .forEach { k -> o.get(k)?.let { add(k, it) } }
            addProperty("city_name", city?.s("name") ?: "")
            addProperty("vehicle_number", vehicle?.s("plate_no") ?: "")
            addProperty("is_allocation", o.n("is_allocation"))
            addProperty("has_value_added_service", (o.getAsJsonArray("value_added_services")?.size() ?: 0) > 0)
        })
        d.add("order_status", JsonObject().apply {
            addProperty("order_id", o.s("id")); addProperty("order_status", status); addProperty("order_status_name", statusNames[status] ?: status)
        })
        d.add("order_driver_status", JsonObject().apply { addProperty("driver_id", o.s("driver_id")); addProperty("driver_name", driver?.s("name") ?: "") })
        val phone = o.s("passenger_phone")
        d.add("order_passenger", JsonObject().apply {
            addProperty("passenger_local_phone", phone); addProperty("passenger_local_phone_area_code", "+86")
            addProperty("passenger_mask_real_phone", if (phone.length > 7) phone.take(3) + "****" + phone.takeLast(4) else phone)
        })
        if (!d.has("order_settlement")) d.add("order_settlement", JsonObject().apply { addProperty("driver_money", o.n("base_amount")) })
        d.add("order_track", JsonArray().apply {
            if (o.has("trace_id")) add(JsonObject().apply {
                addProperty("id", o.n("trace_id")); addProperty("order_id", o.n("id")); addProperty("driver_id", o.n("driver_id")); addProperty("track_id", o.s("trace_id"))
            })
        })
        return d
    }

    private fun status(o: JsonObject, to: String, c: Call) {
        o.addProperty("status", to)
        if (to == "COMPLETED") actualTrack(o)
        o.arr("status_points").add(JsonObject().apply {
            addProperty("order_status", to); addProperty("latitude", c.d("latitude")); addProperty("longitude", c.d("longitude"))
            addProperty("way", 0); addProperty("is_actual", 1); addProperty("oss_url", "")
        })
    }

    /** The driven track: the driver's reported locations during the trip, stored as a trace file (way 0, is_actual 1). */
    private fun actualTrack(o: JsonObject) {
        val path = "bt/trace/actual_${o.s("id")}_${++seq}.json"
        val points = JsonArray().also { a ->
            o.arr("trace").map { it.asJsonObject }.forEach { p ->
                a.add(JsonObject().apply { addProperty("location", "${p.s("location_time")},${p.s("latitude")},${p.s("longitude")}") })
            }
        }
        files[path] = "application/json" to gson.toJson(JsonObject().apply { add("points", points) }).toByteArray()
        o.arr("actual_traces").add(JsonObject().apply {
            addProperty("way", 0); addProperty("is_actual", 1); addProperty("oss_url", path); addProperty("order_status", "COMPLETED")
        })
    }

    /** The passenger changes the order's pick-up (type 1) or destination (type 2): the location moves and a modification record waits for the driver. */
    fun changeAddress(orderId: Int, type: Int, address: String, latitude: String, longitude: String) = synchronized(this) {
        val o = objs("orders").first { it.n("id") == orderId }
        val location = o.arr("order_location").map { it.asJsonObject }.first { it.n("type") == type }
        o.add("order_destination_record", JsonObject().apply {
            addProperty("id", ++seq); addProperty("order_id", orderId); addProperty("is_plan_route", 2); addProperty("status", 1)
            addProperty("modify_type", 1); addProperty("modify_session_id", UUID.randomUUID().toString()); addProperty("source", 1); addProperty("type", type)
            addProperty("before_latitude", location.s("latitude")); addProperty("before_longitude", location.s("longitude"))
            addProperty("after_latitude", latitude); addProperty("after_longitude", longitude)
        })
        location.addProperty("address", address); location.addProperty("latitude", latitude); location.addProperty("longitude", longitude)
    }

    /** The dispatch system matches an open order to a driver (is_allocation 1); it then appears in his allocation list. */
    fun allocate(orderId: Int, driverId: Int) = synchronized(this) {
        val o = objs("orders").first { it.n("id") == orderId }
        o.addProperty("driver_id", driverId); o.addProperty("vehicle_id", byId("drivers", driverId)!!.n("vehicle_id"))
        o.addProperty("is_allocation", 1); o.addProperty("status", "DRIVER_RECEIVED")
    }

    private fun surplus(o: JsonObject, minutes: Long, km: Double): JsonObject {
        val rates = db.getAsJsonObject("rates")
        val r = rates.getAsJsonObject(o.s("category_code")) ?: rates.getAsJsonObject("default")
        val duration = minutes * r.n("minute_fee")
        val distance = (km * r.get("km_fee").asDouble).roundToLong()
        val total = duration + distance
        return JsonObject().apply {
            addProperty("duration_fee", duration); addProperty("distance_fee", distance); addProperty("total_fee", total)
            addProperty("driver_surplus_amount", total)
        }
    }

    private fun refresh(c: Call): JsonElement {
        val o = order(c)
        val me = c.me
        if (o.s("status") in cancelled) throw Fail(CODE_ORDER_CANCEL, "订单已取消")
        if (o.n("driver_id") != me.n("id")) throw Fail(CODE_ORDER_REDIRECT, "订单已改派")
        val from = c.p("order_status")
        val to = c.p("order_sub_status")
        if (from != o.s("status")) throw Fail(400, "订单状态已变化，请刷新")
        if (flow.indexOf(to) != flow.indexOf(from) + 1 || flow.indexOf(from) < 0) throw Fail(400, "订单状态不能从$from 变为$to")
        if (to == "COMPLETED") {
            val fee = surplus(o, c.i("overtime_minutes").toLong(), c.d("overdistance_km"))
            val cents = o.n("base_amount") + c.i("toll_charge") + c.i("parking_fee") + fee.n("total_fee")
            o.addProperty("toll_charge", c.i("toll_charge")); o.addProperty("parking_fee", c.i("parking_fee"))
            o.addProperty("is_driver_off", c.i("is_driver_off"))
            o.addProperty("total_price", cents)
            val rates = db.getAsJsonObject("rates")
            val driverMoney = Math.round(cents * rates.get("driver_ratio").asDouble)
            val companyMoney = Math.round(cents * rates.get("company_ratio").asDouble)
            o.add("order_settlement", settlement(driverMoney, companyMoney, cents - driverMoney - companyMoney))
            walletOf(me).let {
                it.addProperty("account_money", it.n("account_money") + driverMoney)
                record(me, 3000, 1, driverMoney, o.s("order_number"))
            }
        }
        status(o, to, c)
        return detail(o)
    }

    private fun settlement(driver: Long, company: Long, platform: Long) = JsonObject().apply {
        addProperty("payment_way", "online"); addProperty("settle_status", 0); addProperty("exec_status", 0)
        addProperty("driver_money", driver); addProperty("company_money", company); addProperty("platform_money", platform)
    }

    private fun setSettlement(c: Call): JsonElement? {
        val o = mine(c)
        val m = listOf("driver_money", "company_money", "platform_money").map { c.p(it).toDoubleOrNull() ?: throw Fail(400, "金额格式不正确") }
        if (m.any { it < 0 }) throw Fail(400, "金额不能为负")
        // Driver and company money come as the yuan typed in, platform money as the cents the order carried.
        o.add("order_settlement", settlement(Math.round(m[0] * 100), Math.round(m[1] * 100), Math.round(m[2])))
        return null
    }

    private fun conflict(o: JsonObject, driverId: Int, vehicleId: Int): JsonObject {
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val at = runCatching { fmt.parse(o.s("use_time"))!!.time }.getOrNull()
        val hours = db.get("conflict_hours")?.asDouble ?: 3.0
        val other = objs("orders").firstOrNull { x ->
            x !== o && active(x) && (x.n("driver_id") == driverId || (vehicleId != 0 && x.n("vehicle_id") == vehicleId)) &&
                (at == null || runCatching { abs(fmt.parse(x.s("use_time"))!!.time - at) < hours * 3600_000 }.getOrDefault(true))
        }
        return JsonObject().apply {
            addProperty("has_conflict", other != null)
            addProperty("message", if (other != null) "司机或车辆在订单${other.s("order_number")}的时段内已有行程" else "")
            addProperty("conflict_order_no", other?.s("order_number") ?: "")
        }
    }

    private fun dispatch(c: Call, change: Boolean): JsonElement? {
        val o = mine(c)
        if (c.me.n("is_dispatcher") != 1) throw Fail(400, "无派单权限")
        if (o.s("status") in cancelled || o.s("status") == "COMPLETED") throw Fail(CODE_ORDER_CANCEL, "订单已结束")
        if (change != (o.n("driver_id") != 0)) throw Fail(400, if (change) "订单尚未指派司机" else "订单已指派司机")
        val d = byId("drivers", c.i("driver_id")) ?: throw Fail(400, "司机不存在")
        val v = byId("vehicles", c.i("vehicle_id")) ?: throw Fail(400, "车辆不存在")
        if (d.n("company_id") != o.n("company_id")) throw Fail(400, "司机不属于该公司")
        if (v.n("company_id") != o.n("company_id")) throw Fail(400, "车辆不属于该公司")
        if (change) o.arr("former_drivers").add(o.n("driver_id"))
        o.addProperty("driver_id", d.n("id")); o.addProperty("vehicle_id", v.n("id"))
        if (!change) status(o, "DRIVER_RECEIVED", c)
        return null
    }

    private fun vehicleInfo(v: JsonObject): JsonObject {
        val d = byId("drivers", v.n("driver_id"))
        return JsonObject().apply {
            addProperty("vehicle_id", v.n("id")); addProperty("plate_no", v.s("plate_no")); addProperty("owner", v.s("owner"))
            addProperty("vehicle_mode_id", v.n("vehicle_mode_id")); addProperty("brand_name", v.s("brand_name")); addProperty("serie_name", v.s("serie_name"))
            addProperty("use_type_name", v.s("use_type_name")); add("vehicle_channel_types", v.get("vehicle_channel_types") ?: JsonArray())
            addProperty("vehicle_color", v.s("vehicle_color")); addProperty("driver_id", v.n("driver_id"))
            addProperty("driver_name", d?.s("name") ?: ""); addProperty("driver_phone", d?.s("phone") ?: ""); add("default_vehicle", vehicle(v))
        }
    }

    private fun vehicle(v: JsonObject?): JsonElement = v?.deepCopy()?.apply {
        add("vehicle_mode", JsonObject().apply { addProperty("brand_name", v.s("brand_name")); addProperty("serie_name", v.s("serie_name")) })
    } ?: JsonNull.INSTANCE

    // ---- wallet ----

    private fun walletOf(d: JsonObject): JsonObject = d.getAsJsonObject("wallet") ?: JsonObject().also { d.add("wallet", it) }

    private fun record(d: JsonObject, action: Int, income: Int, money: Long, out: String) {
        val w = walletOf(d)
        d.arr("records").add(JsonObject().apply {
            addProperty("id", ++seq); addProperty("driver_id", d.n("id")); addProperty("action_type", action); addProperty("income_type", income)
            addProperty("money", money); addProperty("current_money", money); addProperty("after_balance", w.d("account_money"))
            addProperty("out_order_id", out); addProperty("created_at", now()); addProperty("updated_at", now())
        })
    }

    private val recordTypes = mapOf(1000 to "活动奖励", 1001 to "处罚扣款", 1002 to "提现", 1003 to "提现失败退回", 1005 to "加价费退款", 1006 to "保证金提现",
        1007 to "保证金提现审核失败返还", 2000 to "保证金充值", 2001 to "保证金充值失败", 3000 to "订单收入", 4009 to "注销") + (4002..4008).associateWith { "服务费退款" }

    /** A wallet record as the list sends it: its type's name and the driver of its order (else its own driver). */
    private fun described(r: JsonObject): JsonObject = r.deepCopy().apply {
        if (!r.has("action_type_description")) addProperty("action_type_description", recordTypes[r.n("action_type")] ?: "")
        val driver = byId("drivers", objs("orders").firstOrNull { it.s("order_number") == r.s("out_order_id") }?.n("driver_id") ?: r.n("driver_id"))
        add("order_driver_status", JsonObject().apply { addProperty("driver_id", driver?.s("uuid")); addProperty("driver_name", driver?.s("name")) })
    }

    private fun withdraw(c: Call): JsonElement? {
        val me = c.me
        val w = walletOf(me)
        val money = Math.round((c.p("withdraw_money").toDoubleOrNull() ?: throw Fail(400, "请输入提现金额")) * 100)
        if (money <= 0) throw Fail(400, "提现金额必须大于0")
        if (w.s("alipay_account").isEmpty()) throw Fail(400, "请先绑定支付宝")
        if (money > w.n("account_money")) throw Fail(400, "提现金额超过可提现余额")
        w.addProperty("account_money", w.n("account_money") - money)
        w.addProperty("withdrawn_money", w.n("withdrawn_money") + money)
        record(me, 1002, 0, money, "")
        return null
    }

    // ---- routes ----

    private fun near(c: Call) = JsonObject().apply {
        addProperty("latitude", c.d("latitude")); addProperty("longitude", c.d("longitude"))
    }

    /** An uploaded route plan (is_actual 2); one naming a destination record confirms that record as re-planned. */
    private fun point(o: JsonObject, name: String, c: Call) = o.arr(name).add(near(c).apply {
        val record = o.getAsJsonObject("order_destination_record")
        if (c.i("order_destination_id") > 0) {
            if (record == null || record.n("id") != c.i("order_destination_id")) throw Fail(400, "改址记录不存在")
            record.addProperty("is_plan_route", 1); record.addProperty("status", 2)
        }
        addProperty("way", c.i("way")); addProperty("is_actual", 2); addProperty("oss_url", c.p("oss_url"))
        addProperty("order_status", o.s("status")); addProperty("order_destination_id", c.i("order_destination_id"))
        addProperty("modifySessionId", c.p("modifySessionId")); addProperty("created_at", now())
    })

    private val routes: Map<String, (Call, String?) -> JsonElement?> = mapOf(
        "common/tool/SmsSend" to { c, _ -> sms(c) },
        "common/driverLogin/login" to { c, _ -> login(c) },
        "common/region/list" to { c, _ ->
            val deep = c.p("deep").toIntOrNull() ?: 1
            JsonObject().apply { add("data", JsonArray().also { a -> objs("cities").filter { it.n("deep") == deep }.forEach { a.add(it.deepCopy().apply { addProperty("id", s("id")) }) } }) }
        },
        "logic/driver/logOut" to { _, jwt -> sessions.remove(jwt); null },
        "logic/driver/logOff" to { c, jwt ->
            val me = c.me
            if (objs("orders").any { active(it) && it.n("driver_id") == me.n("id") }) throw Fail(400, "有进行中的订单，不能注销")
            me.addProperty("status", -1); me.addProperty("phone", "")
            sessions.remove(jwt); null
        },
        "logic/driverLog/up" to { c, _ -> c.me.arr("logs").add(JsonObject().apply { addProperty("type", c.p("type")); addProperty("time", now()) }); null },
        "logic/driverStatus/on" to { c, _ ->
            if (c.me.n("auth_status") != 1) throw Fail(AUTH_DRIVER_REJECT, "认证未通过，不能出车")
            c.me.addProperty("driver_status", 2); null
        },
        "logic/driverStatus/off" to { c, _ -> c.me.addProperty("driver_status", 1); null },
        "logic/driver/homepage" to { c, _ ->
            val me = c.me
            val w = walletOf(me)
            val v = byId("vehicles", me.n("vehicle_id"))
            val current = objs("orders").firstOrNull { active(it) && it.n("driver_id") == me.n("id") }
            val today = now().take(10)
            JsonObject().apply {
                listOf("id", "name", "phone", "auth_status", "driver_status", "is_dispatcher", "is_snatch", "is_temp_driver", "price_change_enabled", "today_online_duration")
                    .forEach { k -> me.get(k)?.let { add(k, it) } }
                addProperty("account_balance", w.d("account_money"))
                addProperty("plate_no", v?.s("plate_no") ?: "")
                addProperty("order_id", current?.n("id") ?: 0)
                addProperty("order_status", current?.s("status") ?: "")
                addProperty("today_received_order", objs("orders").count { it.n("driver_id") == me.n("id") && it.s("use_time").startsWith(today) })
                addProperty("today_income", objs("orders").filter { it.n("driver_id") == me.n("id") && it.s("status") == "COMPLETED" && it.s("use_time").startsWith(today) }
                    .sumOf { it.getAsJsonObject("order_settlement")?.d("driver_money") ?: 0.0 }.roundToLong())
                addProperty("today_activity_reward", me.arr("records").map { it.asJsonObject }.filter { it.n("action_type") == 1000 && it.s("created_at").startsWith(today) }
                    .sumOf { it.d("money") }.roundToLong())
                listOf("driver_invite_status", "is_temp_driver_register_enabled").forEach { k -> byId("companies", me.n("company_id"))?.get(k)?.let { add(k, it) } }
                db.get("app")?.let { add("app", it) }
            }
        },
        "logic/driver/saveAuth" to { c, _ ->
            val me = c.me
            val auth = (me.getAsJsonObject("auth") ?: JsonObject())
            c.req.body?.entrySet()?.forEach { (k, v) -> if (!v.isJsonNull) auth.add(k, v) }
            auth.addProperty("auth_status", 2)
            me.add("auth", auth); me.addProperty("auth_status", 2)
            auth.get("name")?.let { me.add("name", it) }
            null
        },
        "logic/driver/showAuthInfo" to { c, _ ->
            (c.me.getAsJsonObject("auth")?.deepCopy() ?: JsonObject()).apply {
                addProperty("auth_status", c.me.n("auth_status")); addProperty("phone", c.me.s("phone")); addProperty("uuid", c.me.s("uuid"))
            }
        },
        "logic/driver/savePhone" to { c, _ ->
            if (c.p("phone") != c.me.s("phone")) throw Fail(400, "原手机号不正确")
            useCode(c.p("new_phone"), "upPhone", c.p("sms_code"))
            if (objs("drivers").any { it.s("phone") == c.p("new_phone") }) throw Fail(400, "该手机号已被使用")
            c.me.addProperty("phone", c.p("new_phone")); JsonPrimitive("")
        },
        "logic/driver/getVehicleConfig" to { c, _ ->
            if (c.p("type") == "vehicle_color") page(objs("colors").filter { it.s("color_name").contains(c.p("name")) }, c)
            else page(objs("brands").filter { (it.s("brand_name") + it.s("serie_name")).contains(c.p("name")) }, c)
        },
        "logic/driver/driverInviteCode" to { c, _ ->
            val company = byId("companies", c.me.n("company_id"))
            val png = "bt/invite/${c.me.s("uuid")}.png"
            files[png] = "image/png" to qrPng("${c.base}/invite?driver_uuid=${c.me.s("uuid")}&company_id=${c.me.n("company_id")}")
            JsonObject().apply {
                addProperty("qr_code", "${c.base}/$png"); addProperty("expire_time", "")
                addProperty("driver_name", c.me.s("name")); addProperty("fleet_name", company?.s("name") ?: "")
            }
        },
        "logic/driver/generateReportQrCode" to { c, _ ->
            val scene = "report_${c.i("qrcode_type")}_${c.me.n("id")}"
            val png = "bt/qrcode/$scene.png"
            files[png] = "image/png" to qrPng(scene)
            JsonObject().apply { addProperty("url", "${c.base}/$png"); addProperty("scene_str", scene) }
        },
        "logic/tool/assignUploadSign" to { c, _ ->
            val ext = c.p("extension").ifEmpty { "bin" }
            val obj = "bt/${c.p("scene").replace(':', '/')}/${UUID.randomUUID()}.$ext"
            val mime = mapOf("jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "json" to "application/json", "mp3" to "audio/mpeg", "aac" to "audio/aac")[ext.lowercase()] ?: "application/octet-stream"
            JsonObject().apply {
                addProperty("id", ++seq); addProperty("object", obj); addProperty("sign_url", "${c.base}/$obj")
                add("option", JsonObject().apply { addProperty("Content-Type", mime) })
            }
        },
        "logic/driverWallet/show" to { c, _ -> walletOf(c.me).deepCopy().apply { addProperty("driver_id", c.me.n("id")) } },
        "logic/driverWallet/binding" to { c, _ ->
            if (listOf("id_card_no", "name", "alipay_account").any { c.p(it).isBlank() }) throw Fail(400, "请填写完整信息")
            val auth = c.me.getAsJsonObject("auth")
            if (auth != null && auth.s("id_card_no").isNotEmpty() && auth.s("id_card_no") != c.p("id_card_no")) throw Fail(400, "身份证号与认证信息不一致")
            walletOf(c.me).apply { listOf("id_card_no", "name", "alipay_account").forEach { addProperty(it, c.p(it)) } }
            JsonPrimitive("")
        },
        "logic/driverWalletRecord/withdraw" to { c, _ -> withdraw(c) },
        "logic/driverWalletRecord/query" to { c, _ ->
            val month = c.p("date").split('-').mapNotNull { it.toIntOrNull() }.takeIf { it.size == 2 }?.let { "%04d-%02d".format(it[0], it[1]) } ?: c.p("date")
            page(c.me.arr("records").map { it.asJsonObject }.filter { it.s("created_at").startsWith(month) }.sortedByDescending { it.s("created_at") }.map(::described), c)
        },
        "logic/orderSnatch/optionSnatch" to { c, _ ->
            val city = byId("cities", c.i("city_id").takeIf { it > 0 } ?: c.me.n("city_id"))
            JsonObject().apply {
                add("city_list", JsonArray().also { a -> objs("cities").filter { it.n("deep") == 1 }.forEach(a::add) })
                addProperty("driver_city_id", city?.n("id")); addProperty("driver_city_name", city?.s("name"))
                add("location_list", JsonArray().also { a -> objs("locations").filter { it.n("city_id") == city?.n("id") }.forEach(a::add) })
                add("scene", db.get("scene") ?: JsonObject())
            }
        },
        "logic/orderSnatch/snatchList" to { c, _ ->
            val city = c.i("city_id").takeIf { it > 0 } ?: c.me.n("city_id")
            page(objs("orders").filter {
                it.s("status") == "WAITING_FOR_ORDER" && it.n("driver_id") == 0 && it.n("city_id") == city &&
                    (c.p("fixed_code").isEmpty() || it.s("fixed_code") == c.p("fixed_code")) &&
                    (c.p("category_code").isEmpty() || it.s("category_code") == c.p("category_code"))
            }.let { found ->
                when (c.p("sort_type")) {
                    "time" -> found.sortedBy { it.s("use_time") }
                    "money" -> found.sortedByDescending { it.d("total_price") }
                    else -> found
                }
            }.map(::detail), c)
        },
        "logic/orderSnatch/snatchDriver" to { c, _ ->
            val o = order(c, "order_number")
            val me = c.me
            if (me.n("auth_status") != 1) throw Fail(AUTH_DRIVER_REJECT, "认证未通过，不能抢单")
            if (o.s("status") != "WAITING_FOR_ORDER" || o.n("driver_id") != 0) throw Fail(400, "订单已被抢")
            val cf = conflict(o, me.n("id"), me.n("vehicle_id"))
            if (cf.get("has_conflict").asBoolean) throw Fail(400, cf.s("message"))
            o.addProperty("driver_id", me.n("id")); o.addProperty("vehicle_id", me.n("vehicle_id"))
            status(o, "DRIVER_RECEIVED", c); null
        },
        "logic/orderBase/received" to { c, _ -> page(objs("orders").filter { it.n("driver_id") == c.me.n("id") }.sortedByDescending { it.s("use_time") }.map(::detail), c) },
        "logic/orderBase/waiting" to { c, _ ->
            val me = c.me
            page(objs("orders").filter {
                if (c.p("scene") == "allocation") it.n("driver_id") == me.n("id") && it.n("is_allocation") == 1 && active(it)
                else it.n("driver_id") == me.n("id") && active(it)
            }.sortedBy { it.s("use_time") }.map(::detail), c)
        },
        "logic/orderBase/detail" to { c, _ -> detail(mine(c)) },
        "logic/order/orderDetail" to { c, _ -> detail(mine(c)) },
        "logic/order/refresh" to { c, _ -> refresh(c) },
        "logic/order/checkPhone" to { c, _ ->
            val o = mine(c)
            val tail = c.p("phone")
            if (tail.length < 4 || !o.s("passenger_phone").endsWith(tail)) throw Fail(400, "手机尾号不正确")
            o.addProperty("phone_checked", 1); detail(o)
        },
        "logic/order/calcSurplusFee" to { c, _ -> surplus(mine(c), c.i("overtime_minutes").toLong(), c.d("overdistance_km")) },
        "logic/order/copyInfo" to { c, _ ->
            val o = detail(order(c).takeIf { it.s("status") == "WAITING_FOR_ORDER" && it.n("driver_id") == 0 } ?: mine(c))
            val loc = o.arr("order_location").map { it.asJsonObject.s("address") }
            val text = listOfNotNull("订单号：${o.s("order_number")}", "用车时间：${o.s("use_time")}",
                loc.getOrNull(0)?.let { "起点：$it" }, loc.getOrNull(1)?.let { "终点：$it" },
                if (c.i("copy_type") != 4) "乘客电话：${o.getAsJsonObject("order_passenger").s("passenger_mask_real_phone")}" else null)
            JsonObject().apply { addProperty("value", text.joinToString("\n")) }
        },
        "logic/order/setSettlementMoney" to { c, _ -> setSettlement(c) },
        "logic/dayRentOrder/setSettlementMoney" to { c, _ -> setSettlement(c) },
        "logic/order/assignList" to { c, _ ->
            val me = c.me
            page(objs("orders").filter {
                it.n("company_id") == me.n("company_id") && (c.p("search").isEmpty() || it.s("order_number").contains(c.p("search")) || it.s("passenger_phone").contains(c.p("search"))) &&
                    when (c.i("type")) {
                        1 -> it.n("driver_id") == 0 && it.s("status") !in cancelled
                        2 -> it.n("driver_id") != 0 && it.s("status") == "DRIVER_RECEIVED"
                        3 -> it.n("driver_id") != 0 && active(it) && it.s("status") != "DRIVER_RECEIVED"
                        4 -> it.s("status") in cancelled
                        else -> true
                    }
            }.sortedBy { it.s("use_time") }.map(::detail), c)
        },
        "logic/order/assignDriverListNew" to { c, _ ->
            // Without an order (the fleet's driver list) the dispatcher's own company is listed.
            val company = if (c.p("order_id").isEmpty()) c.me.n("company_id") else mine(c).n("company_id")
            page(objs("drivers").filter {
                it.n("company_id") == company && it.s("phone").contains(c.p("phone")) &&
                    when (c.p("driver_type")) { "exclusive" -> it.n("is_temp_driver") == 0; "" -> true; else -> it.n("is_temp_driver") == 1 }
            }.map { d ->
                val busy = objs("orders").firstOrNull { active(it) && it.n("driver_id") == d.n("id") }
                JsonObject().apply {
                    addProperty("id", d.n("id")); addProperty("name", d.s("name")); addProperty("phone", d.s("phone"))
                    addProperty("is_temp_driver", d.n("is_temp_driver")); addProperty("disabled", d.n("disabled"))
                    add("vehicle", vehicle(byId("vehicles", d.n("vehicle_id")))); add("default_vehicle", vehicle(byId("vehicles", d.n("vehicle_id"))))
                    add("driver_location", d.get("location") ?: JsonNull.INSTANCE)
                    add("order", busy?.let { detail(it).get("order") } ?: JsonNull.INSTANCE)
                    add("drive_status", JsonObject().apply { addProperty("status", if (busy != null) 3 else if (d.n("driver_status") == 2) 2 else 1) })
                }
            }, c)
        },
        "logic/vehicle/availableForDispatch" to { c, _ ->
            val o = mine(c)
            val kw = c.p("plate_no_keyword")
            JsonArray().also { a ->
                objs("vehicles").filter { it.n("company_id") == o.n("company_id") && it.s("plate_no").contains(kw, true) && (c.i("vehicle_id") == 0 || it.n("id") == c.i("vehicle_id")) }
                    .forEach { a.add(vehicleInfo(it)) }
            }
        },
        "logic/vehicle/checkDispatchConflict" to { c, _ -> conflict(mine(c), c.i("driver_id"), c.i("vehicle_id")) },
        "logic/order/assignDriver" to { c, _ -> dispatch(c, false) },
        "logic/order/changeDriver" to { c, _ -> dispatch(c, true) },
        "logic/order/recordingUpload" to { c, _ ->
            mine(c).arr("recordings").add(JsonObject().apply {
                addProperty("file_url", c.p("file_url")); addProperty("start_time", c.p("start_time").toLongOrNull() ?: 0)
                addProperty("end_time", c.p("end_time").toLongOrNull() ?: 0); addProperty("upload_id", c.i("upload_id"))
            }); null
        },
        "logic/lieying/createTrace" to { c, _ -> mine(c).addProperty("trace_id", ++seq); null },
        "logic/driverLocation/up" to { c, _ ->
            val p = c.req.body ?: throw Fail(400, "缺少位置")
            c.me.add("location", p)
            objs("orders").filter { it.n("driver_id") == c.me.n("id") && active(it) && it.s("status") != "DRIVER_RECEIVED" }.forEach { it.arr("trace").add(p) }
            null
        },
        "logic/orderBase/getTrace" to { c, _ -> mine(c).arr("trace") },
        "logic/orderBase/getAllTrace" to { c, _ ->
            JsonArray().apply {
                mine(c).let { o -> o.arr("actual_traces") + o.arr("map_points") + o.arr("deviation_points") }.map { it.asJsonObject.deepCopy() }.forEach {
                    if (!it.s("oss_url").startsWith("http")) it.addProperty("oss_url", "${c.base}/${it.s("oss_url")}")
                    add(it)
                }
            }
        },
        "logic/orderBase/getOrderStatusLocation" to { c, _ -> mine(c).arr("status_points") },
        "logic/driverLocation/upMapInfo" to { c, _ -> point(mine(c), "map_points", c); null },
        "logic/driverLocation/upDeviationRoute" to { c, _ -> point(mine(c), "deviation_points", c); null },
        "logic/driverLocation/upOrderSurplusDistance" to { c, _ ->
            mine(c).apply { addProperty("remaining_distance", c.i("remaining_distance")); addProperty("remaining_time", c.i("remaining_time")) }; null
        },
    )

    companion object {
        const val UNLOGIN = 401
        const val AUTH_SINGLE_LOGIN = 402
        const val AUTH_DRIVER_REJECT = 403
        const val CODE_ORDER_CANCEL = 4001
        const val CODE_ORDER_REDIRECT = 4002

        private fun JsonObject.s(k: String): String = get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
        private fun JsonObject.n(k: String): Int = s(k).toDoubleOrNull()?.toInt() ?: 0
        private fun JsonObject.d(k: String): Double = s(k).toDoubleOrNull() ?: 0.0
        private fun JsonObject.arr(k: String): JsonArray = getAsJsonArray(k) ?: JsonArray().also { add(k, it) }
        private fun JsonObject.ints(k: String): List<Int> = arr(k).map { it.asInt }

        /** `Server <port> <data.json>` */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8080
            val data = File(args.getOrNull(1) ?: "stubs/server/data.json")
            val bound = Server(data).start(port, args.getOrNull(2) ?: "127.0.0.1")
            println("driver backend on 127.0.0.1:$bound with ${data.path}")
        }
    }
}
