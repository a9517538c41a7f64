/*
 * Wraps one scrollable child inside a ViewPager2 so that drags the child can absorb don't turn
 * pages. On each intercepted event it finds the nearest ViewPager2 ancestor. If the child can
 * scroll along that pager's axis, it blocks parent interception on down and decides on move
 * whether to give it back. It never intercepts itself; it only sets the parents' disallow flag,
 * then defers to FrameLayout.
 */
package com.valroren.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

/***
 * ViewPager2 嵌套控件
 */
class NestedScrollableHost(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    val touchSlop: Int
    /**
     * Location of the last ACTION_DOWN; move deltas are measured from it.
     */
    var initialX = 0f
    var initialY = 0f
    private val parentViewPager: ViewPager2?
        private get() {
            // Climbs the parents until a ViewPager2 or a non-View parent is reached; the search
            // repeats on every access.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }
    /**
     * Only the first child is checked; any others are ignored.
     */
    private val child: View?
        private get() = if (childCount > 0) getChildAt(0) else null

    fun canScroll(delta: Float, @RecyclerView.Orientation orientation: Int): Boolean {
        // A positive delta maps to direction -1, asking whether the child can scroll back toward
        // its start; a delta of 0 gives direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 are RecyclerView's horizontal and vertical values, which ViewPager2's
            // orientation constants share.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // With no ViewPager2 ancestor there is nothing to coordinate.
        val orientation = parentViewPager?.orientation ?: return

        // A child that can't scroll either way leaves the pager in full control.
        if (!canScroll(-1f, orientation) && !canScroll(1f, orientation)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Blocking at down gives the child first claim; a later move can hand control back.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // movement along the pager's axis counts only half
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            // Below the slop the flag set at down stays. With a horizontal pager and touchSlop 8,
            // dx 20 and dy 6 scale to 10 and 6: past the slop and mostly horizontal, so the child
            // is asked about dx.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canScroll(
                            if (isVpHorizontal) dx else dy, orientation
                        )
                    ) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    init {
        // Read once from the system's scaled slop for this context.
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }
}
