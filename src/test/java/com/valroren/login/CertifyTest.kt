/*
 * Walks the driver certification screens under Robolectric against the local stub server: the
 * overview, each document page with its photo upload, city picking and submission, logout while
 * under review, and the fleet web pages. Before each test a driver logs in through the server's
 * SMS flow, and the jwt and consent are stored as the app stores them. Pages open from the intent
 * the previous page started, and picker results are fed back with receiveResult. Uploads are
 * server requests whose path starts with bt/. Saved auth data is read back from
 * UserServiceProvider.
 */
package com.valroren.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.google.gson.JsonParser
import com.valroren.common.model.DriverInfo
import com.valroren.common.provider.LoginServiceProvider
import com.valroren.common.provider.UserServiceProvider
import com.valroren.login.certify.CertifyDriverActivity
import com.valroren.login.certify.CertifyDriverOnLineActivity
import com.valroren.login.certify.CertifyDrivingActivity
import com.valroren.login.certify.CertifyIDActivity
import com.valroren.login.certify.CertifyIndexActivity
import com.valroren.login.certify.CertifySubmitActivity
import com.valroren.login.certify.CertifyTransportOnlineActivity
import com.valroren.login.certify.SearchBrandActivity
import com.valroren.login.certifyWeb.WebDriverListActivity
import com.valroren.login.certifyWeb.WebDriverRegisterActivity
import com.valroren.login.login.LoginActivity
import com.valroren.user.manager.UserManager
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.valroren.main.pointAppAt
import server.Server
import java.io.File
import java.util.concurrent.TimeUnit
import com.valroren.common.R as CommonR
import com.valroren.main.R as MainR
import com.valroren.main.ui.map.SelectCity

@RunWith(RobolectricTestRunner::class)
class CertifyTest {

    companion object {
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
     * The logged-in driver's token, sent as Bearer auth when a test writes auth data straight to
     * the server.
     */
    private lateinit var jwt: String

    @Before
    fun storedDriver() {
        // Clears the stored jwt and auth info left by an earlier test before logging in again.
        listOf(UserManager.USER_JWT_KEY, UserManager.USER_AUTH_KEY).forEach { UserManager.mmkv.remove(it) }
        // ARouter keeps the application of the first test that set it up; each test has a new one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        val phone = "13800000003"
        // A code must be requested first so server.smsCode has one; the login reply carries the
        // jwt, uuid and driver status.
        post("api/driver/common/tool/SmsSend", FormBody.Builder().add("phone", phone).add("type", "login").build())
        val data = JsonParser.parseString(post("api/driver/common/driverLogin/login",
            FormBody.Builder().add("phone", phone).add("sms_code", server.smsCode(phone)!!).build())).asJsonObject.getAsJsonObject("data")
        jwt = data.get("jwt").asString
        UserServiceProvider.getUserService().saveFirstStart(true)
        UserServiceProvider.getUserService().saveJwtInfo(DriverInfo(data.get("driver_status").asInt, jwt, data.get("uuid").asString))
        // Camera and album permissions are granted before any page asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Adds the Bearer header only when a token is passed; the SMS and login calls go without it.
     */
    private fun post(path: String, body: RequestBody, token: String? = null): String =
        OkHttpClient().newCall(Request.Builder().url(base + path).post(body).apply { token?.let { header("Authorization", "Bearer $it") } }.build())
            .execute().body()!!.string()

    /**
     * Polls for up to 10 seconds, idling the main looper between checks; on timeout it returns and
     * leaves the failure to the caller's assert.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Waits a second of virtual time before tapping, then runs whatever the tap posted.
     */
    private fun tap(view: android.view.View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Taps a view inside the most recent dialog, with the same pause and idle as tap.
     */
    private fun tapInDialog(id: Int) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Takes the next start off from, checks its target class and builds that activity from the
     * same intent, so extras carry over.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Opens the overview through the login service, as the app does, and waits until its view
     * model has loaded the auth info.
     */
    private fun overview(): CertifyIndexActivity {
        LoginServiceProvider.loginService.toAuth(RuntimeEnvironment.getApplication())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(CertifyIndexActivity::class.java, intent).setup().get()
        waitFor { activity.mViewModel.authInfoLiveData.value != null }
        return activity
    }

    /** The city list the splash fetches and stores. */
    private fun splashCityList() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Waits until the city list is stored and the splash has started its next screen.
        waitFor { UserServiceProvider.getUserService().cityInfo != null && shadowOf(splash).peekNextStartedActivity() != null }
        // The splash also opens the main page once the auth info is back; that start is taken here so
        // a later read of the next started screen does not get it
        shadowOf(splash).nextStartedActivity
    }

    /** A photo in the album, as the album hands it back. */
    private fun albumPhoto(): Uri {
        // nanoTime gives each file a distinct name, so several picks in one test do not overwrite
        // each other.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "album_${System.nanoTime()}.png")
        // An 8 by 8 PNG is enough for a page to accept and upload.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Picks the album in the photo dialog and returns a photo from it. */
    private fun pickFromAlbum(activity: Activity) {
        tapInDialog(CommonR.id.cl_photo_album)
        // The album pick must go out as ACTION_PICK; the result hands back a freshly written file
        // URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(albumPhoto()))
    }

    /**
     * Photo uploads reach the stub server under bt/, the same prefix the saved paths carry.
     */
    private fun uploads() = server.requests.filter { it.path.startsWith("bt/") }

    private fun seedServerAuth(fields: Map<String, Any>) {
        // Writes the fields as JSON with the driver's token, so the overview loads them as already
        // saved.
        post("api/driver/logic/driver/saveAuth", RequestBody.create(MediaType.parse("application/json"), Gson().toJson(fields)), jwt)
    }

    /**
     * Every section filled, so the overview treats the auth as complete; tests override single
     * keys with complete + (key to value), where the right-hand entry wins.
     */
    private val complete = mapOf(
        "name" to "李四", "id_card_no" to "330100199001010022",
        "id_card_pic_head" to "bt/a.png", "id_card_pic_tail" to "bt/b.png", "person_with_id_card_pic" to "bt/c.png",
        "driver_cert_pic" to "bt/d.png", "driver_cert_no" to "D1", "drive_cert_register_date" to "2020-01-01", "drive_cert_long_term" to 2,
        "driving_permit_pic" to "bt/e.png", "car_owner_name" to "李四", "car_register_date" to "2021-01-01", "plate_no" to "沪A12345",
        "vehicle_color" to "黑色", "brand_name" to "大众", "person_with_car_pic" to "bt/f.png",
        "ride_hailing_drive_cert_pic" to "bt/g.png", "ride_hailing_drive_cert_no" to "R1",
        "ride_hailing_drive_cert_start_date" to "2022-01-01", "ride_hailing_drive_cert_end_date" to "2028-01-01",
        "ride_hailing_transport_cert_pic" to "bt/h.png", "ride_hailing_transport_cert_no" to "T1",
        "ride_hailing_transport_cert_start_date" to "2022-01-01", "ride_hailing_transport_cert_end_date" to "2028-01-01")

    @Test
    fun overviewShowsSavedInfoTakesThePickedCityAndSubmitsForReview() {
        seedServerAuth(complete)
        val index = overview()
        // With complete data the id section shows as done and the submit button is selected.
        assertTrue(index.mBinding.updateIdSuccess.isShown)
        assertTrue(index.mBinding.submit.isSelected)

        // The city picker lists the cities the splash stored, so they are fetched first.
        splashCityList()
        tap(index.mBinding.certifyCityChangeLayout)
        // The city page is started for a result, so its intent comes from the overview's result
        // queue.
        val pick = shadowOf(index).nextStartedActivityForResult
        val cities = Robolectric.buildActivity(SelectCity::class.java, pick.intent).setup().get()
        // Item 1 of the city list holds the recent-city grid; item 5 of that grid is clicked, and
        // the assert below shows which city it gives.
        val grid = cities.mBinding.totalCityLv.let { it.adapter.getView(1, null, it) }.findViewById<android.widget.GridView>(MainR.id.recent_city_gv)
        grid.performItemClick(grid.adapter.getView(5, null, grid), 5, 0)
        // The picker's result is handed back by hand, since separate Robolectric activities do not
        // pass results to each other.
        shadowOf(index).receiveResult(pick.intent, shadowOf(cities).resultCode, shadowOf(cities).resultIntent)
        assertEquals("杭州", index.mBinding.certifyCity.text.toString())

        // Only requests after this index are searched, so the seeding saveAuth call is not taken
        // for the submission.
        val before = server.requests.size
        tap(index.mBinding.submit)
        waitFor { server.requests.drop(before).any { it.path.endsWith("saveAuth") } }
        val sent = server.requests.drop(before).first { it.path.endsWith("saveAuth") }.body!!
        // The picked city's id from the stored list goes into the body, and saved photo paths go
        // through unchanged.
        assertEquals(330100, sent.get("city_id").asInt)
        assertEquals("bt/a.png", sent.get("id_card_pic_head").asString)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(CommonR.id.tv_dialog_message_cancel) != null }
        // Tapping the dialog's cancel button must still lead to the submitted page, which next
        // checks.
        tapInDialog(CommonR.id.tv_dialog_message_cancel)
        next(index, CertifySubmitActivity::class.java)
    }

    @Test
    fun overviewSubmitsTheSavedCityItShows() {
        // A city already saved on the server is shown and sent back as both id and name.
        seedServerAuth(complete + mapOf("city_id" to 320100, "city_name" to "南京"))
        val index = overview()
        assertEquals("南京", index.mBinding.certifyCity.text.toString())

        val before = server.requests.size
        tap(index.mBinding.submit)
        waitFor { server.requests.drop(before).any { it.path.endsWith("saveAuth") } }
        val sent = server.requests.drop(before).first { it.path.endsWith("saveAuth") }.body!!
        assertEquals(320100 to "南京", sent.get("city_id").asInt to sent.get("city_name").asString)
    }

    @Test
    fun theLocatedCityIsMatchedInTheSplashsCityListAndItsIdSubmitted() {
        splashCityList()
        // Seeded with a different city name, so the change after locating can be seen.
        seedServerAuth(complete + ("city_name" to "上海"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val index = overview()
        assertEquals("上海", index.mBinding.certifyCity.text.toString())
        // A fixed location in the named city; the overview replaces the shown city and looks up
        // its id in the splash's list.
        AMapLocationClient.setDeviceLocation(AMapLocation("gps").apply { latitude = 30.2741; longitude = 120.1551; city = "杭州市" })
        waitFor { index.mBinding.certifyCity.text.toString() == "杭州" }
        // Cleared so the fixed location does not carry into later tests.
        AMapLocationClient.setDeviceLocation(null)
        assertEquals("杭州", index.mBinding.certifyCity.text.toString())

        val before = server.requests.size
        tap(index.mBinding.submit)
        waitFor { server.requests.drop(before).any { it.path.endsWith("saveAuth") } }
        assertEquals(330100, server.requests.drop(before).first { it.path.endsWith("saveAuth") }.body!!.get("city_id").asInt)
    }

    @Test
    fun submittingAfterTheDriverLoggedInOnAnotherDeviceOpensLogin() {
        seedServerAuth(complete)
        val index = overview()
        val phone = "13800000003"
        post("api/driver/common/tool/SmsSend", FormBody.Builder().add("phone", phone).add("type", "login").build())
        // A second login for the same phone, made outside the app, leaves the stored token behind;
        // the submit that follows must lead to the login screen.
        post("api/driver/common/driverLogin/login", FormBody.Builder().add("phone", phone).add("sms_code", server.smsCode(phone)!!).build())

        tap(index.mBinding.submit)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = mutableListOf<String?>()
        // Drains every start on each poll and keeps its class name, since other screens may start
        // before login.
        waitFor { generateSequence { app.nextStartedActivity }.forEach { opened += it.component?.className }; LoginActivity::class.java.name in opened }
        assertTrue(LoginActivity::class.java.name in opened)
    }

    @Test
    fun overviewWithAMissingSectionDoesNotSubmit() {
        // An empty transport number leaves one section incomplete, so submit is not selected and
        // no saveAuth may be sent.
        seedServerAuth(complete + ("ride_hailing_transport_cert_no" to ""))
        val index = overview()
        assertFalse(index.mBinding.submit.isSelected)

        val before = server.requests.size
        tap(index.mBinding.submit)
        // The condition is never true, so this idles for the full ten seconds and gives any
        // request time to reach the server.
        waitFor { false.also { Thread.sleep(200) } }
        assertFalse(server.requests.drop(before).any { it.path.endsWith("saveAuth") })
    }

    @Test
    fun idCardPhotosGoUpToTheSignedUrlAndTheirPathsAreSaved() {
        val index = overview()
        tap(index.mBinding.certifyIdChangeLayout)
        val id = next(index, CertifyIDActivity::class.java)
        // The value before uploading; a change shows the last upload has come back.
        val opened = id.personImageUrl
        // Front, back and the photo with the card are uploaded in turn, each waiting for its own
        // upload request.
        for (slot in listOf<(CertifyIDActivity) -> android.view.View>({ it.mBinding.rlFront }, { it.mBinding.rlBack }, { it.mBinding.rlIdPerson })) {
            val sent = uploads().size
            tap(slot(id))
            pickFromAlbum(id)
            waitFor { uploads().size > sent }
        }
        waitFor { id.personImageUrl != opened }
        id.mBinding.certifyName.setText("李四")
        id.mBinding.certifyNumber.setText("330100199001010022")
        waitFor { id.mBinding.update.isSelected }
        tap(id.mBinding.update)

        val saved = UserServiceProvider.getAuthInfo()
        assertEquals("李四", saved.name)
        // The three saved paths equal the last three upload paths, in order.
        assertEquals(uploads().takeLast(3).map { it.path }, listOf(saved.id_card_pic_head, saved.id_card_pic_tail, saved.person_with_id_card_pic))
        assertTrue(saved.id_card_pic_head!!.startsWith("bt/"))
        assertTrue(id.isFinishing)
    }

    @Test
    fun transportCertificatePhotoAndDatesAreSaved() {
        val index = overview()
        tap(index.mBinding.certifyTransportOnlineChangeLayout)
        val page = next(index, CertifyTransportOnlineActivity::class.java)
        val opened = page.transportCertPic
        tap(page.mBinding.rlTransportOnline)
        pickFromAlbum(page)
        // The page's picture value changes once the upload result is back.
        waitFor { page.transportCertPic != opened }
        page.mBinding.driverNumber.setText("T-001")
        // Each date field opens a picker that is confirmed without moving it.
        for (field in listOf(page.mBinding.driverStart, page.mBinding.driverEnd)) {
            tap(field)
            tapInDialog(CommonR.id.sure)
        }
        waitFor { page.mBinding.update.isSelected }
        tap(page.mBinding.update)

        val saved = UserServiceProvider.getAuthInfo()
        assertEquals(uploads().last().path, saved.ride_hailing_transport_cert_pic)
        assertEquals("T-001", saved.ride_hailing_transport_cert_no)
        // Confirming a picker that was not moved keeps the date it opened on.
        assertEquals("2022-01-01", saved.ride_hailing_transport_cert_start_date)
        assertEquals("2028-01-01", saved.ride_hailing_transport_cert_end_date)
        assertTrue(saved.isTransport())
    }

    /** The album's media store, answering the file path of a picked photo. */
    class AlbumProvider : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * One row whose DATA column is the path query parameter of the URI, so a content URI pick
         * resolves to a real file.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            android.database.MatrixCursor(arrayOf(android.provider.MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(uri.getQueryParameter("path"))) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun driverLicencePhotoAndLongTermValidityAreSaved() {
        Robolectric.setupContentProvider(AlbumProvider::class.java, "album")
        val index = overview()
        tap(index.mBinding.certifyDriverChangeLayout)
        val page = next(index, CertifyDriverActivity::class.java)
        val opened = page.driverPicUrl
        tap(page.mBinding.rlDriver)
        tapInDialog(CommonR.id.cl_photo_album)
        val pick = shadowOf(page).nextStartedActivityForResult
        // This time the picked photo is a content URI carrying the file's path for the provider to
        // return.
        val photo = Uri.parse("content://album/1?path=" + albumPhoto().path)
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitFor { page.driverPicUrl != opened }
        page.mBinding.driverNumber.setText("D-100")
        tap(page.mBinding.driverStart)
        tapInDialog(CommonR.id.sure)
        tap(page.mBinding.driverEnd)
        // Checking long term before confirming makes the page save long term as 2 and no end date.
        ShadowDialog.getLatestDialog().findViewById<android.widget.CheckBox>(CommonR.id.isLongTerm).isChecked = true
        tapInDialog(CommonR.id.sure)
        waitFor { page.mBinding.update.isSelected }
        tap(page.mBinding.update)

        val saved = UserServiceProvider.getAuthInfo()
        assertEquals(uploads().last().path, saved.driver_cert_pic)
        assertEquals(2, saved.drive_cert_long_term)
        assertNull(saved.drive_cert_end_date)
        assertTrue(saved.isUpDriverCert())
    }

    @Test
    fun vehiclePhotoPlateWithProvinceAndBrandAreSaved() {
        seedServerAuth(complete)
        val index = overview()
        tap(index.mBinding.certifyDrivingChangeLayout)
        val page = next(index, CertifyDrivingActivity::class.java)
        val opened = page.drivingPermitPic

        tap(page.mBinding.rlDriving)
        val shot = shadowOf(page).nextStartedActivityForResult
        // The camera intent names an output URI; the test fills it with a PNG through the shadow
        // resolver and reports success with no data.
        val target = shot.intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        shadowOf(page.contentResolver).registerInputStream(target, File(albumPhoto().path!!).inputStream())
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null)
        waitFor { page.drivingPermitPic != opened }

        tap(page.mBinding.tvProvince)
        val grid = ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(CommonR.id.recyclerView)
        // The dialog's list has no holders until it is measured and laid out.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 800)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Position 0 of the province grid gives the plate prefix asserted next.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(CommonR.id.province).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("京", page.mBinding.tvProvince.text.toString())

        tap(page.mBinding.drivingBrand)
        val brand = shadowOf(page).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchBrandActivity::class.java, brand.intent).setup().get()
        // The brand search first loads three items, then narrows to one once a name is typed.
        waitFor { search.mAdapter.itemCount == 3 }
        val sent = server.requests.size
        search.mBinding.searchLocateContentEt.setText("埃尔法")
        waitFor { search.mAdapter.itemCount == 1 }
        // The last getVehicleConfig after typing is the request that returned the filtered list.
        val query = server.requests.drop(sent).last { it.path.endsWith("getVehicleConfig") }.params
        // The filtered query asks for page 1 of vehicle_brand with the typed name.
        assertEquals(listOf("1", "vehicle_brand", "埃尔法"), listOf(query["page"], query["type"], query["name"]))
        val list = search.mBinding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1600)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(search.isFinishing)
        shadowOf(page).receiveResult(brand.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        tap(page.mBinding.drivingColor)
        val colour = shadowOf(page).nextStartedActivityForResult
        // The same search activity serves colours, opened from the colour field's intent.
        val colours = Robolectric.buildActivity(SearchBrandActivity::class.java, colour.intent).setup().get()
        colours.mBinding.searchLocateContentEt.setText("白色")
        // Waiting for exactly the typed colour rules out the unfiltered list.
        waitFor { colours.mAdapter.items.map { it.color_name } == listOf("白色") }
        colours.mBinding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1600) }
        tap(colours.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        shadowOf(page).receiveResult(colour.intent, shadowOf(colours).resultCode, shadowOf(colours).resultIntent)
        page.mBinding.drivingNum.setText("B88888")
        waitFor { page.mBinding.update.isSelected }
        tap(page.mBinding.update)

        val saved = UserServiceProvider.getAuthInfo()
        // The province prefix joins the typed number, and the picked brand brings its
        // server-listed name and vehicle_mode_id.
        assertEquals("京B88888", saved.plate_no)
        assertEquals("丰田埃尔法", saved.brand_name)
        assertEquals("白色", saved.vehicle_color)
        assertEquals(2, saved.vehicle_mode_id)
        assertEquals(uploads().last().path, saved.driving_permit_pic)
    }

    @Test
    fun onlineDriverCertificatePhotoAndDatesAreSaved() {
        val index = overview()
        tap(index.mBinding.certifyDriverOnlineChangeLayout)
        val page = next(index, CertifyDriverOnLineActivity::class.java)
        val opened = page.driverCertPicUrl
        tap(page.mBinding.rlDriverOnline)
        // Tapping this photo area goes straight to the album, with no choice dialog.
        val pick = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(albumPhoto()))
        waitFor { page.driverCertPicUrl != opened }
        page.mBinding.driverNumber.setText("R-200")
        // Dates here use the platform DatePickerDialog, confirmed through its positive button
        // without moving it.
        for (field in listOf(page.mBinding.driverStart, page.mBinding.driverEnd)) {
            tap(field)
            (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { page.mBinding.update.isSelected }
        tap(page.mBinding.update)

        val saved = UserServiceProvider.getAuthInfo()
        assertEquals(uploads().last().path, saved.ride_hailing_drive_cert_pic)
        assertEquals("R-200", saved.ride_hailing_drive_cert_no)
        assertTrue(saved.isDrive())
    }

    @Test
    fun loggingOutWhileWaitingForReviewClearsTheDriverAndOpensLogin() {
        val submit = Robolectric.buildActivity(CertifySubmitActivity::class.java).setup().get()
        assertEquals("资料已提交，请耐心等待审核", submit.mBinding.title1.text.toString())
        // The logout dialog's prompt and both buttons are checked before confirming.
        tap(submit.mBinding.loginOut)
        val words = listOf(CommonR.id.tv, CommonR.id.login_out, CommonR.id.tv_cancel)
            .map { ShadowDialog.getLatestDialog().findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("确定退出登录吗？", "退出登录", "取消"), words)
        tapInDialog(CommonR.id.login_out)

        // Confirming clears the driver info, opens login and finishes the page.
        assertNull(UserServiceProvider.getDriverInfo())
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        assertTrue(submit.isFinishing)
    }

    @Test
    fun fleetPagesOpenFromTheLoginServiceAndGetTheHeaderAndPhotos() {
        val app = RuntimeEnvironment.getApplication()
        // toDriverList starts its page from the application, so the start is read from the
        // application's shadow.
        LoginServiceProvider.loginService.toDriverList(app)
        assertEquals(WebDriverListActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // toDriverRegister starts from an activity, so its intent is read from that activity.
        LoginServiceProvider.loginService.toDriverRegister(host)
        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(WebDriverRegisterActivity::class.java, intent).setup().get()
        val web = page.mBinding.webView
        val client = shadowOf(web).webViewClient
        // onPageFinished is called by hand, since the shadow WebView never loads the page.
        client.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        // The object the page registered as AndroidBridge must return a JSON header carrying the
        // stored jwt.
        val bridge = shadowOf(web).getJavascriptInterface("AndroidBridge") as WebDriverRegisterActivity.AndroidBridge
        val header = JsonParser.parseString(bridge.getAppInfo()).asJsonObject
        assertEquals("Bearer $jwt", header.get("Authorization").asString)

        var chosen: Array<Uri>? = null
        // A minimal chooser request for one image.
        val params = object : android.webkit.WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        var answered = false
        // Cancelling the photo dialog must answer the callback with null.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { answered = it == null }, params)
        tapInDialog(CommonR.id.tv_cancel)
        assertTrue(answered)
        // A second request is answered with exactly one album photo.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { chosen = it }, params)
        pickFromAlbum(page)
        assertEquals(1, chosen!!.size)
    }
}
