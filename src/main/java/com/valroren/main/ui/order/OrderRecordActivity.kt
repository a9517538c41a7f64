/*
 * Shows a paged list of order records with pull-to-refresh and load-more, and opens or copies an
 * order on request. Refresh and load-more both go through getOrderRecordList, which records the
 * requested page and asks the view model. Results come back through waitListLiveData into
 * onOrderListLoaded. That callback drops hidden records, then replaces or appends to the adapter
 * according to the requested page, and may fetch one extra page when filtering left too few rows.
 * mIsRequesting is the shared gate that keeps only one list request outstanding.
 */
package com.valroren.main.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valroren.common.model.CopyOrderInfo
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus
import com.valroren.common.provider.MainServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.decoration.NormalItemDecoration
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.DisplayUtil
import com.valroren.framework.utils.getResString
import com.valroren.main.R
import com.valroren.main.databinding.ActivityOrderRecordBinding
import com.valroren.main.ui.order.adapter.OrderRecordAdapter
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import com.valroren.network.response.BaseResponse
import java.text.ParsePosition

@Route(path = "/main/activity/order_record")
class OrderRecordActivity : BaseMvvmActivity<ActivityOrderRecordBinding, OrderViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    private lateinit var mAdapter: OrderRecordAdapter

    private var mPage = 1
    /**
     * Page of the request in flight, copied from mPage when sending so the response handler knows
     * whether to replace or append.
     */
    private var mRequestPage = 1
    /**
     * True from sending a request until onOrderListLoaded runs; onRefresh, onLoadMore and
     * getOrderRecordList all bail out while it is set.
     */
    private var mIsRequesting = false
    /**
     * Extra pages fetched automatically since the last refresh, capped at one per refresh.
     */
    private var mAutoLoadNextPageCount = 0

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.refreshLayout.apply {
            setEnableScrollContentWhenRefreshed(true)
            setEnableLoadMore(true)
            setOnRefreshListener(this@OrderRecordActivity)
            setOnLoadMoreListener(this@OrderRecordActivity)
        }

        mAdapter = OrderRecordAdapter(this)
        val margin = DisplayUtil.dpToPx(12)

        mBinding.rvList.apply {
            layoutManager = LinearLayoutManager(this@OrderRecordActivity)
            adapter = mAdapter
            addItemDecoration(NormalItemDecoration().apply {
                setDividerBounds(margin, margin, margin, margin)
                includeLast = true
            })
        }
    }

    override fun initData() {
        mViewModel.waitListLiveData.observe(this, ::onOrderListLoaded)

        mBinding.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        mAdapter.onItemClickListener = { _, position -> onItemClick(position) }

        mBinding.lHome.setOnDebouncedClickListener {
            MainServiceProvider.toMain2(this)
        }

        mBinding.lRoll.setOnDebouncedClickListener {
            MainServiceProvider.toOrderReady2(this)
        }

        mAdapter.callback = { position ->
            onCopyRequested(position)
        }
    }

    private fun onOrderListLoaded(result: List<OrderDetail?>?) {
        // Cleared first so the automatic extra fetch below can pass the guard in
        // getOrderRecordList.
        mIsRequesting = false
        // Read once so the branch below uses the page this response answers, since the automatic
        // extra fetch overwrites mRequestPage.
        val requestPage = mRequestPage

        val resultList = result?.filterNotNull() ?: emptyList()
        // 隐藏 use_time 不晚于 2026-08-31 23:59:59 且任一地点位于上海的记录。
        val orderList = resultList.filterNot { orderDetail ->
            shouldHideOrderRecord(
                orderDetail.order?.use_time,
                orderDetail.order_location.orEmpty().mapNotNull { it?.city_name }
            )
        }
        // 加载更多时跳过已在当前列表中的订单。
        val currentIds = mAdapter.dataList.mapNotNull { orderDetail ->
            orderDetail?.let { resolveOrderKey(it) }
        }.toSet()
        // Records with no key can't be matched and are always appended; the first page skips this
        // check and replaces the list with orderList as is.
        val appendList = orderList.filter { orderDetail ->
            resolveOrderKey(orderDetail)?.let { it !in currentIds } ?: true
        }

        if (requestPage == 1) {
            mAdapter.setNewData(orderList)
            mBinding.refreshLayout.finishRefresh()
        } else {
            mAdapter.addData(appendList)
            mBinding.refreshLayout.finishLoadMore()
        }

        // 过滤后列表不足一页时，自动补拉一次下一页。
        val shouldRequestNextPage = mAdapter.dataList.size < 20 &&
            resultList.size == 20 &&
            orderList.size < resultList.size &&
            mAutoLoadNextPageCount < 1

        mBinding.viewEmptyData.apply {
            binding.tvNoData.text = getResString(R.string.no_data)
        }

        // Example: page 1 returns 20 records and 6 are hidden, so the adapter holds 14. Since 14 <
        // 20, the page was full, and no extra fetch has run yet, page 2 is requested once and its
        // rows are appended. A further short result in the same refresh triggers nothing more.
        if (shouldRequestNextPage) {
            mAutoLoadNextPageCount++
            mBinding.viewEmptyData.visibility = View.GONE
            mPage = requestPage + 1
            getOrderRecordList()
        } else {
            mBinding.viewEmptyData.visibility =
                if (mAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun shouldHideOrderRecord(useTime: String?, cityNames: List<String>): Boolean {
        // Null, unparseable or partly parsed use_time returns false, so such records are always
        // kept.
        val orderDate = useTime?.let {
            val position = ParsePosition(0)
            // The position check rejects strings with trailing text after the seconds, which parse
            // alone would accept.
            dateFormat.parse(it, position)?.takeIf { parsed -> position.index == it.length }
        } ?: return false

        // Hidden only when the time is at or before cutoffDate and at least one trimmed city name
        // matches one of the two listed names; an empty city list keeps the record.
        return !orderDate.after(cutoffDate) &&
            cityNames.any { it.trim() in setOf("上海", "上海市") }
    }

    private fun onCopyRequested(position: Int) {
        mViewModel.copyOrderInfo(position, COPY_TYPE_ORDER_RECORD)
            .observe(this, ::onCopyResult)
    }

    /**
     * Arrived-at-destination orders open OrderFinishActivity and all others open the detail page;
     * a missing id is passed as an empty string.
     */
    fun onItemClick(position: Int) {
        val orderDetail: OrderDetail? = mAdapter.getItem(position)

        if (mAdapter.getItem(position)?.order_status?.order_status ==
            OrderEnumStatus.ARRIVED_AT_DESTINATION.status) {
            OrderFinishActivity.start(this, orderDetail?.order_status?.order_id.orEmpty())
        } else {
            MainServiceProvider.toOrderDetail2(
                this,
                orderDetail?.order_status?.order_id.orEmpty()
            )
        }
    }

    /**
     * A pull during a pending request only closes the header. Otherwise paging and the auto-fetch
     * budget are reset and the list is cleared before page 1 is requested.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (mIsRequesting) {
            refreshLayout.finishRefresh()
            return
        }
        mPage = 1
        mAutoLoadNextPageCount = 0
        mAdapter.setNewData(emptyList<OrderDetail>())
        getOrderRecordList()
    }

    /**
     * While a request is pending, the footer closes without advancing mPage, so no page is
     * skipped.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (mIsRequesting) {
            refreshLayout.finishLoadMore()
            return
        }
        mPage++
        getOrderRecordList()
    }

    override fun onResume() {
        super.onResume()
        onRefresh(mBinding.refreshLayout)
    }

    /**
     * Supplies empty creation extras, so the view model factory gets none of the default extras
     * such as the intent's arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    private fun getOrderRecordList() {
        if (mIsRequesting) return
        mIsRequesting = true

        mRequestPage = mPage
        mViewModel.getRecordList(mPage)
    }

    private fun onCopyResult(result: BaseResponse<CopyOrderInfo>?) {
        result?.let {
            if (it.isFailed) {
                TipsToast.showTips(it.message)
            } else {
                SumAppHelper.getApp().getSystemService(Context.CLIPBOARD_SERVICE)
                    .let { clipboard -> clipboard as ClipboardManager }
                    .setPrimaryClip(ClipData.newPlainText("订单信息", it.data?.value))
                TipsToast.showTips("复制成功")
            }
        }
    }

    companion object {
        const val COPY_TYPE_ORDER_RECORD = 2
    }
}
