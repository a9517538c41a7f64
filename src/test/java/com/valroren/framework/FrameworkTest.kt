/*
 * Checks the framework layer under Robolectric: the tips toast, the loading dialog of
 * BaseActivity, the foreground and background tracker, and the base RecyclerView adapter. Two
 * minimal subclasses give the abstract bases something concrete to run. LoadingActivity skips
 * layout and view setup. TextAdapter binds each string into the toast layout's text view, so a
 * bound item can be read back from that view.
 */
package com.valroren.framework

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.base.BaseActivity
import com.valroren.framework.databinding.DialogLoadingBinding
import com.valroren.framework.databinding.WidgetTipsToastBinding
import com.valroren.framework.manager.AppFrontBack
import com.valroren.framework.manager.AppFrontBackListener
import com.valroren.framework.toast.TipsToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FrameworkTest {

    class LoadingActivity : BaseActivity() {
        /**
         * Layout id 0 and an empty setContentLayout leave the activity without content, which
         * these tests do not need.
         */
        override fun getLayoutResId() = 0

        override fun setContentLayout() {}

        override fun initView(savedInstanceState: Bundle?) {}
    }

    class TextAdapter : BaseRecyclerViewAdapter<String, WidgetTipsToastBinding>() {
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
            WidgetTipsToastBinding.inflate(inflater, parent, false)

        override fun bindItem(holder: BaseBindViewHolder, item: String, position: Int) {
            holder.getBinding<WidgetTipsToastBinding>().tvTips.text = item
        }
    }

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun toastShowsTheText() {
        // The application is set before showTips, which builds the toast view from it.
        TipsToast.application = app
        TipsToast.showTips("网络异常")
        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_tips).text
        assertEquals("网络异常", text.toString())
    }

    @Test
    fun loadingDialogShowsAndDismissesOnTheActivity() {
        // The loading dialog is found as the latest Robolectric dialog; dismissLoading must hide
        // that same dialog.
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        activity.showLoading("提交中")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("提交中", dialog.findViewById<TextView>(R.id.tv_msg).text.toString())
        activity.dismissLoading()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun appFrontBackReportsFrontAndBack() {
        val events = mutableListOf<String>()
        AppFrontBack.register(app, object : AppFrontBackListener {
            override fun onFront() {
                events.add("front")
            }

            override fun onBack() {
                events.add("back")
            }
        })
        // Two activities started; the tracker reports front once, on the first start.
        val first = Robolectric.buildActivity(LoadingActivity::class.java).create().start()
        val second = Robolectric.buildActivity(LoadingActivity::class.java).create().start()
        // Stopping one of two keeps the app in front; only stopping the last reports back, and
        // starting it again reports front.
        first.stop()
        assertEquals(listOf("front"), events)
        second.stop()
        assertEquals(listOf("front", "back"), events)
        second.start()
        assertEquals(listOf("front", "back", "front"), events)
    }

    @Test
    fun adapterBindsAndReplacesItems() {
        val adapter = TextAdapter()
        val parent = FrameLayout(app)
        // setData then addData appends, so position 2 holds "c"; replace later drops every earlier
        // item.
        adapter.setData(listOf("a", "b"))
        adapter.addData(listOf("c"))
        assertEquals(3, adapter.itemCount)
        // One holder is created and rebound at another position, showing that binding overwrites
        // the text.
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 2)
        assertEquals("c", (holder.binding as WidgetTipsToastBinding).tvTips.text.toString())
        adapter.replace(listOf("x"))
        assertEquals(listOf("x"), adapter.dataList)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("x", holder.getBinding<WidgetTipsToastBinding>().tvTips.text.toString())
    }
}
