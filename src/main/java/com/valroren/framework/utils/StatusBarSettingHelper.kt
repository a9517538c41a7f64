/*
 * Sets up edge-to-edge status bar drawing for a BaseDataBindActivity. setImmersive checks the EMUI
 * version reported by ImmersionBar's OSUtils. On EMUI 3.0 or 3.1 it sets the translucent-status
 * window flag and inserts a placeholder view through addStatusBarView. Everywhere else it asks for
 * a stable fullscreen layout and paints the status bar transparent. addStatusBarView looks up its
 * view by id in the decor view, so repeated calls reuse one view and only change its background
 * color.
 */
package com.valroren.framework.utils

import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.graphics.ColorUtils

import com.gyf.immersionbar.OSUtils

import com.valroren.framework.R
import com.valroren.framework.base.BaseDataBindActivity

object StatusBarSettingHelper {
    fun setImmersive(activity: BaseDataBindActivity<*>) {
        // When OSUtils reports no EMUI version, rom is empty, none of the version checks match and
        // the else branch runs.
        val rom =
            if (!TextUtils.isEmpty(OSUtils.getEMUIVersion())) OSUtils.getEMUIVersion() else ""
        // EMUI 3.x: translucent status bar plus a placeholder view instead of a transparent bar color
        if (rom.startsWith("EmotionUI_3.0") || OSUtils.getEMUIVersion() == "EmotionUI 3"
            || rom.startsWith("EmotionUI_3.1")
        ) {
            val window = activity.window
            addTranslucentFlags(window)
            addStatusBarView(activity, false)
        } else {
            val window = activity.window
            val decorView = window.decorView
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar, while
            // the reported insets stay the same when the bars show or hide.
            val option =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            decorView.systemUiVisibility = option
            // The window only applies statusBarColor while it draws system bar backgrounds, so
            // this flag is added before the color is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Adds FLAG_TRANSLUCENT_STATUS to the window attributes.
     */
    private fun addTranslucentFlags(window: Window) {
        val addFlags =
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        val winParams = window.attributes
        // The OR keeps the flags the window already has, and assigning the attributes back applies
        // the change.
        winParams.flags = winParams.flags or addFlags
        window.attributes = winParams
    }

    fun addStatusBarView(activity: BaseDataBindActivity<*>, isDimmed: Boolean) {
        val decorView = activity.window.decorView as ViewGroup
        var statusBarView = decorView.findViewById<View>(R.id.immersion_status_bar_view)
        // Creation runs only once per window, because the new view gets immersion_status_bar_view
        // as its id and is found here on later calls.
        if (statusBarView == null) {
            statusBarView = View(activity)
            var statusBarHeight = 0
            try {
                val identifier = Resources.getSystem()
                    .getIdentifier("status_bar_height", "dimen", "android")
                // An identifier of 0 means the dimension was not found, so the height stays 0 and
                // the placeholder view has no height.
                if (identifier > 0) {
                    var statusBarH1 =
                        activity.resources.getDimensionPixelSize(identifier)
                    statusBarHeight = Resources.getSystem().getDimensionPixelSize(identifier)
                    // If the activity's resources give a larger height than the system's, the
                    // activity value is rescaled by appDensity over realDensity and rounded half
                    // away from zero. For example, 72 px with realDensity 3.0 and appDensity 2.0
                    // gives 48.0, which becomes 48.
                    if (statusBarHeight < statusBarH1) {
                        val realDensity = activity.resources.displayMetrics.density
                        val appDensity = Resources.getSystem().displayMetrics.density
                        val scaled = statusBarH1 * appDensity / realDensity
                        statusBarH1 =
                            (if (scaled >= 0f) scaled + 0.5f else scaled - 0.5f).toInt()
                        statusBarHeight = statusBarH1
                    }
                }
            } catch (e: Resources.NotFoundException) {
                // height stays 0
            }
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight
            )
            layoutParams.gravity = Gravity.TOP
            statusBarView.layoutParams = layoutParams
            statusBarView.visibility = View.VISIBLE
            statusBarView.id = R.id.immersion_status_bar_view
            decorView.addView(statusBarView)
        }
        // Blending transparent toward black by 0.2 gives black at alpha 51 (0x33000000), a light
        // dark tint behind the bar.
        if (isDimmed) {
            statusBarView.setBackgroundColor(
                ColorUtils.blendARGB(Color.TRANSPARENT, Color.BLACK, 0.2f)
            )
        } else {
            // With a ratio of 0 the result is the first color, 0, so the view is fully
            // transparent.
            statusBarView.setBackgroundColor(
                ColorUtils.blendARGB(0, Color.TRANSPARENT, 0f)
            )
        }
    }

    interface StatusBarLightModeInterface {
        val isLightMode: Boolean
    }
}
