/*
 * Shows a paged, searchable list of vehicle brands or colors, chosen by the "type" intent extra
 * and defaulting to brands. The keyword, page and vehicleType fields are the only query state.
 * Refresh, load-more and search each adjust page and keyword, then call loadBrands, which reads
 * all three. Results arrive through vehicleBrandLiveData, and item clicks go to
 * CertifyActionHandler(this, 1).
 */
package com.valroren.login.certify

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valroren.common.model.VehicleType
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.addDivider
import com.valroren.framework.ext.dpToPx
import com.valroren.framework.ext.textChangeFlow
import com.valroren.login.adapter.BrandListAdapter
import com.valroren.login.databinding.ActivitySearchBrandBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 选择品牌 选择颜色 页
 */
class SearchBrandActivity : BaseMvvmActivity<ActivitySearchBrandBinding, CertifyViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Replaced by the search box text after each debounced edit; refresh and load-more keep the
     * current value.
     */
    var keyword: String = ""
    /**
     * One-based; set back to 1 by refresh and search, and raised by one on each load-more.
     */
    var page: Int = 1
    var vehicleType: String = VehicleType.VEHICLE_BRAND.type
    lateinit var mAdapter: BrandListAdapter

    companion object {
        const val defaultValue = 0
    }

    fun loadBrands() {
        mViewModel.getVehicleBrand(page, vehicleType, keyword)
    }

    override fun initData() {
        loadBrands() //获取品牌列表
        //品牌列表结果的观察者
        @Suppress("UNCHECKED_CAST")
        val onVehicleBrand = androidx.room.c(this, 8) as (Any?) -> Unit
        mViewModel.vehicleBrandLiveData.observe(this, Observer(onVehicleBrand))
    }

    @OptIn(FlowPreview::class)
    override fun initListener() {
        // Edits are debounced by 300 ms, so quick typing sends one query with the text present
        // after the pause. That query starts again at page 1.
        mBinding.searchLocateContentEt.textChangeFlow()
            .debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach {
                page = 1
                // Reads the field directly rather than using the emitted value.
                keyword = mBinding.searchLocateContentEt.text.toString()
                loadBrands()
            }
            .launchIn(lifecycleScope)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
        // Without the extra the brand default stays and the title is left as it is; a type
        // matching neither brand nor color also leaves the title alone.
        intent?.getStringExtra("type")?.let {
            vehicleType = it
            if (vehicleType == VehicleType.VEHICLE_BRAND.type) {
                mBinding.titleBar.setMiddleText("品牌选择")
            }
            if (vehicleType == VehicleType.VEHICLE_COLOR.type) {
                mBinding.titleBar.setMiddleText("颜色选择")
            }
        }
        mBinding.refreshLayout.apply {
            setEnableScrollContentWhenRefreshed(true) //刷新完成时候恢复滚动位置
            setEnableLoadMore(true)
            setOnRefreshListener(this@SearchBrandActivity)
            setOnLoadMoreListener(this@SearchBrandActivity)
            // Triggers onRefresh, which resets page to 1 and loads again.
            autoRefresh()
        }
        mAdapter = BrandListAdapter()
        mAdapter.vehicleType = VehicleType.VEHICLE_BRAND.type
        mAdapter.vehicleType = vehicleType

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SearchBrandActivity)
            adapter = mAdapter
            // Draws a 0.5 dp light-grey divider between rows.
            addDivider(
                this,
                Color.parseColor("#DEDEDE"),
                0.5.dpToPx(),
                zoomByAlpha = true
            )
        }
        mAdapter.onItemClickListener = CertifyActionHandler(this, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Each load-more requests the next page, e.g. after a refresh at page 1, two load-mores
        // request page 3.
        page++
        loadBrands()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh keeps the current keyword and only restarts paging.
        page = 1
        loadBrands()
    }
}
