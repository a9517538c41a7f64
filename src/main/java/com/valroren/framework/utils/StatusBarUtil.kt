/*
 * Declares only StatusBarView, an internal View subclass that adds nothing.
 */
package com.valroren.framework.utils

import android.content.Context
import android.view.View

class StatusBarUtil {
    internal class StatusBarView(context: Context?) : View(context)
}
