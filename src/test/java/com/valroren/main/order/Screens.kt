package com.valroren.main.order

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.valroren.common.provider.MainServiceProvider
import com.valroren.common.service.IMainService
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Stands at the main module's provider route and records the screens asked of it, so tests see where a screen hands on. */
class Screens : IMainService {
    override fun init(context: Context?) {}
    override fun toH5(context: Context, url: String, title: String?) {}
    override fun toMain(context: Context, index: Int) { opened += "main" }
    override fun toOrderDetail(context: Context, orderId: String) { opened += "detail:$orderId" }
    override fun stopRecording(context: Context) {}
    override fun toOrderIndex(context: Context) { opened += "hall" }
    override fun toOrderReady(context: Context) { opened += "ready" }
    override fun toOrderRecord(context: Context) { opened += "record" }
    override fun toOrderSub(context: Context) {}
    override fun toSelectCity(context: Context) {}
    override fun toDriverInvite(context: Context) {}

    companion object {
        val opened = mutableListOf<String>()

        fun register() {
            opened.clear()
            LogisticsCenter.addRouteGroupDynamic("main") { atlas ->
                atlas["/main/service/home"] = RouteMeta.build(RouteType.PROVIDER, Screens::class.java, "/main/service/home", "main", null, -1, Int.MIN_VALUE)
            }
            MainServiceProvider.mainService = Screens()
        }

        /** The row at [position] of a list, laid out; the clock moves past the last click's debounce. */
        fun row(list: RecyclerView, position: Int): View {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        /** The texts of the dialogs on screen. */
        fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter(Dialog::isShowing)
            .flatMap { texts(it.window!!.decorView) }

        private fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
