/*
 * Edit text drawn as a row of itemCount rounded boxes, one typed character centered in each,
 * instead of the usual text and background. The constructor reads the count, colors and sizes from
 * PinView attributes. It also watches the text so the OnCompleteListener is called when the length
 * reaches itemCount. onDraw splits the width evenly between the boxes and redraws from the current
 * text. Every public style setter calls invalidate so the boxes redraw.
 */
package com.valroren.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.valroren.common.R

/**
 * 验证码/号码分格输入框：每格一个字符，输满 itemCount 位时回调 OnCompleteListener
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    interface OnCompleteListener {
        fun onComplete()
    }

    var itemCount: Int = 4
        set(value) {
            field = value
            invalidate()
        }
    var lineColor: Int = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }
    var borderColor: Int = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Spacing, radius and stroke width are in pixels and come only from XML attributes.
     */
    private var itemSpacing = 0f
    private var itemRadius = 0f
    private var lineWidth = 2f
    private var listener: OnCompleteListener? = null
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PinView)
        itemCount = a.getInt(R.styleable.PinView_itemCount, itemCount)
        lineColor = a.getColor(R.styleable.PinView_lineColor, lineColor)
        // borderColor starts equal to lineColor, so filled and empty boxes look the same until
        // borderColor is set separately.
        borderColor = lineColor
        // Defaults are 8 dp spacing and 4 dp corner radius, converted to pixels with the screen
        // density.
        itemSpacing = a.getDimension(R.styleable.PinView_itemSpacing, resources.displayMetrics.density * 8)
        itemRadius = a.getDimension(R.styleable.PinView_itemRadius, resources.displayMetrics.density * 4)
        lineWidth = a.getDimension(R.styleable.PinView_lineWidthP, lineWidth)
        a.recycle()
        // The drawn boxes replace the standard background, and no cursor is shown.
        background = null
        isCursorVisible = false
        doAfterTextChanged {
            // Fires on every change that leaves the length exactly at itemCount. For example,
            // typing the 4th of 4 characters fires it, and deleting one then typing it again fires
            // it once more.
            if (it != null && it.length == itemCount) listener?.onComplete()
        }
    }

    fun setOnCompleteListener(listener: OnCompleteListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        // At least one box is always drawn, so an itemCount of 0 cannot cause a division by zero.
        val count = itemCount.coerceAtLeast(1)
        // Example: width 400, no padding, spacing 24 and 4 boxes give (400 - 72) / 4 = 82 px per
        // box.
        val itemWidth = (width - paddingLeft - paddingRight - itemSpacing * (count - 1)) / count
        val content = text?.toString().orEmpty()
        // Reuses the view's own text paint and changes its color and alignment in place.
        val textPaint = paint.apply { color = currentTextColor; textAlign = Paint.Align.CENTER }
        boxPaint.strokeWidth = lineWidth
        for (i in 0 until count) {
            val left = paddingLeft + i * (itemWidth + itemSpacing)
            // The box is inset by lineWidth at the top and bottom so the stroke stays inside the
            // view's height.
            rect.set(left, lineWidth, left + itemWidth, height - lineWidth)
            // Boxes that hold a character use borderColor; empty ones use lineColor.
            boxPaint.color = if (i < content.length) borderColor else lineColor
            canvas.drawRoundRect(rect, itemRadius, itemRadius, boxPaint)
            if (i < content.length) {
                // ascent is negative and descent positive, so subtracting their average moves the
                // baseline so the glyph sits vertically centered in the box.
                val baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(content, i, i + 1, rect.centerX(), baseline, textPaint)
            }
        }
    }
}
