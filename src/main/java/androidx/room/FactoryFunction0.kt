/*
 * Creates something new, or performs an action, on each invoke, chosen by the index fixed at
 * construction; it holds no target. The three Gson branches each build a new instance with their
 * own options: default, null-serializing and pretty-printing. Index 10 never returns, because it
 * clears the saved user state, finishes activities and ends the process. Every other unmatched
 * index inflates a tips toast binding.
 */
package androidx.room

import android.view.LayoutInflater
import com.google.gson.GsonBuilder
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.databinding.WidgetTipsToastBinding
import com.valroren.framework.manager.ActivityManager
import com.valroren.framework.toast.TipsToast
import com.valroren.main.ui.controlroom.adapter.ControlRoomSearchListAdapter
import com.valroren.main.ui.controlroom.adapter.PlateSearchAdapter
import kotlin.system.exitProcess

class FactoryFunction0(@JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            7 -> return GsonBuilder().create()
            8 -> return GsonBuilder().serializeNulls().create()
            9 -> return GsonBuilder().setPrettyPrinting().create()
            10 -> {
                // The first-start flag is saved and the user info cleared before the activities
                // finish, so this state is written before the process exits.
                UserServiceProvider.getUserService().saveFirstStart(false)
                UserServiceProvider.clearUserInfo()
                ActivityManager.finishAllActivities()
                // exitProcess never returns normally, so this branch needs no return value.
                exitProcess(0)
            }
            12 -> return ControlRoomSearchListAdapter()
            13 -> return PlateSearchAdapter()
            else -> return WidgetTipsToastBinding.inflate(LayoutInflater.from(TipsToast.mContext), null, false)
        }
    }
}
