/*
 * Lists drivers page by page, ten per request, filtered by the search text and by the exclusive or
 * public tab. Refresh, tab switches and load-more all go through loadDrivers with the current page
 * and driverType. Results land in recordListLiveData, where DriverListHandler with 1 takes them,
 * and an empty page steps page back and turns load-more off. The search button is handled by
 * DriverListHandler with 0.
 */
package com.valroren.main.ui.controlroom

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.addDivider
import com.valroren.framework.ext.dpToPx
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.databinding.ActivityDriverListBinding
import com.valroren.main.ui.controlroom.adapter.DriverListAdapter
import com.valroren.main.ui.order.viewmodel.OrderViewModel

class DriverListActivity :
    BaseMvvmActivity<ActivityDriverListBinding, OrderViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    var page = 1
    /**
     * Matches tab 0 at start; the tab listener keeps it in step with the selected tab.
     */
    var driverType = "exclusive"
    lateinit var mListAdapter: DriverListAdapter

    fun loadDrivers() {
        // Customer id and q are fixed here; only page, keyword and driverType change between
        // calls.
        mViewModel.assignDriverList(
            customer_id = "",
            startPage = page,
            pageSize = 10,
            q = 2,
            keyword = mBinding.searchLocateContentEt.text.toString(),
            driver_type = driverType
        )
    }

    override fun initData() {
        mViewModel.recordListLiveData.observe(this) {
            DriverListHandler(this, 1).invoke(it)
            val empty = (it as List<*>?).isNullOrEmpty()
            // Example: load-more from page 1 asks for page 2; if that page is empty, page returns
            // to 1 and load-more stays disabled until a non-empty page arrives.
            if (empty && page > 1) page--
            mBinding.refreshLayout.setEnableLoadMore(!empty)
        }
    }

    override fun initListener() {
        mBinding.tvSearch.setOnDebouncedClickListener(DriverListHandler(this, 0))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.refreshLayout.let {
            it.setEnableLoadMoreWhenContentNotFull(true)
            it.setEnableAutoLoadMore(true)
            it.setOnRefreshListener(this@DriverListActivity)
            it.setOnLoadMoreListener(this@DriverListActivity)
            it.autoRefresh()
        }
        mListAdapter = DriverListAdapter(this@DriverListActivity)
        mBinding.rvList.run {
            layoutManager = LinearLayoutManager(this@DriverListActivity)
            adapter = mListAdapter
            addDivider(0, dpToPx(8), true)
        }
        mBinding.tabDriverType.apply {
            addTab(newTab().setText("专属司机"), true)
            addTab(newTab().setText("公海司机"))
            // The listener is added after the first tab is selected, so that selection does not
            // start a load; the autoRefresh above makes the first request.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val type = when (tab.position) {
                        0 -> "exclusive"
                        else -> "public"
                    }
                    // Skips a reload when the chosen tab maps to the type already shown; any
                    // position other than 0 counts as public.
                    if (driverType == type) return
                    this@DriverListActivity.driverType = type
                    onRefresh(mBinding.refreshLayout)
                }

            })
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadDrivers()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadDrivers()
    }
}
