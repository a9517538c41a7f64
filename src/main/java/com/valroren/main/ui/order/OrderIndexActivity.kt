/*
 * Shows a paged order list filtered by two tab rows: a location row built by filterLocationsByCity
 * and a pick-up category row rebuilt by setupPickUpTabs each time a location tab is selected. The
 * fields page, cityCode, pickUpTag, sortMode and sceneKey are the shared filter state. Every tab
 * change, refresh or load-more updates them and then calls loadOrders, which passes them all to
 * the view model. Each row's listener is detached while that row is rebuilt, so the rebuild itself
 * starts no load. View model results and list clicks are routed to OrderIndexActionHandler and
 * OrderItemClickHandler.
 */
package com.valroren.main.ui.order

import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.tools.PermissionApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valroren.common.R
import com.valroren.common.event.SnatchRefreshEvent
import com.valroren.common.model.Location
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.addSpacingDecoration
import com.valroren.framework.ext.dpToPx
import com.valroren.framework.ext.getColor
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.utils.resolveColor
import com.valroren.main.databinding.ActivityOrderIndexBinding
import com.valroren.main.dialog.CitySelectionPopup
import com.valroren.main.dialog.SortModePopup
import com.valroren.main.ui.order.adapter.OrderListAdapter
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import kotlinx.coroutines.Dispatchers
import razerdp.basepopup.BasePopupWindow

/**
 * 订单列表
 * */
class OrderIndexActivity :
    BaseMvvmActivity<ActivityOrderIndexBinding, OrderViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * 接单类别
     * */
    var orderType = 0
    /**
     * One-based page number; every filter change and refresh sets it back to 1, and load-more
     * advances it by one.
     */
    var page = 1
    var sortMode = "time"
    /**
     * Empty means no city filter; it is set from the selected location's code and cleared by the
     * refresh event.
     */
    var cityCode = ""
    private var pickUpTag = ""
    var sceneKey: String? = ""
    var locations: List<Location> = emptyList()

    /**
     * Created in initView, so initView must run before initData assigns the adapter's listeners.
     */
    lateinit var mAdapter: OrderListAdapter

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }

        // Requests the option data once at start; the same call runs again whenever a
        // SnatchRefreshEvent arrives.
        mViewModel.getOptionSnatch(orderType)

        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener(this@OrderIndexActivity)
            setOnLoadMoreListener(this@OrderIndexActivity)
        }

        // RecyclerView 适配器
        mAdapter = OrderListAdapter(this@OrderIndexActivity)
            .apply {
                // The distance-sort flag is set once, from PermissionApi.b over three permission
                // entries; nothing in this activity updates it afterwards.
                sortByDistance = PermissionApi.b(
                    this@OrderIndexActivity,
                    listOf(
                        PermissionLists.c(),
                        PermissionLists.b(),
                        PermissionLists.a(),
                    ),
                )
            }

        mBinding.rvList.apply {
            layoutManager = LinearLayoutManager(this@OrderIndexActivity)
            adapter = mAdapter
            addSpacingDecoration(0, 12.dpToPx(), true)
        }

        (ApplicationScopeViewModelProvider.a() as EventBusCore).f<SnatchRefreshEvent>(
            this,
            SnatchRefreshEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
        ) {
            // Clears every filter except orderType and sortMode before requesting options again,
            // so the next load starts at page 1 with no city, pick-up or scene filter.
            page = 1
            cityCode = ""
            pickUpTag = ""
            sceneKey = ""
            mViewModel.getOptionSnatch(orderType)
        }
    }

    override fun initData() {
        mViewModel.driverOnLiveData.observe(this) {
            OrderIndexActionHandler(4, this).invoke(it)
        }

        mViewModel.allTraceLiveData.observe(this) {

            OrderIndexActionHandler(3, this).invoke(it)
        }

        // Adapter 监听
        mAdapter.itemListener = OrderIndexActionHandler(0, this)
        mAdapter.actionListener = OrderItemClickHandler(this, 0)

        mViewModel.snatchResultLiveData.observe(this) {


            OrderIndexActionHandler(9, this).invoke(it)
        }
    }

    override fun initListener() {

        mBinding.lHome.setOnDebouncedClickListener {

            onBackPressedDispatcher.onBackPressed()
        }
        mBinding.lRoll.setOnDebouncedClickListener(OrderIndexActionHandler(5, this)::invoke)

        mBinding.ivSort.setOnDebouncedClickListener(OrderIndexActionHandler(6, this)::invoke)
        mBinding.layoutCity.setOnDebouncedClickListener(OrderIndexActionHandler(7, this)::invoke)
    }

    override fun onDestroy() {
        super.onDestroy()

        mBinding.tabIndex.removeOnTabSelectedListener(tabSelectedCall)
        mBinding.tabPickUp.removeOnTabSelectedListener(tabPickUpSelectedCall)
    }

    private val tabSelectedCall = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {

            // The selected tab gets a 16dp red custom TextView; onTabUnselected removes it again,
            // so only the current tab carries the highlight.
            val text = TextView(this@OrderIndexActivity).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                setTextColor(getColor(R.color.color_red_button, this))
                this.text = tab?.text
            }

            tab?.customView = text

            mBinding.tabIndex.apply {
                tab?.run {
                    // Skips the extra select and scroll when the position lies outside 0 until
                    // tabCount.
                    if (position < 0 || position >= tabCount) return@run

                    post { getTabAt(position)?.select() }
                    setScrollPosition(position, 0f, true)
                }
            }

            // Tabs are added in the same order as locations, so the tab position indexes straight
            // into the list; a null tab falls back to the first location.
            locations.getOrNull(tab?.position ?: 0)?.let {

                cityCode = it.code.orEmpty()
                pickUpTag = ""
                page = 1
                mBinding.rvList.scrollToPosition(0)

                // A location named exactly 预约单 gets the 全部预约单 placeholder and, through
                // getSceneKey, the taxi2 scene key; any other name gets 全部订单 and the list key.
                val placeholderTitle = if (it.name == "预约单") {
                    "全部预约单"
                } else "全部订单"
                sceneKey = getSceneKey(it.name)
                setupPickUpTabs(placeholderTitle, it.category_list)
                loadOrders()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView = null
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    private val tabPickUpSelectedCall = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {

            pickUpTag = tab?.tag.toString()
            // Changing the category restarts paging from the top while keeping the city and scene
            // filters.
            page = 1
            mBinding.rvList.scrollToPosition(0)
            loadOrders()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    fun setupPickUpTabs(
        placeholderTitle: String,
        categoryList: List<Map<String, String>?>?,
    ) {

        val tabPickUp = mBinding.tabPickUp
        // The listener is removed first, so clearing the tabs and selecting the first tab below
        // start no load; the caller loads after this returns.
        tabPickUp.removeOnTabSelectedListener(tabPickUpSelectedCall)
        tabPickUp.removeAllTabs()

        // Null and empty maps are dropped; if categoryList itself is null the row stays empty,
        // without even the placeholder tab.
        val rows = categoryList
            ?.filterNotNull()
            ?.filter { it.isNotEmpty() }
            ?.toMutableList()
        pickUpTag = ""
        // The placeholder goes first with an empty tag, so the default selection means no pick-up
        // filter.
        rows?.add(0, mapOf(placeholderTitle to ""))

        // Each map gives one tab, with its first key as label and first value as tag; for example
        // [null, {}, {"A":"x"}] with placeholder "P" yields tabs P (tag "") and A (tag "x"), and
        // rows whose key is blank are skipped.
        rows?.forEach { row ->
            val name = row.keys.firstOrNull()
            val value = row.values.firstOrNull()
            if (name.isNullOrBlank()) return@forEach

            tabPickUp.newTab()
                .setText(name)
                .apply { tag = value }
                .let(tabPickUp::addTab)
        }
        tabPickUp.getTabAt(0)?.select()
        tabPickUp.addOnTabSelectedListener(tabPickUpSelectedCall)
    }

    /**
     * Sends the whole current filter state in one request; callers set page and the filters before
     * calling.
     */
    fun loadOrders() {

        mViewModel.getSnatchList(
            page,
            orderType,
            cityCode,
            pickUpTag,
            sortMode,
            sceneKey,
        )
    }

    fun getSceneKey(name: String?): String? {
        // Null when driverOnLiveData has no value yet or carries no scene.
        val scene = mViewModel.driverOnLiveData.value?.scene
        return when (name) {
            "预约单" -> scene?.taxi2
            else -> scene?.list
        }
    }

    fun filterLocationsByCity(cityId: Int) {
        // The filtered list is set on this local LiveData before it is observed, so the observer
        // receives it once the activity is at least started.
        val data = MutableLiveData<List<Location?>?>()
        @Suppress("UNCHECKED_CAST")
        val locationList = mViewModel.driverOnLiveData.value?.location_list as? MutableList<Location?>
        if (locationList == null) {
            data.value = null
        } else {
            // 只保留通用项（id 为 0）和所选城市的地点
            val list = locationList.filter { it?.id == 0 || it?.city_id == cityId }
            data.value = list
            // allLocationsLiveData is updated only when a source list exists; a null source leaves
            // it unchanged and just empties the tab row.
            mViewModel.allLocationsLiveData.value = list
        }
        data.observe(this) { list ->
            locations = list?.filterNotNull().orEmpty()
            mBinding.tabIndex.apply {
                removeOnTabSelectedListener(tabSelectedCall)
                removeAllTabs()
                locations.forEach { location ->
                    addTab(newTab().setText(location.name), false)
                }
                addOnTabSelectedListener(tabSelectedCall)
                // Selecting the first tab after the listener is reattached runs onTabSelected,
                // which builds the pick-up row and loads page 1; with no locations nothing is
                // loaded.
                getTabAt(0)?.select()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

        page = 1
        loadOrders()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

        // The next page reuses the current filters unchanged.
        page++
        loadOrders()
    }

    companion object {
        const val INITIAL_TAB = 0
    }

}
