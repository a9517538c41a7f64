/*
 * Text view that shows pieces of text, each with its own color and absolute size, inside one
 * SpannableString. The XML constructor can style two pieces from attributes. setDurationText and
 * setColorSizeText build a ColorSizeData list, join the contents, then walk the list with running
 * start and end offsets to span each piece. AbsoluteSizeSpan gets pixels; the runtime methods
 * convert sp through DisplayUtil.spToPx.
 */
package com.valroren.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

import com.valroren.common.R
import com.valroren.framework.utils.DisplayUtil

class ColorSizeTextView : AppCompatTextView {

    /**
     * There is only this two-argument constructor, so the view can come from XML but not from a
     * Context alone.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ColorSizeTextView)
        val color1 = a.getColor(R.styleable.ColorSizeTextView_colorSizeTextView_textColor1,
            Color.BLACK)
        // getDimension returns pixels, and the 12f fallback is used as 12 pixels, not 12sp.
        val textSize1 = a.getDimension(R.styleable.ColorSizeTextView_ColorSizeTextView_textSize1, 12f)
        val textContent1 = a.getString(R.styleable.ColorSizeTextView_ColorSizeTextView_textContent1)
        val color2 = a.getColor(R.styleable.ColorSizeTextView_ColorSizeTextView_textColor2,
            Color.BLACK)
        val textSize2 = a.getDimension(R.styleable.ColorSizeTextView_ColorSizeTextView_textSize2, 12f)
        val textContent2 = a.getString(R.styleable.ColorSizeTextView_ColorSizeTextView_textContent2)
        val isLayoutColorSizeTextView =
            a.getBoolean(R.styleable.ColorSizeTextView_ColorSizeTextView_isLayout, false)
        // Styling runs only when isLayout is true; otherwise the attributes are read but the view
        // keeps its ordinary text.
        if (isLayoutColorSizeTextView) {
            val stringBuilder = "$textContent1$textContent2"
            val style = SpannableString(stringBuilder)
            val styleSpan = StyleSpan(Typeface.BOLD)
            var textSizeSpan = AbsoluteSizeSpan(textSize1.toInt())
            // With isLayout set, both content attributes are required, since this !! and the one
            // for the second piece throw on null. The first piece gets its size, color and bold
            // over [0, len1).
            style.setSpan(textSizeSpan, 0, textContent1?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            var colorSpan = ForegroundColorSpan(color1)
            style.setSpan(colorSpan, 0, textContent1.length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            style.setSpan(styleSpan, 0, textContent1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            //设置样式风格样式
            val styleSpan2 = StyleSpan(Typeface.ITALIC)
            // The second piece takes [len1, len1 + len2) with its own size, color and italic; for
            // "12" and "分钟" the spans are 0..2 and 2..4.
            textSizeSpan = AbsoluteSizeSpan(textSize2.toInt())
            style.setSpan(textSizeSpan, textContent1.length,
                textContent1.length + textContent2?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            colorSpan = ForegroundColorSpan(color2)
            style.setSpan(colorSpan, textContent1.length,
                textContent1.length + textContent2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            style.setSpan(styleSpan2, textContent1.length, textContent1.length + textContent2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = style
            a.recycle()
        }
    }

    /**
     * t is read as seconds and divided down with integer division, so 59 gives 0 分钟. Below 60
     * minutes it shows minutes and 分钟; otherwise hours and the remaining minutes. For example,
     * 3900 is 65 minutes, shown as 1 小时 5 分钟, with numbers at 22sp and units at 12sp.
     */
    fun setDurationText(t: Int, @ColorInt textColor: Int) {
        val details = ArrayList<ColorSizeData>()
        val minutes = t / 60
        if (minutes < 60) {
            details.add(ColorSizeData(textColor, DisplayUtil.spToPx(22f), "$minutes"))
            details.add(ColorSizeData(textColor, DisplayUtil.spToPx(12f), "分钟"))
        } else {
            val hour = minutes / 60
            val minute = minutes % 60

            details.add(ColorSizeData(textColor, DisplayUtil.spToPx(22f), "$hour"))
            details.add(ColorSizeData(textColor, DisplayUtil.spToPx(12f), "小时"))

            details.add(ColorSizeData(textColor, DisplayUtil.spToPx(22f), "$minute"))
            details.add(ColorSizeData(textColor, DisplayUtil.spToPx(12f), "分钟"))
        }
        var text = ""
        details.forEach {
            text += it.content
        }
        val strBuild = SpannableString(text)
        var end = 0
        var start = 0
        // start trails end by one piece: each step adds the previous length to start and the
        // current length to end. For 1, 小时, 5, 分钟 the spans are 0..1, 1..3, 3..4 and 4..6.
        details.forEachIndexed { index, data ->
            end += data.content?.length!!
            if (index > 0) {
                start += details[index - 1].content?.length!!
            }
            strBuild.setSpan(AbsoluteSizeSpan(data.size),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            strBuild.setSpan(ForegroundColorSpan(data.color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(strBuild)
    }

    /**
     * 设置含相同颜色但字号不同的字符
     */
    fun setColorSizeText(content: String, textSize1: Float, text2: String?, textSize2: Float,@ColorInt textColor: Int) {
        // Both pieces share textColor, and sizes given in sp become pixels. With content "35" and
        // text2 "分钟" the spans are 0..2 and 2..4. A null text2 makes the !! in the loop throw.
        val details = ArrayList<ColorSizeData>()
        details.add(ColorSizeData(textColor, DisplayUtil.spToPx(textSize1), content))
        details.add(ColorSizeData(textColor, DisplayUtil.spToPx(textSize2), text2))
        var total = ""
        details.forEach {
            total += it.content
        }
        val strBuild = SpannableString(total)
        var end = 0
        var start = 0
        details.forEachIndexed { index, data ->
            end += data.content?.length!!
            if (index > 0) {
                start += details[index - 1].content?.length!!
            }
            strBuild.setSpan(AbsoluteSizeSpan(data.size),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            strBuild.setSpan(ForegroundColorSpan(data.color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(strBuild)
    }

    /**
     * One piece: an ARGB color, a size in pixels for AbsoluteSizeSpan and its text; both span
     * loops need content to be non-null.
     */
    class ColorSizeData(val color : Int, val size : Int, val content : String?)
}
