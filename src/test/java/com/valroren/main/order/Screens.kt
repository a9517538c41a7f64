package com.valroren.main.order

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valroren.user.texts
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Helpers for the order screens' tests. */
class Screens {

    companion object {
        private val log = mutableListOf<String>()
        private var of: Application? = null

        /**
         * The screens the app has started in this test (the main module's own service opens them), oldest first:
         * main, hall, ready, record, detail:<order id>, else the activity's simple name.
         */
        val opened: List<String>
            get() {
                val app = RuntimeEnvironment.getApplication()
                if (of !== app) { log.clear(); of = app }
                generateSequence { shadowOf(app).nextStartedActivity }.forEach { log += name(it) }
                return log
            }

        private fun name(intent: Intent): String = when (val screen = intent.component!!.className.substringAfterLast('.')) {
            "MainActivity" -> "main"
            "OrderIndexActivity" -> "hall"
            "OrderReadyActivity" -> "ready"
            "OrderRecordActivity" -> "record"
            "OrderDetailV2Activity" -> "detail:" + intent.getStringExtra("id")
            else -> screen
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
    }
}
