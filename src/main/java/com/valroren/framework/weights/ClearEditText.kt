/*
 * An EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties the text when a touch is released over that icon. The init block takes the
 * right drawable from XML or the default resource, gives it bounds, hides it, and registers this
 * view as its own focus listener and text watcher. Those callbacks then show or hide the icon
 * through setClearIconVisible. If another focus listener is set on the view, it replaces this one,
 * and focus changes stop updating mHasFocus and the icon.
 */
package com.valroren.framework.weights

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.valroren.framework.R

open class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs, android.R.attr.editTextStyle),
    View.OnFocusChangeListener, TextWatcher {

    //存放当前EditText右侧小叉
    private var clearIcon: Drawable? = null

    //判断EditText获取到焦点时显示小X
    var mHasFocus = false

    //当EditText获取到焦点以及有字符串的时候，显示右侧小X
    override fun onFocusChange(v: View?, focus: Boolean) {
        // onTextChanged reads this flag, so typing only changes the icon while the field is
        // focused.
        mHasFocus = focus
        if (focus) {
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * Only the right slot changes; the left, top and bottom drawables are passed back unchanged.
     * setCompoundDrawables uses the drawable's existing bounds, so clearIcon must have bounds
     * before it is shown.
     */
    fun setClearIconVisible(visible: Boolean) {
        val right =
            if (visible) clearIcon else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            right,
            compoundDrawables[3]
        )
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /*
     当输入字符的时候，开始动态监听，如果字符串长度大于0，显示右侧小X，否则隐藏
     */
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        if (mHasFocus) {
            // Each text change while focused reloads the default icon, so after the first
            // keystroke the icon is the default one even if XML set another.
            clearIcon = ContextCompat.getDrawable(context, R.mipmap.ic_delete_gray)
            clearIcon?.setBounds(0, 0, clearIcon!!.intrinsicWidth, clearIcon!!.intrinsicHeight)
            setClearIconVisible(text.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable) {}

    /**
     * 将右侧带*X，的bitmap.drawable设置给clearIcon
     */
    init {
        //获得图片资源  CompoundDrawables是一个数组，下标值和方向有关
        clearIcon = compoundDrawables[2]
        //判断是否有设置图片
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, R.mipmap.ic_delete_gray)
        }
        //设置图片的宽高
        clearIcon?.setBounds(0, 0, clearIcon!!.intrinsicWidth, clearIcon!!.intrinsicHeight)
        //默认不显示
        setClearIconVisible(false)
        //设置焦点交换监听
        onFocusChangeListener = this
        //设置输入框里面内容发生改变的时候监听器
        addTextChangedListener(this)
    }

    /**
     * Clears the text when a touch is released over the right drawable.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The right drawable is non-null only while the icon is shown, so taps in that area do
            // nothing while it is hidden. Example: with width 500, paddingRight 20 and
            // totalPaddingRight 70 (a 40 px icon plus 10 px drawable padding), a release with x
            // between 430 and 480 clears the text.
            if (null != compoundDrawables[2]) {
                // touch x lies within the right drawable area
                val isInnerX = event.x > width - totalPaddingRight &&
                        event.x < width - paddingRight

                // if drawableRight not null and you click it
                if (isInnerX) {
                    setText("")
                }
            }
        }
        // The event still reaches the superclass, so cursor placement and focus behave as usual
        // after the text is cleared.
        return super.onTouchEvent(event)
    }
}
