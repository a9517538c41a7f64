/*
 * Turns a callback argument into one of six actions, chosen by the selector `a`: a resolver call,
 * an activity result, rebuilding the city tabs, or one of three adapter click handlers. At
 * construction the instance captures its target object `c` and an integer `b`, which it uses as a
 * position or value. When invoked, the selected branch casts both `c` and the incoming argument to
 * the types it needs. The selector and target must therefore be paired correctly, or the cast
 * throws ClassCastException.
 */
package androidx.room

import android.view.View
import com.valroren.common.model.Location
import com.valroren.main.ui.controlroom.adapter.ControlRoomSearchListAdapter
import com.valroren.main.ui.order.OrderDetailV2Activity
import com.valroren.main.ui.order.OrderIndexActivity
import com.valroren.main.ui.order.adapter.CitySelectionAdapter
import com.valroren.main.ui.order.adapter.OrderListAdapter

class b(
    @JvmField val b: Int,
    @JvmField val a: Int,
    @JvmField val c: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes the selector at 2, so this instance always takes the city-list branch for the given
     * activity.
     */
    constructor(b: Int, activity: OrderIndexActivity) : this(b, 2, activity)

    override fun invoke(p0: Any?): Any? {
        // Branches 0 and 1 return whatever their delegate returns, and every other branch returns
        // Unit.
        return when (this.a) {
            0 -> AmbiguousColumnResolver.a(this.c as ArrayList<Any?>, this.b, p0 as List<Any?>?)
            1 -> OrderDetailV2Activity.onResult(
                this.c as OrderDetailV2Activity,
                this.b,
                p0 as Boolean
            )
            2 -> {
                // A null list takes the else path and only shows a toast, leaving the current tabs
                // and locations untouched.
                val location = p0 as List<Location>?

                val activity = this.c as OrderIndexActivity
                if (location != null) {

                    // A synthetic leading entry carrying this.b is prepended ahead of the fetched
                    // locations, and its category_list later seeds the pick-up tabs.
                    val staticDirectlyOrderLocation = Location(
                        null,
                        emptyList(),
                        this.b,
                        "",
                        null,
                        null,
                        -1,
                        null,
                        null,
                        "预约单",
                        null,
                        null,
                        null
                    )

                    val locationList = mutableListOf<Location>()
                    locationList.add(staticDirectlyOrderLocation)
                    locationList.addAll(location.toMutableList())
                    activity.locations = locationList

                    val cityTabs = activity.mBinding.tabIndex
                    // The listener is detached before the tabs are cleared and rebuilt, so
                    // removing, adding and selecting tabs do not fire cityTabListener, and it is
                    // reattached after rebuilding.
                    cityTabs.removeOnTabSelectedListener(activity.cityTabListener)
                    cityTabs.removeAllTabs()
                    // Entries with id 0 reset activity.cityCode to empty and are renamed. Entries
                    // whose name is null or blank get no tab, so tab indexes can drift from list
                    // indexes: for [synthetic, blank, X] only two tabs are made, and X is tab 1
                    // but list index 2.
                    locationList.toMutableList().forEach {
                        if (it.id == 0) {
                            activity.cityCode = ""
                            it.name = "全部机场单"
                        }
                        if (it.name?.ifBlank { null } != null) {
                            val tab = cityTabs.newTab()
                            tab.text = it.name
                            tab.tag = it.code
                            cityTabs.addTab(tab)
                        }
                    }

                    if (cityTabs.tabCount > 0) {
                        // The first tab is selected while the listener is detached, so this
                        // selection does not trigger a city change.
                        cityTabs.getTabAt(0)?.select()

                        if (cityTabs.tabCount > 0) {
                            cityTabs.post(
                                androidx.core.content.res.b(
                                    0,
                                    1,
                                    cityTabs
                                )
                            )
                            cityTabs.setScrollPosition(0, 0f, true)
                        }
                    }
                    cityTabs.addOnTabSelectedListener(activity.cityTabListener)
                    // The pick-up tabs always come from the synthetic entry's categories,
                    // whichever city tab ends up selected.
                    activity.setupPickUpTabs("全部预约单", staticDirectlyOrderLocation.category_list)
                } else activity.showToast("未获取到城市数据")
                Unit
            }
            3 -> {
                (this.c as CitySelectionAdapter).certifyCallback?.invoke(p0 as View, this.b)
                Unit
            }
            4 -> {
                (this.c as OrderListAdapter).actionListener?.invoke(p0 as View, this.b)
                Unit
            }
            else -> {
                (this.c as ControlRoomSearchListAdapter).statusHandler?.invoke(
                    p0 as View,
                    this.b
                )
                Unit
            }
        }
    }
}
