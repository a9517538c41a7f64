/*
 * Performs one of many small UI or navigation actions in response to a callback result, chosen by
 * the selector `a`, with `b` as the target object. These actions include finishing an activity,
 * routing the splash screen by authorization status, posting results to LiveData, paging brand
 * search results, updating dialog countdowns and dismissing dialogs. Any selector value without
 * its own branch falls to the default, which treats `b` as a SelectRoutePopup. The two secondary
 * constructors fix the selector at 25 and 15 respectively.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import androidx.work.impl.utils.a_2
import com.valroren.common.dialog.AdDialog
import com.valroren.common.dialog.DateDialog
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.common.model.AuthInfo
import com.valroren.common.model.AuthStatus
import com.valroren.common.model.BrandInfo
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
import com.valroren.main.dialog.OrderReceiveDialog
import com.valroren.main.dialog.SelectRoutePopup
import com.valroren.network.response.ListResponse
import com.valroren.user.info.viewmodel.UserViewModel

class c(@JvmField val b: Any?, @JvmField val a: Int) :
    Function1 <Any?, Any?> {

    /**
     * Fixes the selector at 25, so invoking this instance dismisses the dispatch-conflict dialog.
     */
    constructor(builder: DispatchConflictDialog.Builder, source: h) : this(builder, 25)

    /**
     * Fixes the selector at 15, so invoking this instance runs the wrapped function and returns
     * its result unchanged.
     */
    constructor(function: Function0<*>) : this(function, 15)

    override fun invoke(p0: Any?): Any? {
        // Selectors with no branch of their own, such as 10, 12 or 26, reach the default branch,
        // which casts b to SelectRoutePopup and throws if b is anything else.
        return when (this.a) {
            5 -> {
                val context = this.b as Context
                // The Context must also be an Activity, or the cast throws. The activity is
                // finished unless ActivityManager reports that it should stay open.
                val activity = context as Activity
                if (!ActivityManager.shouldKeepOpen(context)) {
                    activity.finish()
                }
                Unit
            }
            6 -> {
                // The phone is saved only when auth info is present. A null authInfo gives a null
                // status, which matches none of the codes below and falls through to login.
                val authInfo = p0 as AuthInfo?
                val splashActivity = this.b as SplashActivity
                if (authInfo != null) {
                    UserServiceProvider.getUserService().saveUserPhone(authInfo.phone)

                }
                val status = authInfo?.auth_status
                val authStatus = AuthStatus.AUTH_UN_EDIT.code
                // The checks run in order and each returns early, so exactly one navigation
                // happens. Unedited and rejected both go to the auth flow, waiting opens
                // CertifySubmitActivity, completed goes to the main screen, and any other status
                // goes to login.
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
                (this.b as CertifyViewModel).vehicleBrandLiveData.value = (p0 as ListResponse<BrandInfo>?)?.data
                Unit
            }
            8 -> {
                val list = p0 as List<Any?>?
                val activity = this.b as SearchBrandActivity
                // Page 1 replaces the adapter data and ends the refresh, and a null or empty
                // result shows the empty-data view. Later pages append and end load-more instead,
                // so for page 1 with zero items the placeholder becomes visible and finishRefresh
                // runs.
                if (activity.page == 1) {
                    val collection = list as Collection<Any?>?
                    activity.mAdapter.setData(collection)
                    if (collection != null && !collection.isEmpty()) {
                        activity.mBinding.viewEmptyData.gone()
                    } else {
                        activity.mBinding.viewEmptyData.visible()
                    }
                    activity.mBinding.refreshLayout.finishRefresh()
                } else {
                    activity.mAdapter.addData(list as Collection<Any?>?)
                    activity.mBinding.refreshLayout.finishLoadMore()
                }
                Unit
            }
            // Selector 9 does nothing and returns Unit.
            9 ->
                Unit
            11 -> {
                (this.b as UserViewModel).userInfoLiveData.value = p0 as UserInfo?
                Unit
            }

            15 ->
                (this.b as Function0<*>).invoke()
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
                // Progress rises as the count falls: 5 seconds gives progress 1, and 0 seconds
                // gives 6.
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
            27 -> {
                (this.b as OrderReceiveDialog.Builder).dismiss()
                Unit
            }
            else -> {
                val popup = this.b as SelectRoutePopup
                // Swaps the route icon in the popup to the selected-route image.
                popup.mBindingView.ivRoute.setImageResource(com.valroren.main.R.mipmap.img_route_select_popup)
                Unit
            }
        }
    }
}
