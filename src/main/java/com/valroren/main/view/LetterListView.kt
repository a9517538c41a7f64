/*
 * Draws a vertical strip of 27 index entries, "#" then A to Z, and maps touches onto them.
 * Measuring sizes each row at 1.5 times the text size. Drawing splits whatever height the view
 * received evenly among the rows. Touch handling maps a y position onto that same split,
 * highlights the chosen row and tells the listener only when the row changes.
 */
package com.valroren.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * 城市列表右侧的字母索引条，按下或滑动时回调当前触摸的字母
 */
class LetterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String?)
    }

    private val letters = arrayOf("#") + ('A'..'Z').map { it.toString() }
    private var listener: OnTouchingLetterChangedListener? = null
    /**
     * Index of the highlighted row; -1 means none.
     */
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }
    private val cellHeight = (paint.textSize * 1.5f).toInt()

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize((paint.textSize * 2).toInt() + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(cellHeight * letters.size + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val singleHeight = (height - paddingTop - paddingBottom).toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == choose) Color.parseColor("#3F7CFF") else Color.parseColor("#666666")
            paint.isFakeBoldText = i == choose
            // The baseline sits half the text size below the row's middle, which roughly centres
            // the glyphs.
            val y = paddingTop + singleHeight * i + (singleHeight + paint.textSize) / 2
            canvas.drawText(letter, width / 2f, y, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // toInt truncates toward zero: with 540 px of content, a y 45 px below the top gives
        // 45/540*27 = 2.25, index 2, "B".
        val index = ((event.y - paddingTop) / (height - paddingTop - paddingBottom) * letters.size).toInt()
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                invalidate()
            }
            else -> if (index != choose && index in letters.indices) {
                choose = index
                listener?.onTouchingLetterChanged(letters[index])
                invalidate()
            }
        }
        // Consuming every event keeps the whole gesture coming to this view, including moves
        // outside the strip.
        return true
    }
}
