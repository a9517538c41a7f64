package androidx.room

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.impl.utils.a_2
import com.valroren.common.dialog.AdDialog
import com.valroren.common.dialog.DateDialog
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.common.model.AuthInfo
import com.valroren.common.model.AuthStatus
import com.valroren.common.model.UserInfo
import com.valroren.common.provider.LoginServiceProvider
import com.valroren.common.provider.MainServiceProvider
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.startActivity
import com.valroren.framework.ext.visible
import com.valroren.framework.manager.ActivityManager
import com.valroren.login.SplashActivity
import com.valroren.login.certify.CertifySubmitActivity
import com.valroren.login.certify.CertifyViewModel
import com.valroren.login.certify.SearchBrandActivity
import com.valroren.main.dialog.AddedServicesDialog
import com.valroren.main.dialog.DispatchConflictDialog
import com.valroren.main.dialog.MapLocationDialog
import com.valroren.main.dialog.OrderReceiveDialog
import com.valroren.main.dialog.SelectRoutePopup
import com.valroren.main.ui.submission.OrderSubmissionActivity
import com.valroren.network.response.ListResponse
import com.valroren.user.info.viewmodel.UserViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.future.FutureKt
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture

/**
 * One Function1 class for many callbacks. a picks the case and b holds that case's receiver. Any a
 * above 27 is treated as SelectRoutePopup.
 */
class c(@JvmField val b: Any?, @JvmField val a: Int) :
    Function1 <Any?, Any?> {

    /**
     * source is not used. Only the builder is kept, for case 25.
     */
    constructor(builder: DispatchConflictDialog.Builder, source: h) : this(builder, 25)

    /**
     * Selects case 15, which ignores the argument and returns the result of the function.
     */
    constructor(function: Function0<*>) : this(function, 15)

    override fun invoke(p0: Any?): Any? {
        return when (this.a) {
            0 ->
                AmbiguousColumnResolver.c(
                    this.b as Ref.ObjectRef<List<Int>>,
                    p0 as List<Int>?
                )
            1 ->
                CoroutinesRoom.a(
                    this.b as Callable<*>,
                    p0 as SQLiteConnection
                )
            2 ->
                RoomConnectionManager.a(
                    this.b as RoomConnectionManager,
                    p0 as SupportSQLiteDatabase
                )
            3 ->
                RoomSQLiteQuery.a(
                    this.b as RoomSQLiteQuery,
                    p0 as SQLiteStatement
                )
            4 ->
                AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.g(
                    this.b as java.util.Locale,
                    p0 as SupportSQLiteDatabase
                )
            5 -> {
                val context = this.b as Context
                val activity = context as Activity
                // The activity stays open when ActivityManager.shouldKeepOpen says so.
                if (!ActivityManager.shouldKeepOpen(context)) {
                    activity.finish()
                }
                Unit
            }
            6 -> {
                val authInfo = p0 as AuthInfo?
                val splashActivity = this.b as SplashActivity
                // The phone is saved whenever auth info arrives, before any routing.
                if (authInfo != null) {
                    UserServiceProvider.getUserService().saveUserPhone(authInfo.phone)

                }
                // A null authInfo gives a null status. Any status that none of the checks below
                // match falls through to login.
                val status = authInfo?.auth_status
                val authStatus = AuthStatus.AUTH_UN_EDIT.code
                if (status == authStatus) {
                    // 去提交注册申请信息
                    LoginServiceProvider.loginService.toAuth(splashActivity)

                    return Unit
                }

                val authStatus2 = AuthStatus.AUTH_REJECT.code
                if (status == authStatus2) {
                    LoginServiceProvider.loginService.toAuth(splashActivity)
                    return Unit
                }
                val authStatus3 = AuthStatus.AUTH_WAIT.code
                if (status == authStatus3) {
                    startActivity(splashActivity, CertifySubmitActivity::class.java)
                    return Unit
                }
                val authStatus4 = AuthStatus.AUTH_COMPLETED.code
                if (status == authStatus4) {

                    // 去主页面
                    MainServiceProvider.toMain2(splashActivity)
                    return Unit
                }

                // 去登录
                LoginServiceProvider.login(splashActivity)
                Unit
            }
            7 -> {
                (this.b as CertifyViewModel).vehicleBrandLiveData.value = (p0 as ListResponse?)?.data
                Unit
            }
            8 -> {
                val list = p0 as List<Any?>?
                val activity = this.b as SearchBrandActivity
                // Page 1 replaces the list and shows the empty view for a null or empty result.
                // Later pages only append.
                if (activity.page == 1) {
                    val collection = list as Collection<Any?>?
                    activity.mAdapter.setData(collection)
                    if (collection != null && !collection.isEmpty()) {
                        activity.mBinding.viewEmptyData.gone()
                    } else {
                        activity.mBinding.viewEmptyData.visible()
                    }
                    activity.mBinding.refreshLayout.b()
                } else {
                    activity.mAdapter.addData(list as Collection<Any?>?)
                    activity.mBinding.refreshLayout.a()
                }
                Unit
            }
            9 ->
                Unit
            10 ->
                return OrderSubmissionActivity.onQrBitmapLoaded(
                    this.b as OrderSubmissionActivity,
                    p0 as Bitmap
                )
            11 -> {
                (this.b as UserViewModel).userInfoLiveData.value = p0 as UserInfo?
                Unit
            }

            // This guard stops toString from recursing forever when a collection contains itself.
            12 ->
                return if (p0 === this.b) {
                    "(this Collection)"
                } else p0.toString()

            13 -> {
                val entry = p0 as Map.Entry<*, *>
                val map = this.b
                val key = entry.key
                val value = entry.value
                (if (key === map) "(this Map)" else key.toString()) +
                        "=" + (if (value !== map) value.toString() else "(this Map)")
            }
            14 ->
                "*"
            15 ->
                (this.b as Function0<*>).invoke()
            16 -> {
                // Adapts an (index, value) predicate to an IndexedValue.
                val indexed = p0 as IndexedValue<*>
                (this.b as Function2<Int, Any?, Boolean>).invoke(
                    indexed.index,
                    indexed.value
                )
            }
            17 -> {
                val ref = this.b as Ref.BooleanRef
                var keep = true
                // Returns false for the first null only, so exactly one null is dropped. Any later
                // nulls are kept.
                if (!ref.element && p0 == null) {
                    ref.element = true
                    keep = false
                }
                keep
            }
            18 -> {
                p0 as Int
                throw NullPointerException()
            }
            19 ->
                FutureKt.a(this.b as CompletableFuture<Any>, p0 as Throwable?)
            20 -> {
                val seconds = p0 as Int
                (this.b as AdDialog.Builder).binding.tvDuration.text = "${seconds}s"
                Unit
            }
            21 -> {
                (this.b as DateDialog.Builder).dismiss()
                Unit
            }
            22 -> {
                val seconds = p0 as Int
                val binding = (this.b as MessageTipDialog.Builder).binding
                binding.tvDuration.text = "${seconds}s"
                // Progress rises as the countdown falls. For example, 6 seconds gives 0 and 1
                // second gives 5.
                binding.progress.progress = 6 - seconds
                Unit
            }
            23 -> {
                (this.b as AddedServicesDialog.Builder).dismiss()
                Unit
            }
            24 -> {
                (this.b as a_2).invoke()
                Unit
            }
            25 -> {
                (this.b as DispatchConflictDialog.Builder).dismiss()
                Unit
            }
            26 -> {
                val builder = this.b as MapLocationDialog.Builder
                // The dialog is dismissed before onConfirm runs.
                builder.dismiss()
                builder.onConfirm()
                Unit
            }
            27 -> {
                (this.b as OrderReceiveDialog.Builder).dismiss()
                Unit
            }
            else -> {
                val popup = this.b as SelectRoutePopup
                popup.mBindingView.ivRoute.setImageResource(com.valroren.main.R.mipmap.img_route_select_popup)
                Unit
            }
        }
    }
}
