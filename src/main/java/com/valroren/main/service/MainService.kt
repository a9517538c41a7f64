/*
 * Implements IMainService as a service registered with ARouter at "/main/service/home", so other
 * modules can open this module's screens and control recording without referencing its classes.
 * Each navigation method builds an explicit Intent for one activity, adds any extras, and starts
 * it from the caller's context. toOrderDetail checks its inputs and the open screens before it
 * starts anything. init and stopRecording pass the context to the RecordingUploadManager returned
 * by getInstance.
 */
package com.valroren.main.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.valroren.common.service.IMainService
import com.valroren.framework.manager.ActivityManager
import com.valroren.framework.toast.TipsToast
import com.valroren.main.recording.AudioRecordService
import com.valroren.main.recording.RecordingUploadManager
import com.valroren.main.ui.home.HomeSettingActivity
import com.valroren.main.ui.home.MainActivity
import com.valroren.main.ui.invite.DriverInviteActivity
import com.valroren.main.ui.map.NaviActivity
import com.valroren.main.ui.map.SelectCity
import com.valroren.main.ui.order.OrderDetailV2Activity
import com.valroren.main.ui.order.OrderIndexActivity
import com.valroren.main.ui.order.OrderReadyActivity
import com.valroren.main.ui.order.OrderRecordActivity
import com.valroren.main.ui.other.H5Activity
import com.valroren.main.ui.submission.OrderSubmissionActivity

@Route(path = "/main/service/home")
class MainService : IMainService {

    override fun init(context: Context?) {
        // With a null context nothing runs, and the upload manager is not initialized.
        context?.let { RecordingUploadManager.getInstance(it).initialize() }
    }

    override fun stopRecording(context: Context) {
        // 停止录音服务并上传文件
        AudioRecordService.stopService(context)
        // 主动停止并上传
        RecordingUploadManager.getInstance(context).stopAndUpload()
    }

    override fun toMain(context: Context, index: Int) {
        val intent = Intent(context, MainActivity::class.java).apply {
            // The receiving screen must read the same "index" key to pick up this value.
            putExtra("index", index)
        }
        context.startActivity(intent)
    }

    override fun toH5(context: Context, url: String, title: String?) {

        val intent = Intent(context, H5Activity::class.java).apply {
            putExtra("url", url)
            // A null title is still put as an extra.
            putExtra("title", title)
        }
        context.startActivity(intent)
    }

    override fun toOrderSub(context: Context) {
        val intent = Intent(context, OrderSubmissionActivity::class.java)
        context.startActivity(intent)
    }

    override fun toOrderDetail(context: Context, orderId: String) {
        // An empty id returns silently, with no toast and no navigation.
        if (orderId.isEmpty()) return
        // If a NaviActivity or an OrderDetailV2Activity is already open, a toast is shown instead,
        // so this path never stacks a second detail screen on either of them.
        if (ActivityManager.isActivityOpen(NaviActivity::class.java) || ActivityManager.isActivityOpen(OrderDetailV2Activity::class.java)) {
            TipsToast.show(TipsToast.instance, "请先退出当前导航页面")
            return
        }
        val intent = Intent(context, OrderDetailV2Activity::class.java).apply {
            putExtra("id", orderId)
            putExtra("type", "")
        }
        context.startActivity(intent)
    }

    override fun toOrderIndex(context: Context) {
        val intent = Intent(context, OrderIndexActivity::class.java)
        context.startActivity(intent)
    }

    override fun toDriverInvite(context: Context) {
        val intent = Intent(context, DriverInviteActivity::class.java)
        context.startActivity(intent)
    }

    override fun toOrderReady(context: Context) {
        val intent = Intent(context, OrderReadyActivity::class.java)
        context.startActivity(intent)
    }

    override fun toOrderRecord(context: Context) {
        val intent = Intent(context, OrderRecordActivity::class.java)
        context.startActivity(intent)
    }

    override fun toSelectCity(context: Context) {
        // A non-Activity context makes this cast throw ClassCastException.
        val activity = context as Activity
        val intent = Intent(activity, SelectCity::class.java)
        // The result comes back to this activity's onActivityResult under request code 10001, so
        // the caller must check for that same code.
        activity.startActivityForResult(
            intent,
            10001
        )
    }

    /**
     * This is not an override, so callers that hold only the IMainService interface cannot reach
     * it.
     */
    fun toHomeSetting(context: Context) {
        val intent = Intent(context, HomeSettingActivity::class.java)
        context.startActivity(intent)
    }

}
