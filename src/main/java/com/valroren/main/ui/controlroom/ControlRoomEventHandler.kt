/*
 * Handles three control-room list callbacks, chosen by kind. Kind 0 observes the view model's copy
 * result for an order id. Kind 1 removes the order named by a control event while keeping the
 * scroll position. Any other kind loads a page of orders into the adapter. Branches other than 0
 * dereference binding with !!, so they must run while the fragment's view binding is set.
 */
package com.valroren.main.ui.controlroom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valroren.common.event.ControlEvent
import com.valroren.common.model.OrderDetail

class ControlRoomEventHandler(val fragment: ControlRoomFragment, val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val orderId = p1 as Int
				val resultCallback = androidx.room.h(23)
				fragment.mViewModel.copyOrderInfo(orderId, 3).observe(fragment) {
					resultCallback.invoke(it)
				}
			}
			1 -> {
				val event = p1 as ControlEvent
				when {
					// Operation 1 applies only to list type 1, and operation 2 only to types 2 and
					// 3; any other operation type passes through.
					event.operationType == 1 && fragment.type != 1 -> return Unit
					event.operationType == 2 && (fragment.type == 2 || fragment.type == 3).not() ->
						return Unit
				}
				val index = fragment.mAdapter.items.indexOfFirst { it?.id == event.orderId }
				if (index == -1) {
					fragment.onRefresh(fragment.binding!!.refreshLayout)// 走兜底刷新机制，刷新下列表
				} else {
					val recyclerView = fragment.binding!!.rvList
					val lm = recyclerView.layoutManager as? LinearLayoutManager
					// The anchor is captured before removal. For example, removing index 2 while
					// index 5 is first visible moves the anchor to 4 with the same pixel offset,
					// so the visible rows do not jump.
					var firstVisible = lm?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
					val topOffset = lm?.findViewByPosition(firstVisible)?.top ?: 0
					if (index < fragment.mAdapter.items.size) {
						fragment.mAdapter.items.removeAt(index)
						fragment.mAdapter.notifyItemRemoved(index)
					}
					// Keep the list at the same visible position after the removal
					if (firstVisible != RecyclerView.NO_POSITION) {
						if (index < firstVisible) {
							firstVisible--
							if (firstVisible < 0) firstVisible = 0
						}
						lm?.scrollToPositionWithOffset(firstVisible, topOffset)
					}
					fragment.updateEmptyView()
				}
			}
			else -> {
				val list = (p1 as List<OrderDetail>?)?.toList() ?: emptyList()
				val existingOrderNos = fragment.mAdapter.items.mapNotNull { it?.order_number }.toSet()
				val dedupedList = mutableListOf<OrderDetail>()
				for (item in list) {
					if (item.order_number !in existingOrderNos) {
						dedupedList.add(item)
					}
				}
				// Page 1 replaces the list with all results. Later pages append only orders whose
				// order_number is not already shown, so a shifted page adds no duplicates.
				if (fragment.page == 1) {
					fragment.mAdapter.setData(list)
					fragment.binding!!.refreshLayout.finishRefresh()
				} else {
					fragment.mAdapter.addData(dedupedList)
					fragment.binding!!.refreshLayout.finishLoadMore()
				}
				fragment.updateEmptyView()
			}
		}
		return Unit
	}
}
