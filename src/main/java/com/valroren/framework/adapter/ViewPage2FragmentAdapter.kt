/*
 * ViewPager2 adapter that serves pages from the fragments map, keyed by page position.
 */
package com.valroren.framework.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的页面：fragments 以位置为键
 */
class ViewPage2FragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    var fragments: SparseArray<Fragment> = SparseArray()

    /**
     * The page count is the number of entries, so the keys must run from 0 to size - 1 for every
     * page to find a fragment.
     */
    override fun getItemCount(): Int = fragments.size()

    override fun createFragment(position: Int): Fragment = fragments[position]
}
