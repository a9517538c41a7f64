/*
 * Title bar that inflates its layout into itself and sets up the left, middle and right parts from
 * TitleBar XML attributes. The left back area finishes the hosting Activity when tapped. The right
 * text can be reached through rightTextView, and the title can be changed with setMiddleText.
 */
package com.valroren.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valroren.common.R
import com.valroren.common.databinding.LayoutTitleBarBinding

/**
 * 标题栏：左侧返回、中间标题、右侧文字或图标
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Attached to this FrameLayout at construction, so every binding view exists before init reads
     * the attributes.
     */
    val binding = LayoutTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    val rightTextView: AppCompatTextView get() = binding.tvRight

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        binding.tvLeft.text = a.getString(R.styleable.TitleBar_leftText)
        binding.tvMiddle.text = a.getString(R.styleable.TitleBar_middleText)
        binding.tvRight.text = a.getString(R.styleable.TitleBar_rightText)
        // Icons are replaced only when the attribute is set; otherwise the layout's own drawables
        // stay.
        if (a.hasValue(R.styleable.TitleBar_leftIcon)) binding.ivLeftIcon.setImageDrawable(a.getDrawable(R.styleable.TitleBar_leftIcon))
        if (a.hasValue(R.styleable.TitleBar_rightIcon)) binding.rightIvIcon.setImageDrawable(a.getDrawable(R.styleable.TitleBar_rightIcon))
        // By default the back area is shown, and the right icon and divider stay hidden unless
        // their flags are true.
        binding.llBackLayer.visibility = if (a.getBoolean(R.styleable.TitleBar_leftVisible, true)) View.VISIBLE else View.GONE
        binding.rightIvIcon.visibility = if (a.getBoolean(R.styleable.TitleBar_rightIconVisible, false)) View.VISIBLE else View.GONE
        binding.dividerLine.visibility = if (a.getBoolean(R.styleable.TitleBar_showDividerLine, false)) View.VISIBLE else View.GONE
        if (a.getBoolean(R.styleable.TitleBar_showStatusBar, false)) {
            // Finds the platform's status bar height by resource name. When it exists, that height
            // becomes top padding so the bar's content sits below the status bar.
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            // setPadding also sets left, right and bottom padding to 0.
            if (id > 0) setPadding(0, resources.getDimensionPixelSize(id), 0, 0)
        }
        a.recycle()
        // 默认返回关闭当前页面
        binding.llBackLayer.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setMiddleText(text: String?) {
        binding.tvMiddle.text = text
    }
}
