/*
 * Provides a base activity that keeps the screen on and, in onCreate, calls the setup hooks in a
 * fixed order: initNavi, setContentLayout, initView, initData, initListener. A font scale is
 * shared through the companion object, and each new instance copies it into fontScaleFloat.
 * attachBaseContext and getResources then apply that scale to the configuration they hand out.
 * setFontScale stores the new scale and recreates the activity, so the recreated instance starts
 * with it. Loading dialogs go through a LoadingUtils instance, which is created on first use.
 */
package com.valroren.framework.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.valroren.framework.R
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.LoadingUtils

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        const val ZERO = 0

        /**
         * Shared by every BaseActivity instance in the process and never reset by the shown code,
         * so a scale chosen in one activity applies to activities created later; 1f is the
         * unscaled default.
         */
        private var savedFontScale = 1f
    }

    @Suppress("LeakingThis")
    var TAG: String? = javaClass.simpleName

    /**
     * Lazy, so LoadingUtils is only built the first time showLoading or dismissLoading runs.
     */
    private val dialogUtils by lazy { LoadingUtils(this) }

    open fun initListener() {}

    open fun initData() {}

    abstract fun initView(savedInstanceState: Bundle?)

    fun showToast(msg: String) {
        TipsToast.showTips(msg)
    }

    fun showToast(@StringRes i: Int) {
        TipsToast.showTipsRes(i)
    }

    fun showLoading() {
        showLoading(getString(R.string.default_loading))
    }

    fun showLoading(@StringRes stringRes: Int) {
        showLoading(getString(stringRes))
    }

    fun showLoading(title: String?) {
        dialogUtils.showLoading(title)
    }

    fun dismissLoading() {
        dialogUtils.dismissLoading()
    }

    abstract fun getLayoutResId(): Int

    open fun initNavi() {}

    open fun setContentLayout() {
        setContentView(getLayoutResId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 屏幕保持常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initNavi()
        // setContentLayout must come before initView so that views or the binding exist when
        // initView looks them up; subclasses change how content is set by overriding
        // setContentLayout rather than onCreate.
        setContentLayout()
        initView(savedInstanceState)
        initData()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    var fontScaleFloat = savedFontScale

    public fun setFontScale(value: Float) {
        // Both values are written: the instance field serves getResources until recreate, and the
        // companion value is what the recreated instance reads at construction, e.g.
        // setFontScale(1.3f) gives the next instance fontScaleFloat 1.3.
        fontScaleFloat = value
        savedFontScale = value
        recreate()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Runs after the property initializers, so fontScaleFloat already holds the shared scale;
        // the base context's configuration gets that scale and the wrapped context is built from
        // it.
        val configuration: Configuration = newBase!!.resources.configuration
        configuration.fontScale = fontScaleFloat
        val context: Context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        // Only when the current resources disagree with fontScaleFloat, a configuration context is
        // built and its resources are returned; otherwise the normal resources are returned
        // unchanged.
        if (resources.configuration.fontScale != fontScaleFloat) {
            val configuration: Configuration = resources.configuration
            configuration.fontScale = fontScaleFloat
            val context: Context = this.createConfigurationContext(configuration)
            return context.getResources()
        }
        return resources
    }

}
