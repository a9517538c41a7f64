/*
 * Computes per-item offsets and draws a bar under each item for a RecyclerView. getItemOffsets and
 * onDraw use the same span count and last-row test, so an item that gets no bottom gap also gets
 * no bar. Bounds, size, color and both flags are read on every layout or draw pass, so changes
 * apply on the next pass.
 */
package com.valroren.framework.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距与分割线：每项四周留 setDividerBounds 的边距，项与项之间留 size 并以 color 绘制（color 为 0 不绘制）；
 * 网格布局时列与列之间也留 size。
 */
class NormalItemDecoration @JvmOverloads constructor(
    @ColorInt var color: Int = 0,
    var size: Int = 0
) : RecyclerView.ItemDecoration() {

    /** 最后一行之后也留间距 */
    var includeLast = false

    /** 分割线透明度跟随所在项 */
    var zoomByAlpha = false

    private val bounds = Rect()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setDividerBounds(left: Int, top: Int, right: Int, bottom: Int) {
        bounds.set(left, top, right, bottom)
    }

    /**
     * Any layout manager other than GridLayoutManager counts as a single column.
     */
    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    /**
     * The last row is the trailing (itemCount-1)%spanCount+1 positions: with 7 items in 3 columns,
     * 6%3+1 = 1, so only position 6; with 6 items, 5%3+1 = 3, so positions 3 to 5.
     */
    private fun isLastRow(position: Int, itemCount: Int, spanCount: Int) =
        position >= itemCount - ((itemCount - 1) % spanCount + 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Returning here leaves outRect as it was passed in.
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        // Taking the column as position % spanCount matches the layout only when every item spans
        // one column.
        val column = position % spanCount
        val gap = if (isLastRow(position, state.itemCount, spanCount) && !includeLast) 0 else size
        // The horizontal split keeps the columns equally wide: with 3 columns and size 30,
        // left/right are 0/20, 10/10 and 20/0, so neighbouring gaps add up to 30 and each item
        // gives up 20. The top bound goes only on the first row, the bottom bound under every
        // item.
        outRect.set(
            bounds.left + column * size / spanCount,
            if (position < spanCount) bounds.top else 0,
            bounds.right + size - (column + 1) * size / spanCount,
            bounds.bottom + gap
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (color == 0 || size <= 0) return
        val spanCount = spanCount(parent)
        val itemCount = state.itemCount
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || (isLastRow(position, itemCount, spanCount) && !includeLast)) continue
            // The color is reset on every pass because the alpha set for the previous child would
            // otherwise carry over.
            paint.color = color
            // For example, a color alpha of 255 and a child alpha of 0.5 give 127.
            if (zoomByAlpha) paint.alpha = (Color.alpha(color) * child.alpha).toInt()
            // The bar starts below the bottom bound and follows translationY, so it moves with
            // animating items; it spans only the child's width.
            val top = child.bottom + bounds.bottom + child.translationY
            c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + size, paint)
        }
    }}
