/*
 * Lists candidate navigation routes and reports the one the user taps. On each click, the adapter
 * looks up the route's number in selectionState.routeMap by pathid, using 0 when it is absent. It
 * passes that number with the path to onRouteSelected. In single-select mode it first records the
 * tapped pathid and redraws every row, so that bindItem outlines only that row.
 */
package com.valroren.main.ui.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.navi.model.AMapNaviPath
import com.valroren.common.R
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.main.databinding.ItemRouteAdapterBinding
import com.valroren.main.ui.order.OrderRouteSelectionState
import com.valroren.main.utils.NaviUtil

class OrderRouteAdapter(
    activity: BaseMvvmActivity<*, *>,
    val onRouteSelected: (routeId: Int, route: AMapNaviPath) -> Unit,
    val singleSelect: Boolean = false
) : BaseRecyclerViewAdapter<AMapNaviPath, ItemRouteAdapterBinding>() {

    val selectionState = OrderRouteSelectionState()
    /**
     * Changed only by clicks in single-select mode, and compared with each item's pathid in
     * bindItem.
     */
    var selectedPathId: Long = 0

    init {
        // routeMap starts empty, so every click reports route id 0 until a caller fills the map.
        selectionState.routeMap = emptyMap()
        onItemClickListener = { _, position ->
            val item = dataList[position]
            if (singleSelect) {
                selectedPathId = item.pathid
                // All rows are rebound because the position of the previously outlined row isn't
                // kept.
                notifyDataSetChanged()
            }
            onRouteSelected.invoke(selectionState.routeMap[item.pathid] ?: 0, item)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = ItemRouteAdapterBinding.inflate(inflater, parent, false)

    override fun bindItem(holder: BaseBindViewHolder, item: AMapNaviPath, position: Int) {
        val binding = holder.getBinding<ItemRouteAdapterBinding>()
        val distance = NaviUtil.formatDistance(item.allLength) + NaviUtil.distanceUnit(item.allLength)
        val time = when {
            // Zero or negative times show 0秒.
            item.allTime <= 0 -> "0秒"
            else -> {
                // allTime is split as seconds. For example, 3725 gives hours 1, minutes 2 and
                // seconds 5 and shows 1小时2分钟; seconds are dropped once hours are shown.
                val hours = item.allTime / 3600
                val minutes = (item.allTime % 3600) / 60
                val seconds = item.allTime % 60
                when {
                    hours > 0 -> "${hours}小时${if (minutes > 0) "${minutes}分钟" else ""}"
                    // Under an hour, 125 shows 2分5秒, while exactly 120 shows 2分钟, so the unit
                    // still reads as minutes.
                    minutes > 0 -> "${minutes}分${if (seconds > 0) "${seconds}秒" else "钟"}"
                    else -> "${seconds}秒"
                }
            }
        }
        binding.apply {
            tvRouteTime.text = time
            tvRouteKm.text = distance
            tvRouteTrafficLightCount.text = item.trafficLightCount.toString()
            tvRoutePrice.text = "￥" + item.tollCost

            // Keeps its space in the layout when there is no toll
            tvRoutePrice.visibility = if (item.tollCost == 0) View.INVISIBLE else View.VISIBLE
            tvRouteLabel.text = item.labels

            // Every row sets its background explicitly, because reused holders would otherwise
            // keep a previous row's outline.
            if (selectedPathId == item.pathid) {
                clRouteItem.setBackgroundResource(R.drawable.shape_ffffff_3d486d_line_radius4)
            } else {
                clRouteItem.setBackgroundResource(R.drawable.shape_ffffff_radius4)
            }
        }
    }
}
