package com.valroren.main.ui.controlroom

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valroren.common.event.ControlEvent
import com.valroren.framework.base.BaseMvvmFragment
import com.valroren.framework.ext.addDivider
import com.valroren.framework.ext.dpToPx
import com.valroren.framework.ext.textChangeFlow
import com.valroren.framework.net.IOState
import com.valroren.main.R
import com.valroren.main.databinding.FragmentControlRoomBinding
import com.valroren.main.ui.controlroom.adapter.ControlRoomAdapter
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Lists orders for the "type" argument, paged from page 1, with pull to refresh, load-more and
 * debounced search.
 */
class ControlRoomFragment : BaseMvvmFragment<FragmentControlRoomBinding, OrderViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {
    /**
     * 1-based page of the last request. onLoadMore raises it before the request, and an empty
     * result lowers it again.
     */
    private var page = 1
    private var type = 1

    /**
     * onResume 可能先于 initView 执行，此时 Fragment 的视图还未创建，
     * 用此标记控制首次进入时的自动刷新
     */
    private var hasResumed = false
    private lateinit var mAdapter: ControlRoomAdapter

    override fun initData() {
        (ApplicationScopeViewModelProvider.a() as EventBusCore).f(
            this,
            ControlEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event: ControlEvent ->
            val (id, price) = event
            binding?.tvPrice?.let { textView ->
                textView.text =
                    textView.context.getString(R.string.text_control_room_price, price)
            }
            // mAdapter is lateinit and set in initView, so initView must run before initData or
            // this access throws.
            mAdapter.setCarInfo(id, price)
        }
        mViewModel.waitListLiveData.observe(this) {
            when (it) {
                is IOState.Loading -> {
                }
                is IOState.Error -> {
                    // The failed request may have come from refresh or load-more, so both are
                    // finished.
                    binding?.refreshLayout?.finishRefresh(false)
                    binding?.refreshLayout?.finishLoadMore(false)
                    updateEmptyView()
                }
                is IOState.Success -> {
                    binding?.refreshLayout?.finishRefresh(true)
                    binding?.refreshLayout?.finishLoadMore(true)
                    // Page 1 replaces the list and later pages append to it.
                    if (page == 1) {
                        mAdapter.replace(it.data)
                    } else {
                        mAdapter.addAll(it.data)
                    }
                    // An empty page turns load-more off and steps page back. For example, if page
                    // 3 comes back empty, page returns to 2, so a later load-more asks for page 3
                    // again.
                    val b = it.data.isEmpty()
                    if (b) {
                        page--
                    }
                    binding?.refreshLayout?.setEnableLoadMore(!b)
                    updateEmptyView()
                }
            }
        }
        mAdapter.driverListener = { (item, position) ->
            binding?.let { binding ->
                binding.viewTaskItemInfo.apply {
                    root.isVisible = true
                    tvDriverTitle.text = item.car_info
                    tvDriverSubtitle.text = item.route
                }
                // position is 0-based and the title shows it 1-based.
                binding.tvPopupTitle.text = binding.tvPopupTitle.context.getString(
                    R.string.text_popup_title_assignment,
                    position + 1
                )
            }
        }
        mAdapter.commitListener = {
            val (order, driverId) = it
            val isMoveToWaiting = type == 1
            mViewModel.commitAssignment(isMoveToWaiting, order.order_id, driverId)
        }
        // Each keystroke restarts the 300 ms timer, so one refresh runs 300 ms after typing stops.
        // The collection ends with lifecycleScope.
        binding!!.searchLocateContentEt.textChangeFlow().debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach {
                onRefresh(binding!!.refreshLayout)
            }
            .launchIn(lifecycleScope)
    }

    override fun initView(view: View) {
        // Defaults to 1 when the argument has no "type".
        type = requireArguments().getInt("type", 1)
        binding!!.refreshLayout.let {
            // Load-more may fire even when the list does not fill the screen.
            it.setEnableLoadMoreWhenContentNotFull(true)
            it.setEnableAutoLoadMore(true)
            it.setOnRefreshListener(this)
            it.setOnLoadMoreListener(this)
        }
        mAdapter = ControlRoomAdapter(requireActivity()).apply {
            mode = this@ControlRoomFragment.type
        }
        // Types other than 1 to 4 keep the layout's own hint.
        when (type) {
            1 -> {
                binding!!.searchLocateContentEt.hint = "输入订单号后4位进行模糊查询"
            }
            3, 2 -> {
                binding!!.searchLocateContentEt.hint = "输入姓名或手机号"
            }
            4 -> {
                binding!!.searchLocateContentEt.hint = "输入姓名或手机号"
            }
        }
        binding!!.rvList.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@ControlRoomFragment.mAdapter
            addDivider(0, dpToPx(12), true)
        }
    }

    /**
     * Uses the adapter contents, not the last response, so a failed or empty load-more keeps the
     * current rows visible.
     */
    private fun updateEmptyView() {
        binding!!.viewEmptyData.visibility =
            if (mAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Lets onResume auto-refresh again once the view is recreated.
        hasResumed = false
        super.onDestroyView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        mViewModel.assignList(page, type, binding!!.searchLocateContentEt.text.toString())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.assignList(page, type, binding!!.searchLocateContentEt.text.toString())
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume after the view is created starts a refresh.
        if (!hasResumed) {
            hasResumed = true
            binding?.refreshLayout?.autoRefresh()
        }
    }
}
