/*
 * Shows four order-status tabs in a ViewPager2 linked to a TabLayout, along with a popup menu.
 * initView creates one ControlRoomFragment per entry in tabs, stores them by position in a
 * SparseArray that it shares with the adapter, attaches the mediator, configures the popup, and
 * then requests user info. initData observes that user info, and initListener wires two views,
 * each with a ControlRoomListener built with its own integer. userViewModel is assigned only in
 * initView, so initData throws UninitializedPropertyAccessException unless initView has run first.
 * onDestroy detaches the mediator and dismisses the popup if it is showing.
 */
package com.valroren.main.ui.controlroom

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.valroren.common.model.UserInfo
import com.valroren.framework.adapter.ViewPage2FragmentAdapter
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.R
import com.valroren.main.databinding.ActivityControlRoomBinding
import com.valroren.main.dialog.ControlRoomMenuPopup
import com.valroren.user.info.viewmodel.UserViewModel
import com.valroren.user.manager.UserManager
import razerdp.basepopup.BasePopupWindow

class ControlRoomActivity : BaseDataBindActivity<ActivityControlRoomBinding>() {

    companion object {
        const val defaultTabIndex = 0
    }

    lateinit var userViewModel: UserViewModel
    lateinit var fragmentAdapter: ViewPage2FragmentAdapter

    /**
     * This map is keyed by tab position 0 to 3, and the adapter reads this same instance.
     */
    val fragments = SparseArray<Fragment>()

    var driverMenuPopup: ControlRoomMenuPopup? = null

    /**
     * List order sets the tab positions, and each type value is handed to that tab's fragment.
     */
    val tabs = listOf(
        ControlRoomTab(
            titleRes = R.string.home_control_room_unassigned,
            type = 1
        ),
        ControlRoomTab(
            titleRes = R.string.home_control_room_assigned,
            type = 2
        ),
        ControlRoomTab(
            titleRes = R.string.home_control_room_proceed,
            type = 3
        ),
        ControlRoomTab(
            titleRes = R.string.home_control_room_cancel,
            type = 4
        )
    )

    /**
     * The mediator is kept here so onDestroy can detach it.
     */
    var tabLayoutMediator: TabLayoutMediator? = null

    override fun initData() {
        super.initData()
        // The observer is tied to this activity's lifecycle, so LiveData removes it when the
        // activity is destroyed.
        userViewModel.userInfoLiveData.observe(
            this,
            ControlRoomListener(this, 0)
        )
    }

    override fun initListener() {
        mBinding.run {
            // Each source gets its own second argument: 0 for the observer, 1 for lRoll and 2 for
            // lDriverList.
            lRoll.setOnDebouncedClickListener(
                ControlRoomListener(
                    this@ControlRoomActivity,
                    1
                )
            )
            lDriverList.setOnDebouncedClickListener(
                ControlRoomListener(
                    this@ControlRoomActivity,
                    2
                )
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The ViewModel is scoped to this activity, so it survives configuration changes.
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]

        //  创建页签
        tabs.forEachIndexed { index, it ->
            val fragment = ControlRoomFragment().apply {
                // For example, index 2 carries type 3.
                arguments = Bundle().apply { putInt("type", it.type) }
            }
            fragments.put(index, fragment)
        }
        //  初始化页签
        fragmentAdapter = ViewPage2FragmentAdapter(
            supportFragmentManager,
            lifecycle
        ).apply {
            fragments = this@ControlRoomActivity.fragments
        }
        //  viewPager2
        mBinding.viewPager.apply {
            adapter = fragmentAdapter
            isUserInputEnabled = true
        }
        //  tabIndex
        tabLayoutMediator =
            TabLayoutMediator(
                mBinding.tabIndex,
                mBinding.viewPager,
                ControlRoomCallback(this)
            ).apply { attach() }


        //  初始化菜单
        driverMenuPopup = ControlRoomMenuPopup(this).apply {
            setContentView(R.layout.popup_control_room_menu)
            setPopupGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)

            val userInfo = UserManager.mmkv.c<UserInfo>("user_info_data", UserInfo::class.java)
            // 开启临时司机注册时显示司机注册和司机审核，否则隐藏
            if (userInfo != null && userInfo.is_temp_driver_register_enabled == 1) {
                mBindingView.layoutDriverRegister.visibility = View.VISIBLE
                mBindingView.layoutDriverAudit.visibility = View.VISIBLE
            } else {
                mBindingView.layoutDriverRegister.visibility = View.GONE
                mBindingView.layoutDriverAudit.visibility = View.GONE
            }


            // The anonymous listener supplies only this popup and this activity.
            menuListener = object : ControlRoomMenuPopup.OnMenuClickListener {
                override val menuPopup = this@apply
                override val activity = this@ControlRoomActivity
            }
            // The ControlRoomCallback class used for tab setup is also the popup's show listener.
            setOnPopupWindowShowListener(ControlRoomCallback(this@ControlRoomActivity))
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    // Each dismissal resets the menu icon to ic_menu_close.
                    mBinding.ivDriverMenu.setImageResource(R.mipmap.ic_menu_close)
                }
            })
        }


        // The result arrives through userInfoLiveData, which initData observes.
        userViewModel.userInfo()
    }

    override fun onDestroy() {
        // The mediator is detached and its reference dropped before super.onDestroy runs.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null

        driverMenuPopup?.run {
            // dismiss(true) runs only while the popup is showing.
            if (isShowing) {
                dismiss(true)
            }
        }
        super.onDestroy()
    }

    /**
     * titleRes must be a string resource, and type is the value passed to the fragment under the
     * "type" argument.
     */
    data class ControlRoomTab(
        @param:StringRes val titleRes: Int,
        val type: Int
    )
}
