/*
 * Grid view meant to sit inside a scrolling layout: it measures tall enough to show every row.
 */
package com.valroren.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * 嵌套在滚动布局中的 GridView：展开全部行，不自己滚动
 */
class ScrollWithGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST with Int.MAX_VALUE shr 2, the largest size a MeasureSpec can hold, lets the grid
        // take as much height as all of its rows need.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
