package com.valroren.main.ui.order

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.PolylineOptions
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.valroren.common.dialog.CallDialog
import com.valroren.common.dialog.LocationDialog
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.common.event.LocationEvent
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus
import com.valroren.common.provider.MainServiceProvider
import com.valroren.common.provider.MsgServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.formatAmount
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.databinding.ActivityOrderDetailV2Binding
import com.valroren.main.dialog.OrderTransferDialog
import com.valroren.main.recording.AudioRecordService
import com.valroren.main.recording.RecordingUploadManager
import com.valroren.main.ui.order.viewmodel.OrderDetailV2ViewModel
import com.valroren.main.ui.order.viewmodel.queryPassengerPhone
import com.valroren.main.utils.LocationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 行程页（V2）：订单详情、地图导航、滑动推进状态、改址提醒与结束
 */
class OrderDetailV2Activity : BaseMvvmActivity<ActivityOrderDetailV2Binding, OrderDetailV2ViewModel>() {

    var mapSession: OrderDetailV2MapSession? = null
    val runtimeAccess = RuntimeAccess()
    var endedDialog: Dialog? = null
    private lateinit var phoneCheckLauncher: ActivityResultLauncher<Intent>

    /** 定位权限是否已授予 */
    inner class RuntimeAccess {
        fun hasPermission() = ContextCompat.checkSelfPermission(
            this@OrderDetailV2Activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        phoneCheckLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { OrderDetailV2ResultCallback(this).onActivityResult(it) }
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewModel.orderId = intent.getStringExtra("id").orEmpty()
        mapSession = OrderDetailV2MapSession(this, mBinding).also { it.onCreate(savedInstanceState) }
        mBinding.clUpAddressLayout.visibility = View.GONE
    }

    override fun initData() {
        mViewModel.detailLiveData.observe(this) { it?.let { detail -> OrderDetailV2ViewDispatcher(this, 2).invoke(detail) } }
        mViewModel.actionLiveData.observe(this) { it?.let { detail -> OrderDetailV2ViewDispatcher(this, 1).invoke(detail) } }
        mViewModel.submittingLiveData.observe(this) { OrderDetailV2ViewDispatcher(this, 3).invoke(it) }
        mViewModel.tripLiveData.observe(this) { OrderDetailV2ViewDispatcher(this, 4).invoke(it) }
        mViewModel.lineLiveData.observe(this) { OrderDetailV2ViewDispatcher(this, 5).invoke(it) }
        mViewModel.pickupLiveData.observe(this) { OrderDetailV2ViewDispatcher(this, 6).invoke(it) }
        (ApplicationScopeViewModelProvider.a() as EventBusCore).f<LocationEvent>(
            this, LocationEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { OrderDetailV2ViewDispatcher(this, 7).invoke(it) }
        lifecycleScope.launch { mViewModel.errorMessages.collect(AddressNoticeCollector(this@OrderDetailV2Activity)) }
        lifecycleScope.launch { collectEffects(this) }
    }

    override fun initListener() {
        mBinding.lBack.setOnClickListener(OrderDetailV2ClickListener(this, 0))
        mBinding.ivBack.setOnClickListener(OrderDetailV2ClickListener(this, 1))
        mBinding.lUpCommit.setOnClickListener(OrderDetailV2ClickListener(this, 2))
        val detail = mBinding.layoutDetail
        detail.ivMsg.setOnDebouncedClickListener { OrderDetailV2ViewDispatcher(this, 0).invoke(it) }
        detail.ivCall.setOnDebouncedClickListener { mViewModel.queryPassengerPhone() }
        detail.lTransferAppoint.setOnDebouncedClickListener { OrderDetailV2ViewDispatcher(this, 11).invoke(it) }
        detail.lTransfer.setOnDebouncedClickListener { OrderDetailV2ViewDispatcher(this, 13).invoke(it) }
        detail.slideChange.setCallback(OrderDetailV2ResultCallback(this))
        val his = mBinding.layoutDetailHis
        his.tvGo.setOnDebouncedClickListener { OrderDetailV2ViewDispatcher(this, 9).invoke(it) }
        his.lHome.setOnDebouncedClickListener { OrderDetailV2ViewDispatcher(this, 10).invoke(it) }
        his.lRoll.setOnDebouncedClickListener { OrderDetailV2ViewDispatcher(this, 12).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        mapSession?.onResume()
    }

    override fun onPause() {
        mapSession?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapSession?.onDestroy()
        mapSession = null
        super.onDestroy()
    }

    fun handleEffect(effect: OrderDetailV2ViewModel.Effect) {
        when (effect) {
            is OrderDetailV2ViewModel.Effect.CheckPhone -> {
                val intent = Intent(this, OrderPhoneCheckActivity::class.java)
                    .putExtra("id", mViewModel.orderId)
                    .putExtra("model", effect.phone)
                    .putExtra("order_phone_check_return_result", true)
                phoneCheckLauncher.launch(intent)
            }
            is OrderDetailV2ViewModel.Effect.Dial -> {
                val detail = effect.detail
                val passenger = detail.order_passenger
                val phone = if (detail.order?.from_type == 4) passenger?.passenger_local_phone
                else "${passenger?.passenger_local_phone_area_code.orEmpty()}${passenger?.passenger_local_phone.orEmpty()}"
                CallDialog.Builder(this, phone, null).apply {
                    callListener = { OrderDetailV2ViewDispatcher(this@OrderDetailV2Activity, 8).invoke(it) }
                }.create().show()
            }
        }
    }

    fun showLocationPermissionDialog() {
        LocationDialog.Builder(this).apply {
            onCancel = { OrderDetailV2ValueSupplier(this@OrderDetailV2Activity, 0).invoke() }
            onConfirm = { OrderDetailV2ValueSupplier(this@OrderDetailV2Activity, 1).invoke() }
        }.show()
    }

    /** 去终点和到达终点阶段录音，其余阶段停止 */
    fun syncRecordingForCurrentRoute() {
        val status = mViewModel.detailLiveData.value?.order_status ?: return
        if (status.isAudio()) {
            if (AudioRecordService.serviceRunning) return
            val orderId = mViewModel.orderId.toIntOrNull() ?: 0
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                onResult(this, orderId, true)
            } else {
                XXPermissions.with(this).permission(PermissionLists.k()).request { granted, _ -> onResult(this, orderId, granted.isNotEmpty()) }
            }
        } else if (AudioRecordService.serviceRunning) {
            AudioRecordService.stopService(this)
            RecordingUploadManager.getInstance(this).stopAndUpload()
        }
    }

    fun hideAddressNotice() {
        mBinding.clUpAddressLayout.visibility = View.GONE
    }

    fun showOrderEnded(message: String) {
        mapSession?.release()
        val supplier = OrderDetailV2ValueSupplier(this, 2)
        endedDialog = MessageTipDialog.Builder(this)
            .setTitle("")
            .setMessage(message)
            .setCancelText("")
            .setConfirmText("我知道了")
            .setOnConfirmListener { OrderDetailV2DialogDispatcher(supplier, 0).invoke(it) }
            .setOnCancelListener { OrderDetailV2DialogDispatcher(supplier, 1).invoke(it) }
            .create().also { it.show() }
    }

    private fun currentLocation(): Pair<Double, Double> {
        val location = LocationUtil.getInstance().lastLocation
        return (location?.latitude ?: 0.0) to (location?.longitude ?: 0.0)
    }

    private fun render(detail: OrderDetail) {
        val status = detail.order_status
        val running = status?.runStatus() == true
        val start = detail.order_location?.firstOrNull { it?.type == 1 }?.address.orEmpty()
        val end = detail.order_location?.firstOrNull { it?.type == 2 }?.address.orEmpty()
        val phone = detail.order_passenger?.passenger_mask_real_phone.orEmpty()
        val number = if (detail.order?.from_type == 13) detail.order?.purchase_order_id else detail.order?.order_number
        mBinding.layoutDetail.clDetail.visibility = if (running) View.VISIBLE else View.GONE
        mBinding.layoutDetailHis.clDetailHis.visibility = if (running) View.GONE else View.VISIBLE
        with(mBinding.layoutDetail) {
            tvStart.text = start
            tvEnd.text = end
            tvOrderId.text = number.orEmpty()
            tvTime.text = detail.order?.use_time.orEmpty()
            tvFlightNumber.text = detail.flight_number.orEmpty()
            tvRemarks.text = detail.order_remark.orEmpty()
            orderStatus.text = status?.statusToStr().orEmpty()
            tv.text = if (phone.length >= 4) phone.takeLast(4) else phone
            tvOrderMoney.text = formatAmount(detail.order?.base_amount)
        }
        with(mBinding.layoutDetailHis) {
            tvStart.text = start
            tvEnd.text = end
            tvOrderId.text = number.orEmpty()
            tvTime.text = detail.order?.use_time.orEmpty()
            orderStatus.text = status?.statusToStr().orEmpty()
            mobile.text = if (phone.length >= 4) phone.takeLast(4) else phone
            tvOrderMoney.text = formatAmount(detail.order?.base_amount)
            tvGo.visibility =
                if (status?.order_status == OrderEnumStatus.ARRIVED_AT_DESTINATION.status) View.VISIBLE else View.GONE
        }
    }

    companion object {

        @JvmStatic
        fun onResult(activity: OrderDetailV2Activity, orderId: Int, granted: Boolean): Any {
            if (granted) OrderDetailV2IdSupplier(activity, orderId).invoke()
            return Unit
        }

        @JvmStatic
        fun onBackClick(activity: OrderDetailV2Activity, view: View) {
            MainServiceProvider.toMain2(activity)
            activity.finish()
        }

        @JvmStatic
        fun onCloseClick(activity: OrderDetailV2Activity, view: View) {
            activity.finish()
        }

        /** 确认改址提醒：按新地址重新规划，规划结果作为回执上报 */
        @JvmStatic
        fun onConfirmAddressClick(activity: OrderDetailV2Activity, view: View) {
            val notice = activity.mViewModel.confirmAddressNotice()
            activity.hideAddressNotice()
            if (notice != null) activity.mapSession?.planModificationRoute(notice.detail)
        }

        @JvmStatic
        fun onEndedDialogExit(owner: OrderDetailV2ValueSupplier, dialog: Dialog): Any {
            dialog.dismiss()
            MainServiceProvider.toMain2(owner.activity)
            owner.activity.finish()
            return Unit
        }

        @JvmStatic
        fun onEndedDialogDismiss(owner: OrderDetailV2ValueSupplier, dialog: Dialog): Any {
            dialog.dismiss()
            return Unit
        }

        @JvmStatic
        fun onRecordingStarted(activity: OrderDetailV2Activity, orderId: Int): Any {
            if (!AudioRecordService.serviceRunning && orderId > 0) AudioRecordService.startService(activity)
            return Unit
        }

        /** 手机尾号校验页返回：通过后推进到去终点 */
        @JvmStatic
        fun onPhoneCheckResult(activity: OrderDetailV2Activity, result: ActivityResult) {
            activity.mViewModel.onPhoneChecked(result.resultCode == Activity.RESULT_OK, activity.currentLocation())
        }

        /** 滑动确认：到达终点后进入结束页，其余阶段推进订单状态 */
        @JvmStatic
        fun onOrderEndedConfirm(activity: OrderDetailV2Activity) {
            val status = activity.mViewModel.detailLiveData.value?.order_status?.order_status
            if (status == OrderEnumStatus.ARRIVED_AT_DESTINATION.status) {
                OrderDetailV2ValueSupplier(activity, 2).invoke()
            } else {
                activity.mViewModel.submit(activity.currentLocation())
            }
        }

        @JvmStatic
        fun onTransferPriceConfirmed(activity: OrderDetailV2Activity, first: String, second: String): Any {
            activity.showToast(first + second)
            return Unit
        }

        @JvmStatic
        fun onTransferToDriverConfirmed(activity: OrderDetailV2Activity, first: String, second: String): Any {
            activity.showToast(first + second)
            return Unit
        }

        @JvmStatic
        fun onLocationPermissionDenied(activity: OrderDetailV2Activity): Any {
            activity.showToast("请开启定位权限")
            return Unit
        }

        @JvmStatic
        fun onLocationPermissionGranted(activity: OrderDetailV2Activity): Any {
            LocationUtil.getInstance().requestPermissions(activity) {
                if (activity.runtimeAccess.hasPermission()) activity.mViewModel.startLoading()
            }
            return Unit
        }

        @JvmStatic
        fun onOrderEndRequested(activity: OrderDetailV2Activity): Any {
            activity.startActivity(Intent(activity, OrderFinishActivity::class.java).putExtra("id", activity.mViewModel.orderId))
            activity.finish()
            return Unit
        }

        @JvmStatic
        fun onMessageClick(activity: OrderDetailV2Activity, view: View): Any {
            MsgServiceProvider.toPinPaoChatActivity(activity, activity.mViewModel.orderId.toIntOrNull())
            return Unit
        }

        /** 等待坐标的待展示详情 */
        @JvmStatic
        fun onOrderDetailUpdated(activity: OrderDetailV2Activity, detail: OrderDetail): Any {
            activity.mBinding.tvRouteUnavailable.visibility = View.VISIBLE
            return Unit
        }

        @JvmStatic
        fun onDetailLoaded(activity: OrderDetailV2Activity, detail: OrderDetail): Any {
            activity.render(detail)
            activity.mapSession?.showRoute(detail)
            activity.mViewModel.onDetailShown(detail)
            activity.syncRecordingForCurrentRoute()
            return Unit
        }

        @JvmStatic
        fun onLoadingChanged(activity: OrderDetailV2Activity, loading: Boolean?): Any {
            if (loading == true) activity.showLoading() else activity.dismissLoading()
            return Unit
        }

        @JvmStatic
        @JvmName("onAddressNoticeChanged")
        internal fun onAddressNoticeChanged(activity: OrderDetailV2Activity, notice: OrderModificationNoticeState.Notice?): Any {
            if (notice == null) {
                activity.hideAddressNotice()
                return Unit
            }
            val record = notice.records.lastOrNull()
            val location = notice.detail.order_location?.firstOrNull { it?.type == record?.type }
            activity.mBinding.tvUpAddressName.text = location?.address.orEmpty()
            activity.mBinding.tvUpCountdown.text = if (record?.type == 1) "乘客已修改上车地点" else "乘客已修改目的地"
            activity.mBinding.clUpAddressLayout.visibility = View.VISIBLE
            return Unit
        }

        /** 车牌用于导航的车辆信息 */
        @JvmStatic
        fun onRouteStageChanged(activity: OrderDetailV2Activity, plateNo: String): Any {
            activity.mapSession?.setPlateNo(plateNo)
            return Unit
        }

        @JvmStatic
        fun onHistoryChanged(activity: OrderDetailV2Activity, history: OrderDetailV2ViewModel.History): Any {
            val map = activity.mBinding.mapView.map
            history.actualLines.forEach { line -> map.addPolyline(PolylineOptions().addAll(line.points).width(10f)) }
            if (history.driverPoints.size > 1) map.addPolyline(PolylineOptions().addAll(history.driverPoints).width(6f))
            return Unit
        }

        /** 定位就绪后补做等待定位的路线规划 */
        @JvmStatic
        fun onLocationEvent(activity: OrderDetailV2Activity, event: LocationEvent): Any {
            activity.mViewModel.detailLiveData.value?.let { activity.mapSession?.showRoute(it) }
            activity.mapSession?.planNextRoute()
            return Unit
        }

        @JvmStatic
        fun onDialPhone(activity: OrderDetailV2Activity, phone: String): Any {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            return Unit
        }

        @JvmStatic
        fun onFinishOrderClick(activity: OrderDetailV2Activity, view: View): Any = onOrderEndRequested(activity)

        @JvmStatic
        fun onHomeClick(activity: OrderDetailV2Activity, view: View): Any {
            MainServiceProvider.toMain2(activity)
            return Unit
        }

        @JvmStatic
        fun onTransferDriverClick(activity: OrderDetailV2Activity, view: View): Any {
            OrderTransferDialog.Builder(activity) { a, b -> OrderDetailV2StringDispatcher(activity, 1).invoke(a, b) }
                .apply { updateNumberVisibility("drv") }.show()
            return Unit
        }

        @JvmStatic
        fun onExitClick(activity: OrderDetailV2Activity, view: View): Any {
            MainServiceProvider.toOrderRecord2(activity)
            activity.finish()
            return Unit
        }

        @JvmStatic
        fun onTransferClick(activity: OrderDetailV2Activity, view: View): Any {
            OrderTransferDialog.Builder(activity) { a, b -> OrderDetailV2StringDispatcher(activity, 0).invoke(a, b) }
                .apply { updateNumberVisibility("") }.show()
            return Unit
        }
    }
}
