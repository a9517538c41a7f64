/*
 * Activity that loads cities from a bundled JSON asset, shows them as a lettered list with a
 * location row and a hot-city grid at the top, filters them by search text, and returns the chosen
 * city to the caller as a result. initData fills hotCityList, totalCityList and curCityList in
 * place, builds alphaIndexer, then hands the same list objects to the adapters. The letter bar and
 * list scrolling flash an overlay letter that a Handler hides 700 ms later. Location fixes from
 * LocationUtil are pushed into CityListAdapter's location fields. Every selection ends in toCity,
 * which finishes with result code 10002.
 */
package com.valroren.main.ui.map

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewmodel.CreationExtras
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.valroren.common.R
import com.valroren.common.model.CityEntity
import com.valroren.common.model.CityEvent
import com.valroren.common.model.LocationEvent
import com.valroren.common.permssions.PermissionInterceptor
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.visible
import com.valroren.framework.toast.TipsToast
import com.valroren.main.databinding.ActivitySelectCityBinding
import com.valroren.main.utils.LocationUtil
import com.valroren.main.view.LetterListView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException

@Route(path = "/main/activity/select_city")
class SelectCity : BaseDataBindActivity<ActivitySelectCityBinding>(),
    AbsListView.OnScrollListener {


    /**
     * Created in initData; the location callbacks in requirePermission dereference it with !!, so
     * it must exist before a fix or failure arrives.
     */
    var cityListAdapter: CityListAdapter? = null
    var searchCityListAdapter: SearchCityListAdapter? = null
    private var handler: Handler? = null
    private val CityFileName = "city.json"
    /**
     * One shared Runnable instance, so removeCallbacks can cancel a pending hide before a new one
     * is posted.
     */
    private var overlayThread: Runnable = Runnable { hideOverlay(this) }
    /**
     * True only while the list is dragged or flung; a letter-bar touch sets it false so onScroll
     * does not overwrite the tapped letter.
     */
    private var isScroll = false
    /**
     * Set by initOverlay at the end of initData; onScroll ignores scroll events until then.
     */
    private var mReady = false
    private var isShow = false

    /**
     * City from the last successful fix, with "市" stripped.
     */
    private var locationCity: String? = null
    private var locationCityCode: String? = null

    private var curSelCity: String? = null
    /**
     * Maps a display letter, as returned by getAlpha, to the first index of that key's group in
     * totalCityList.
     */
    var alphaIndexer: HashMap<String, Int> = HashMap()
    /**
     * hotCityList holds the "热门" group. totalCityList holds all other entries in file order.
     * curCityList is the same minus keys "0" and "1", and is what search scans.
     */
    var hotCityList: MutableList<CityEntity> = mutableListOf()
    var totalCityList: MutableList<CityEntity> = mutableListOf()
    var curCityList: MutableList<CityEntity> = mutableListOf()
    /**
     * Shared by reference with searchCityListAdapter, so it is cleared and refilled rather than
     * reassigned.
     */
    var searchCityList: MutableList<CityEntity> = mutableListOf()


    /**
     * Adapter over totalCityList whose first two positions are drawn as the location row and the
     * hot-city grid instead of as their own entries; all later positions are lettered city rows.
     */
    class CityListAdapter(
        val context: SelectCity?,
        val totalCityList: List<CityEntity>,
        val hotCityList: List<CityEntity>
    ) : BaseAdapter() {

        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Written by the location and permission callbacks. With an empty name, locationStatus 0
        // shows the normal layout and 1 shows the retry layout.
        var locationCityName = ""
        var locationCityCode = ""
        var locationStatus = 0

        override fun getCount(): Int {
            return totalCityList.size
        }

        override fun getItem(position: Int): Any {
            return totalCityList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getViewTypeCount(): Int {
            return 3
        }

        // The first two positions get their own view types and the rest share type 2; for example,
        // position 5 gives 2. This matches the count of 3 above.
        override fun getItemViewType(position: Int): Int {
            return if (position < 2) {
                position
            } else {
                2
            }
        }

        // Types 0 and 1 are inflated fresh on every call and ignore convertView; only type 2
        // reuses rows through ViewHolder.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v: View
            when (if (position < 2) {
                position
            } else {
                2
            }) {
                VIEW_TYPE_BASE -> {
                    v = inflater.inflate(com.valroren.main.R.layout.select_city_location_item, null)
                    val curCityNameLayoutFail: LinearLayout =
                        v.findViewById(com.valroren.main.R.id.cur_city_name_layout_fail)
                    val curCityNameLayout: LinearLayout = v.findViewById(com.valroren.main.R.id.cur_city_name_layout)
                    val curCityNameTv: TextView = v.findViewById(com.valroren.main.R.id.cur_city_name_tv)
                    // With no name yet and status 0, the normal layout is shown with no text and
                    // no click listener. With status 1, the retry layout restarts location when
                    // tapped.
                    if (TextUtils.isEmpty(locationCityName)) {
                        if (locationStatus == 0)  {
                            curCityNameLayoutFail.gone()
                            curCityNameLayout.visible()
                        } else {
                            curCityNameLayoutFail.visible()
                            curCityNameLayout.gone()
                            curCityNameLayoutFail.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    LocationUtil.instance.startLocation()
                                }
                            })
                        }
                    } else {
                        curCityNameLayoutFail.gone()
                        curCityNameLayout.visible()
                        curCityNameTv.text = locationCityName
                        // Sends the located name and code to toCity, which only finishes if that
                        // name matches an entry in totalCityList.
                        curCityNameLayout.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                (context as SelectCity).toCity(CityEvent(CityEntity().apply {
                                    name = locationCityName
                                    cityCode = locationCityCode
                                }))
                            }
                        })
                    }
                }
                1 -> {
                    v = inflater.inflate(com.valroren.main.R.layout.recent_city_item, null)
                    val gv: GridView = v.findViewById(com.valroren.main.R.id.recent_city_gv)
                    // A new grid adapter is built each time this row is drawn.
                    val hotCityListAdapter = HotCityListAdapter(context, hotCityList)
                    gv.adapter = hotCityListAdapter
                    gv.onItemClickListener = object : AdapterView.OnItemClickListener {
                        override fun onItemClick(
                            parent: AdapterView<*>?,
                            view: View,
                            position: Int,
                            id: Long
                        ) {
                            // The grid's position indexes hotCityList, not totalCityList.
                            val city = hotCityList[position]
                            (context as SelectCity).toCity(CityEvent(city))
                        }
                    }
                }
                else -> {
                    val holder: ViewHolder
                    if (convertView == null) {
                        holder = ViewHolder()
                        v = inflater.inflate(com.valroren.main.R.layout.city_list_item_layout, null)
                        holder.keyTv = v.findViewById(com.valroren.main.R.id.city_key_tv)
                        holder.nameTv = v.findViewById(com.valroren.main.R.id.city_name_tv)
                        v.tag = holder
                    } else {
                        v = convertView
                        holder = v.tag as ViewHolder
                    }
                    val city = totalCityList[position]
                    holder.keyTv!!.visibility = View.VISIBLE
                    // The header goes through getAlpha, so keys "0" and "1" display as "#".
                    holder.keyTv!!.text = SelectCity().getAlpha(city.key!!)
                    holder.nameTv!!.text = city.name

                    // Only the first row of each key group shows its header. For keys A, A, B, the
                    // headers appear on the first A and on B.
                    if (position >= 1) {
                        val beforeKey = totalCityList[position - 1].key
                        val curKey = city.key
                        if (beforeKey == curKey) {
                            holder.keyTv!!.visibility = View.GONE
                        } else {
                            holder.keyTv!!.visibility = View.VISIBLE
                        }
                    }
                }
            }

            return v
        }

        inner class ViewHolder {
            var keyTv: TextView? = null
            var nameTv: TextView? = null
        }

        companion object {
            const val VIEW_TYPE_BASE = 0
        }
    }

    /**
     * Grid of hot-city names; a null list gives a count of 0.
     */
    class HotCityListAdapter(context: SelectCity?, val cities: List<CityEntity>?) : BaseAdapter() {

        val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int {
            return cities?.size ?: 0
        }

        override fun getItem(position: Int): Any {
            return cities!![position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v: View
            val holder: ViewHolder
            if (null == convertView) {
                holder = ViewHolder()
                v = inflater.inflate(com.valroren.main.R.layout.city_list_grid_item_layout, null)
                holder.nameTv = v.findViewById(com.valroren.main.R.id.city_list_grid_item_name_tv)
                v.tag = holder
            } else {
                v = convertView
                holder = v.tag as ViewHolder
            }

            val city = cities!![position]
            holder.nameTv!!.text = city.name
            return v
        }

        inner class ViewHolder {
            var nameTv: TextView? = null
        }

    }

    class OverlayThread : Runnable {
        override fun run() {
            Log.i("overlayThread", "1111")
            if (SelectCity().mBinding != null) {
                Log.i("overlayThread", SelectCity().mBinding.overlay.visibility.toString())
                SelectCity().mBinding.overlay.gone()
            }
        }
    }

    /**
     * Reuses the lettered row layout but always hides the header, since filtered results mix
     * letter groups.
     */
    class SearchCityListAdapter(context: SelectCity?, val cities: List<CityEntity>?) : BaseAdapter() {

        val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int {
            return cities?.size ?: 0
        }

        override fun getItem(position: Int): Any {
            return cities!![position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v: View
            val holder: ViewHolder
            if (null == convertView) {
                holder = ViewHolder()
                v = inflater.inflate(com.valroren.main.R.layout.city_list_item_layout, null)
                holder.keyTv = v.findViewById(com.valroren.main.R.id.city_key_tv)
                holder.nameTv = v.findViewById(com.valroren.main.R.id.city_name_tv)
                v.tag = holder
            } else {
                v = convertView
                holder = v.tag as ViewHolder
            }

            val city = cities!![position]
            holder.keyTv!!.visibility = View.GONE
            holder.nameTv!!.text = city.name

            return v
        }

        inner class ViewHolder {
            var keyTv: TextView? = null
            var nameTv: TextView? = null
        }

    }

    /**
     * Supplies empty CreationExtras to view-model factories instead of the activity's defaults.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * 将索引键转换为显示用的字母，"0" 和 "1" 显示为 "#"
     */
    fun getAlpha(key: String): String {
        when (key) {
            "0" -> {
                return "#"
            }
            "1" -> {
                return "#"
            }
        }
        return key
    }


    /**
     * 隐藏软键盘
     */
    fun hideSoftInput(mToken: IBinder?) {
        // A null token, when no window is attached, skips the call.
        if (mToken != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(mToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // The no-argument Handler binds to the calling thread's looper, so the overlay hides
        // posted below run on the thread that calls initData.
        handler = Handler()
        // 初始化搜索列表
        searchCityListAdapter = SearchCityListAdapter(this, searchCityList)
        mBinding.searchCityLv.adapter = searchCityListAdapter

        // Fills the lists in place; the adapters created next hold these same list objects.
        initTotalCityList()

        cityListAdapter = CityListAdapter(this, totalCityList, hotCityList)
        mBinding.totalCityLv.adapter = cityListAdapter
        mBinding.totalCityLv.setOnScrollListener(this)
        mBinding.totalCityLv.onItemClickListener = SelectCityItemClickListener(this, 0)
        /** 初始化所有城市ListView和字母列表的触摸滑动事件  */
        // 设置字母导航触摸监听
        mBinding.totalCityLettersLv.setOnTouchingLetterChangedListener(object :
            LetterListView.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String?) {
                isScroll = false
                // A letter with no group in alphaIndexer returns without moving the list or
                // showing the overlay.
                val position: Int = alphaIndexer[s] ?: return

                mBinding.totalCityLv.setSelection(position)
                mBinding.overlay.text = s
                mBinding.overlay.visibility = View.VISIBLE
                // Cancelling the pending hide before posting restarts the 700 ms timer, so while
                // letters keep changing the overlay stays up until 700 ms after the last change.
                handler!!.removeCallbacks(overlayThread)
                //延迟700毫秒后执行，让overlay为不可见
                handler!!.postDelayed(overlayThread, 700)
            }

        })

        // Must follow the adapter setup; onScroll stays inert until this sets mReady.
        initOverlay()
        // Installs the location listener and requests location permission.
        initLocation()
    }

    override fun initListener() {
        mBinding.searchCityLv.onItemClickListener = SelectCityItemClickListener(this, 1)
        mBinding.searchLocateContentEt.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Every edit reruns the filter on the trimmed, lowercased text; for example, "  BJ
                // " becomes "bj". Only the query is lowercased, not the stored city fields.
                override fun afterTextChanged(s: Editable) {
                    val str = mBinding.searchLocateContentEt.text.toString()
                    // 去掉首尾空白字符（<= ' '）后转为小写
                    val result = str.trim { it <= ' ' }.lowercase(Locale.getDefault())

                    setSearchCityList(result)
                }

            })
            // The IME search action hides the keyboard and filters again. Returning true consumes
            // it; other actions return false so default handling continues.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(mBinding.searchLocateContentEt.windowToken)
                    val str = mBinding.searchLocateContentEt.text.toString()
                    // 去掉首尾空白字符（<= ' '）后转为小写
                    val result = str.trim { it <= ' ' }.lowercase(Locale.getDefault())

                    setSearchCityList(result)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * An empty query restores the full list and the letter bar. Any other query collects
     * curCityList entries whose name, pinyin or first contains it as a substring, and toggles
     * between the results list and the no-result text.
     */
    private fun setSearchCityList(searchString: String) {
        searchCityList.clear()
        if (TextUtils.isEmpty(searchString)) {
            mBinding.totalCityLv.visible()
            mBinding.totalCityLettersLv.visible()
            mBinding.searchCityLv.gone()
            mBinding.noSearchResultTv.gone()
        } else {
            mBinding.totalCityLv.gone()
            mBinding.totalCityLettersLv.gone()
            val cityListSize = curCityList.size // 城市列表总数
            for (i in 0 until cityListSize) {
                val city = curCityList[i]
                if (city.name!!.contains(searchString)
                    || city.pinyin?.contains(searchString)!!
                    || city.first?.contains(searchString)!!
                ) {
                    searchCityList.add(city)
                }
            }

            // The result count alone chooses between the results list and the no-result message.
            if (searchCityList.size != 0) {
                mBinding.searchCityLv.visible()
                mBinding.noSearchResultTv.gone()
            } else {
                mBinding.searchCityLv.gone()
                mBinding.noSearchResultTv.visible()
            }
            searchCityListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        // Location startup consists only of the permission request and its listener.
        requirePermission()

    }

    /**
     * 初始化Overlay
     */
    private fun initOverlay() {
        mReady = true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Transparent status and navigation bars, with dark status-bar icons for a light
        // background.
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarColor(R.color.transparent)
        mImmersionBar.navigationBarColor(R.color.transparent)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()
    }

    /**
     * 初始化所有城市数据
     */
    fun initTotalCityList() {
        // Clears all three lists first so a repeat call does not duplicate entries.
        hotCityList.clear()
        totalCityList.clear()
        curCityList.clear()
        val builder = StringBuilder()
        val assetManager = assets
        // On a read failure the error is only logged; the text read so far is then parsed, and a
        // JSONException from that is caught below, leaving the lists as filled up to that point.
        try {
            val reader = BufferedReader(InputStreamReader(assetManager.open(CityFileName)))
            while (true) {
                val line = reader.readLine() ?: break
                builder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val str = builder.toString()
        try {
            val jsonArray = JSONArray(str)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                // Each top-level object needs "letter" and a "data" array of objects with
                // "cityName" and "cityCode". A missing field throws and stops parsing, keeping the
                // cities added before it.
                val letter: String = jsonObject.getString("letter")
                val dataJsonArray: JSONArray = jsonObject.getJSONArray("data")
                for (j in 0 until dataJsonArray.length()) {
                    val dataJsonObj = dataJsonArray.getJSONObject(j)
                    val cityName: String = dataJsonObj.getString("cityName")
                    val cityCode: String = dataJsonObj.getString("cityCode")
                    val city = CityEntity()
                    city.key = letter
                    city.name = cityName
                    // pinyin and first default to the name and the letter, so searching by name
                    // works even without user-service data.
                    city.pinyin = cityName
                    city.first = letter
                    city.cityCode = cityCode

                    // When the user service has city info, an item whose ext_name, minus "市",
                    // equals cityName overrides pinyin, prefix and code; if several items match,
                    // the last one wins.
                    val cityInfo = UserServiceProvider.getUserService().cityInfo
                    cityInfo?.data?.forEach {
                        if (it.ext_name?.replace("市", "") == cityName) {
                            city.pinyin = it.pinyin
                            city.first = it.pinyin_prefix
                            city.cityCode = it.id
                        }
                    }

                    // The "热门" group goes only to the hot grid. Keys "0" and "1" stay in
                    // totalCityList but are kept out of search.
                    if (letter == "热门") {
                        hotCityList.add(city)
                    } else {
                        if (city.key != "0" && city.key != "1") {
                            curCityList.add(city)
                        }
                        totalCityList.add(city)
                    }
                }

            }

            // Records the index where each key group starts; the first entry is compared with " ".
            // For keys [0, 1, A, A, B], "#" maps to 0 and is then overwritten with 1, "A" maps to
            // 2 and "B" to 4.
            var sortStr: String
            val length: Int = totalCityList.size
            for (i in 0 until length) {
                sortStr = totalCityList[i].key ?: ""
                val before: String? = if (i - 1 >= 0) {
                    totalCityList[i - 1].key
                } else {
                    " "
                }
                if (before != sortStr) {
                    val s: String = getAlpha(sortStr)
                    alphaIndexer[s] = i
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()
        // Location restarts on every resume; the listener stops the client again after a fix or an
        // error.
        LocationUtil.instance.startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared client so it does not keep locating after the screen is gone.
        val locationClient = LocationUtil.instance.locationClient
        locationClient?.stopLocation()
    }

    /** 监听ListView滚动  */
    override fun onScroll(
        view: AbsListView?,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        // The overlay follows the list only during user-driven scrolling, not programmatic jumps.
        if (!isScroll) {
            return
        }
        if (mReady) {
            // Shows the letter of the first visible row's entry, then restarts the 700 ms hide
            // timer.
            val key = totalCityList[firstVisibleItem].key
            val str: String = getAlpha(key!!)

            mBinding.overlay.text = str
            mBinding.overlay.visibility = View.VISIBLE
            handler!!.removeCallbacks(overlayThread)
            handler!!.postDelayed(overlayThread, 700)
        }
    }

    /**
     * Fling or touch scroll counts as scrolling; idle clears the flag.
     */
    override fun onScrollStateChanged(view: AbsListView?, state: Int) {
        // 手指拖动或惯性滑动时视为正在滚动
        isScroll = if (state != AbsListView.OnScrollListener.SCROLL_STATE_FLING
            && state != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
        ) {
            false
        } else {
            true
        }
    }


    /**
     * Matches the given name, as is or with "市" removed, against each entry in totalCityList; for
     * example, "杭州市" matches "杭州". On a match, it returns the passed name with the matched entry's
     * code under result code 10002 and finishes. With no match nothing happens. The loop keeps
     * running after finish, so a later match would replace the result.
     */
    fun toCity(e: CityEvent) {
        totalCityList.forEach { city ->
            if (e.cityEntity.name == city.name
                || e.cityEntity.name?.replace("市", "") == city.name
            ) {
                val intent = Intent()
                intent.putExtra("cityName", e.cityEntity.name)
                intent.putExtra("cityCode", city.cityCode)
                setResult(10002, intent)
                finish()
            }
        }

    }

    /**
     * Only a true flag re-runs the permission request and listener setup.
     */
    fun toLocation(e: LocationEvent) {
        if (e.str) {
            isShow = e.str
            requirePermission()
        }
    }

    /**
     * 请求权限
     *
     */
    private fun requirePermission() {
        // The listener is set before the permission request, so a fix started after grant is
        // delivered here. An errorCode of 0 stores the location, stops the client, strips "市" and
        // shows the name. Any other code marks status 1 for the retry row. A null location is
        // ignored.
        LocationUtil.instance.locationClient?.setLocationListener { location ->
            if (location != null) {
                if (location.errorCode == 0) {
                    LocationUtil.instance.lastLocation = location
                    LocationUtil.instance.locationClient?.stopLocation()
                    locationCity = location.city.replace("市", "")
                    locationCityCode = location.cityCode
                    curSelCity = locationCity

                    cityListAdapter!!.locationCityName = locationCity ?: ""
                    cityListAdapter!!.locationCityCode = locationCityCode ?: ""
                    cityListAdapter!!.notifyDataSetChanged()
                } else {
                    LocationUtil.instance.locationClient?.stopLocation()
                    cityListAdapter!!.locationStatus = 1
                    cityListAdapter!!.notifyDataSetChanged()
                }
            }
        }
        // If permission is granted, location starts. If not, a tip is shown, the client is stopped
        // and the location row switches to retry.
        XXPermissions.with(this).run {
            permission(PermissionLists.c())
            permission(PermissionLists.b())
            interceptor(PermissionInterceptor())
            request { _, allGranted ->
                if (allGranted) {
                    LocationUtil.instance.startLocation()
                } else {
                    TipsToast.showTips(R.string.default_agree_permission)
                    LocationUtil.instance.locationClient?.stopLocation()
                    cityListAdapter?.run {
                        locationStatus = 1
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun hideOverlay(activity: SelectCity) = activity.mBinding.overlay.gone()

        @JvmStatic
        fun onTotalItemClick(activity: SelectCity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // 前两项为定位和热门城市
            if (position > 1) {
                val city = activity.totalCityList[position]
                activity.toCity(CityEvent(city))
            }
        }

        @JvmStatic
        fun onSearchItemClick(activity: SelectCity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val city = activity.searchCityList[position]
            activity.toCity(CityEvent(city))
        }
    }

}
