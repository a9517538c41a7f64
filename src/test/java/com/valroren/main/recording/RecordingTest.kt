/*
 * Robolectric tests for trip audio recording and its upload. recordTrip starts AudioRecordService
 * and checks the new RecordingDatabase row. It also checks the repair of a row left unfinished by
 * an earlier crash, then stops the service and checks that the live row is closed.
 * uploadRecordings points the API at a local Server and logs a driver in. It then drives
 * RecordingUploadManager through a failed upload, a skipped upload while offline and a successful
 * upload once the network returns. setUp resets both singletons and saves user info for order 102
 * / V102, and tearDown destroys the upload manager and stops any server that was started.
 */
package com.valroren.main.recording

import android.app.Application
import android.content.ComponentName
import android.content.pm.ServiceInfo
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.valroren.common.model.UserInfo
import com.valroren.common.provider.UserServiceProvider
import com.valroren.main.recording.database.RecordingDatabase
import com.valroren.main.recording.database.RecordingEntity
import com.valroren.network.manager.ApiManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import server.Server

@RunWith(RobolectricTestRunner::class)
class RecordingTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The dao is lazy, so the database is first built after setUp has cleared the old singleton,
     * and it is bound to this test's Application.
     */
    private val dao by lazy { RecordingDatabase.getInstance(app).recordingDao() }
    private var server: Server? = null

    @Before
    fun setUp() {
        // 单例跨测试保留旧的 Application，逐个清掉
        listOf(RecordingUploadManager::class.java, RecordingDatabase::class.java).forEach {
            // Reflection sets each class's static instance field to null, so the next getInstance
            // call builds a new object. If a class has no field of that name, getDeclaredField
            // throws NoSuchFieldException.
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // The recordings below are filed under this order: directory V102, vendor V102 and orderId
        // 102.
        UserServiceProvider.getUserService().saveUserInfo(UserInfo(order_id = 102, vendor_order_id = "V102"))
    }

    @After
    fun tearDown() {
        RecordingUploadManager.getInstance(app).destroy()
        server?.stop()
    }

    /**
     * Polls every 50 ms, 20 times per second, so the default of 10 seconds gives 200 tries. The
     * first non-null value is returned; if every try is null, AssertionError is thrown.
     */
    private fun <T : Any> waitFor(seconds: Int = 10, value: () -> T?): T {
        repeat(seconds * 20) {
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * The dao calls suspend, so runBlocking makes them from the test thread. The tests treat every
     * row still in the table as waiting for upload.
     */
    private fun pending() = runBlocking { dao.getAll() }

    @Test
    fun recordTrip() {
        // The leftover recording is dated two minutes back, so start + 65 s still lies in the
        // past.
        val start = System.currentTimeMillis() - 120_000
        val dir = File(app.getExternalFilesDir("recordings"), "V102").apply { mkdirs() }
        // A 4096-byte file named crash_V102.m4a, with its modified time set to start, is the
        // leftover that the service is expected to find when it starts.
        val leftover = File(dir, "crash_V102.m4a").apply { writeBytes(ByteArray(4096)); setLastModified(start) }
        // The shadow reports a duration of 65000 ms for this path. The repair is expected to turn
        // it into endTime start + 65000 and duration 65 seconds.
        ShadowMediaMetadataRetriever.addMetadata(leftover.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000")
        val crashedId = runBlocking {
            // endTime and duration of 0 mark the row as unfinished, the same state the live
            // recording is checked in below.
            dao.insert(RecordingEntity(0, "V102", "V102", 102, leftover.name, leftover.absolutePath, start, 0, 0, false, start))
        }

        AudioRecordService.startService(app)
        // Under Robolectric, startService only queues the intent. The service is built from that
        // intent and driven through create and startCommand by hand.
        val service = Robolectric.buildService(AudioRecordService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        // currentRecordingPath stays null until the service has opened its output file, so the
        // wait ends once recording has begun.
        val path = waitFor { AudioRecordService.currentRecordingPath }
        assertTrue(AudioRecordService.isServiceRunning)
        // 前台服务以麦克风类型启动，清单须声明同一类型
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE,
            app.packageManager.getServiceInfo(ComponentName(app, AudioRecordService::class.java), 0).foregroundServiceType)
        assertTrue(File(path).exists())
        val recording = pending().single { it.filePath == path }
        assertEquals(0L, recording.endTime)
        assertEquals(102, recording.orderId)

        val fixed = runBlocking { dao.getById(crashedId) }!!
        assertEquals(start + 65_000, fixed.endTime)
        assertEquals(65L, fixed.duration)
        assertTrue(File(fixed.filePath).exists())
        // After the repair, the row points at a file that exists, while the original crash_ file
        // no longer does.
        assertFalse(leftover.exists())

        // 麦克风写入的音频
        File(path).writeBytes(ByteArray(8 * 1024))
        // stopService alone does not run the lifecycle here, so destroy is called explicitly to
        // close the recording.
        AudioRecordService.stopService(app)
        service.destroy()
        assertFalse(AudioRecordService.isServiceRunning)
        // The row is closed asynchronously, so waitFor keeps getting null until endTime is above
        // zero.
        val done = waitFor { runBlocking { dao.getById(recording.id) }?.takeIf { it.endTime > 0 } }
        // Duration is kept in whole seconds by integer division. For example, a gap of 65500 ms
        // gives 65.
        assertEquals((done.endTime - done.startTime) / 1000, done.duration)
        // The finished file name is built by buildSegmentFileName from the row's own start time,
        // end time and vendor order V102.
        assertEquals(service.get().buildSegmentFileName(done.startTime, done.endTime, "V102"), done.fileName)
        assertTrue(File(done.filePath).length() == 8 * 1024L)
    }

    @Test
    fun uploadRecordings() {
        val server = Server(File("stubs/server/data.json")).also { server = it }
        val port = server.start()
        // These system properties choose the debug environment and its base URL, so ApiManager
        // sends its calls to the local server's port.
        System.setProperty("driver.environment", "debug")
        System.setProperty("driver.api.debug", "http://127.0.0.1:$port/")
        runBlocking {
            ApiManager.getApi().smsSend("13800000001", "login")
            // The SMS code is read back from the server's own record, so the login needs no real
            // message.
            val driver = ApiManager.getApi().login("13800000001", server.smsCode("13800000001")!!).data!!
            UserServiceProvider.getUserService().saveJwtInfo(driver)
        }
        val end = System.currentTimeMillis() - 60_000
        val start = end - 600_000
        val file = File(app.getExternalFilesDir("recordings"), "V102/segment_V102.m4a")
        file.parentFile!!.mkdirs()
        // The 4096 bytes cycle through 0..255 via toByte. The size is checked again after the
        // upload.
        file.writeBytes(ByteArray(4096) { it.toByte() })
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "600000")
        // The row is finished: endTime is set and duration is 600 s, matching the 600000 ms
        // metadata. That makes it eligible for upload.
        runBlocking { dao.insert(RecordingEntity(0, "V102", "V102", 102, file.name, file.absolutePath, start, end, 600, false, start)) }
        val manager = RecordingUploadManager.getInstance(app).apply { initialize() }

        // 上传失败：录音保持待上传
        System.setProperty("driver.api.debug", "http://127.0.0.1:1/")
        // onOrderFinished starts uploadJob. Joining it waits for the attempt against the
        // unreachable address to end, after which both the row and the file must remain.
        manager.onOrderFinished()
        val failed = manager.uploadJob!!
        runBlocking { failed.join() }
        assertEquals(1, pending().size)
        assertTrue(file.exists())
        // The real port is restored, so only the network state decides what happens in the offline
        // step.
        System.setProperty("driver.api.debug", "http://127.0.0.1:$port/")

        // 无网络：订单结束时不上传
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        cm.setDefaultNetworkActive(false)
        // Each registered callback is told the first network was lost, so the manager sees itself
        // as offline.
        cm.networkCallbacks.forEach { it.onLost(app.getSystemService(ConnectivityManager::class.java).allNetworks.first()) }
        manager.onOrderFinished()
        // assertSame proves that no new upload job was started while offline.
        assertSame(failed, manager.uploadJob)
        assertEquals(1, pending().size)

        // 网络恢复：上传、上报并删除本地记录
        cm.setDefaultNetworkActive(true)
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork!!
        // onAvailable on every callback is what starts the retry; no onOrderFinished call is made
        // here.
        cm.networkCallbacks.forEach { it.onAvailable(network) }
        // Waits for a job other than the failed one and joins it. After that, the row and the file
        // must both be gone.
        runBlocking { waitFor { manager.uploadJob?.takeIf { it !== failed } }.join() }
        assertEquals(0, pending().size)
        assertFalse(file.exists())
        val report = server.requests.single { it.path.endsWith("logic/order/recordingUpload") }.params
        assertEquals("102", report["order_id"])
        assertEquals(start.toString(), report["start_time"])
        assertEquals(end.toString(), report["end_time"])
        val put = server.requests.single { it.path.startsWith("bt/order-recording/") }
        // The reported file_url equals the path of the upload PUT, so the report points at the
        // object that was actually stored.
        assertEquals(put.path, report["file_url"])
        // The stored object is read back from the server to confirm that all 4096 bytes arrived.
        val stored = java.net.URL("http://127.0.0.1:$port/${put.path}").readBytes()
        assertEquals(4096, stored.size)
    }
}
