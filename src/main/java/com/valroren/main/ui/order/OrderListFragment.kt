/*
 * Sets up a vertical order list with 12dp spacing between rows and fills its adapter with string
 * items. The adapter is created on every initView call, but the RecyclerView is wired to it only
 * when the binding is present.
 */
package com.valroren.main.ui.order

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valroren.framework.base.BaseDataBindFragment
import com.valroren.framework.ext.addSpaceDecoration
import com.valroren.framework.ext.dpToPx
import com.valroren.main.databinding.FragmentOrderListBinding
import com.valroren.main.ui.order.adapter.OrderListAdapter

class OrderListFragment : BaseDataBindFragment<FragmentOrderListBinding>() {

    lateinit var mAdapter: OrderListAdapter

    companion object {
        const val DEFAULT_LIST_ID = 0
    }

    override fun initListener(view: View) {

    }

    override fun initView() {
        arguments?.getInt("id", DEFAULT_LIST_ID)

        mAdapter = OrderListAdapter()

        // If binding is null this whole block is skipped, so the list gets no layout manager, no
        // adapter and no items, even though mAdapter was still created.
        binding?.rvList?.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
            addSpaceDecoration(this, 0, dpToPx(12), true)

            mAdapter.setList(
                mutableListOf(
                    "11", "11", "11", "11", "11",
                    "11", "11", "11", "11", "11",
                    "11"
                )
            )
        }

        mAdapter.onItemClickListener = {
        }

    }
}
