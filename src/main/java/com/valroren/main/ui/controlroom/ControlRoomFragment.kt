/*
 * Shows one paged, searchable control room list whose kind comes from the "type" argument, which
 * goes to the adapter as its mode and into every OrderViewModel.assignList request. initView reads
 * the argument, wires the refresh layout and builds the adapter; initData then attaches the event
 * subscription, the list observer, the adapter handlers and the search flow. Refresh and the
 * debounced search restart at page 1, load-more advances page, and the first onResume with a live
 * view triggers one automatic refresh.
 */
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
import com.valroren.main.R
import com.valroren.main.databinding.FragmentControlRoomBinding
import com.valroren.main.ui.controlroom.adapter.ControlRoomAdapter
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ControlRoomFragment : BaseMvvmFragment<FragmentControlRoomBinding, OrderViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Page last requested; reset to 1 by onRefresh, raised by onLoadMore and lowered by the
     * observer when a result is empty.
     */
    var page = 1
    var type = 1

    /**
     * onResume 可能先于 initView 执行，此时 Fragment 的视图还未创建，
     * 用此标记控制首次进入时的自动刷新
     */
    var hasResumed = false
    /**
     * Assigned in initView, so initData must run after it or this lateinit access throws.
     */
    lateinit var mAdapter: ControlRoomAdapter

    override fun initData() {
        (ApplicationScopeViewModelProvider.a() as EventBusCore).f(
            this,
            ControlEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event: ControlEvent ->
            ControlRoomEventHandler(this, 1).invoke(event)
        }
        mViewModel.waitListLiveData.observe(this) {
            ControlRoomEventHandler(this, 2).invoke(it)
            // An empty page turns load-more off and steps page back, so a later load-more asks
            // for the same page again.
            val empty = it.isNullOrEmpty()
            // For example, load-more from page 2 sets page to 3; an empty reply sets it back to 2
            // and disables load-more until a non-empty result arrives.
            if (empty && page > 1) page--
            binding?.refreshLayout?.setEnableLoadMore(!empty)
        }
        mAdapter.commitListener = ControlRoomEventHandler(this, 0)
        mAdapter.itemListener = SearchResultClickHandler(this, 0)
        // Each edit waits for 300 ms without further typing, then reloads from page 1 with the
        // current text; flowOn only moves the upstream text and debounce work, so onEach runs in
        // lifecycleScope's context.
        binding!!.searchLocateContentEt.textChangeFlow().debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach {
                onRefresh(binding!!.refreshLayout)
            }
            .launchIn(lifecycleScope)
    }

    override fun initView(view: View) {
        type = requireArguments().getInt("type", 1)
        binding!!.refreshLayout.let {
            it.setEnableLoadMoreWhenContentNotFull(true)
            it.setEnableAutoLoadMore(true)
            it.setOnRefreshListener(this)
            it.setOnLoadMoreListener(this)
        }
        mAdapter = ControlRoomAdapter(requireActivity()).apply {
            mode = this@ControlRoomFragment.type
        }
        // Type 1 searches by the last four digits of the order number, types 2 to 4 by name or
        // phone number; any other type keeps the layout's hint.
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

    fun updateEmptyView() {
        binding!!.viewEmptyData.visibility =
            if (mAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Cleared so that a recreated view gets its own automatic refresh on the next onResume.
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
        val refreshLayout = binding?.refreshLayout
        if (!hasResumed && refreshLayout != null) {
            hasResumed = true
            refreshLayout.autoRefresh()
        }
    }
}
