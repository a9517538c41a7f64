/*
 * Slide-to-confirm control. It draws a rounded red track with a white thumb, lets the user drag
 * the thumb, and calls Callback.slideChange when the thumb is released near the right end. offset
 * is the thumb's left edge. Touch events update offset, and every event ends in invalidate so
 * onDraw redraws from the new value.
 */
package com.valroren.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.valroren.common.R

/**
 * 滑动确认：把滑块拖到最右端触发回调，松手后滑块回到起点
 */
class SlideChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface Callback {
        fun slideChange()
    }

    private var callback: Callback? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var offset = 0f
    private var dragging = false

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * The thumb is as wide as the view is tall; for example, a 60 px tall view has a 60 px thumb.
     */
    private val thumbWidth: Float get() = height.toFloat()

    override fun onDraw(canvas: Canvas) {
        // Half the height as corner radius makes the ends of the track and the thumb fully round.
        val radius = height / 2f
        paint.color = ContextCompat.getColor(context, R.color.color_red_main)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = Color.WHITE
        rect.set(offset, 0f, offset + thumbWidth, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val max = width - thumbWidth
        when (event.actionMasked) {
            // Dragging starts only if the press lands at or left of the thumb's right edge. At
            // offset 0, that means on the thumb itself.
            MotionEvent.ACTION_DOWN -> dragging = event.x <= offset + thumbWidth
            // Keeps the thumb centered under the finger and inside the track. For example, width
            // 300 and height 60 give max 240; a finger at x 290 gives 260, which is clamped to
            // 240.
            MotionEvent.ACTION_MOVE -> if (dragging) offset = (event.x - thumbWidth / 2).coerceIn(0f, max)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a real release counts, never a cancel, and only at 90% of the way or more.
                // With max 240, offset must be at least 216.
                if (dragging && event.actionMasked == MotionEvent.ACTION_UP && offset >= max * 0.9f) callback?.slideChange()
                dragging = false
                // The thumb jumps back to the start after every release or cancel.
                offset = 0f
            }
        }
        invalidate()
        // Consumes every event so that the view keeps receiving the rest of the gesture after the
        // press.
        return true
    }
}
