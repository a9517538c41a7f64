package androidx.room

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.view.LayoutInflater
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.google.gson.GsonBuilder
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.databinding.WidgetTipsToastBinding
import com.valroren.framework.manager.ActivityManager
import com.valroren.framework.toast.TipsToast
import com.valroren.login.certifyWeb.WebDriverRegisterActivity
import com.valroren.main.ui.controlroom.adapter.ControlRoomSearchListAdapter
import com.valroren.main.ui.controlroom.adapter.PlateSearchAdapter
import java.lang.reflect.Method
import kotlin.system.exitProcess
import kotlin.text.CharDirectionality
import kotlinx.coroutines.debug.internal.DebugProbesImpl

/**
 * Takes no input; index picks what to build or run. Every index above 15 inflates the toast
 * binding.
 */
class FactoryFunction0(@JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return TriggerBasedInvalidationTracker.e()
            1 -> return TriggerBasedInvalidationTracker.b()
            2 -> return TriggerBasedInvalidationTracker.a()
            3 -> return TriggerBasedInvalidationTracker.f()
            4 -> return TriggerBasedInvalidationTracker.d()
            5 -> {
                try {
                    // getThreadSession is not public, so it is looked up by reflection and made
                    // accessible. Any failure returns null, so callers must handle a missing
                    // method.
                    val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    method.isAccessible = true
                    return method
                } catch (_: Throwable) {
                    return null
                }
            }
            6 -> {
                try {
                    // Reading value runs the lazy initializer on first use. Null if that holds no
                    // Method or if its return type has no beginTransaction(int,
                    // SQLiteTransactionListener, int, CancellationSignal).
                    return ((FrameworkSQLiteDatabase.d as Lazy<*>).value as Method?)?.returnType?.getDeclaredMethod(
                        "beginTransaction",
                        *arrayOf(
                            Int::class.javaPrimitiveType!!,
                            SQLiteTransactionListener::class.java,
                            Int::class.javaPrimitiveType!!,
                            CancellationSignal::class.java,
                        ),
                    )
                } catch (_: Throwable) {
                    return null
                }
            }
            // Each call builds a new Gson. Index 8 also writes null fields, and 9 indents its
            // output.
            7 -> return GsonBuilder().create()
            8 -> return GsonBuilder().serializeNulls().create()
            9 -> return GsonBuilder().setPrettyPrinting().create()
            10 -> {
                // These steps run before exitProcess because nothing after it executes. This
                // branch never returns.
                UserServiceProvider.getUserService().saveFirstStart(false)
                UserServiceProvider.clearUserInfo()
                ActivityManager.finishAllActivities()
                exitProcess(0)
            }
            11 -> return WebDriverRegisterActivity.returnUnit()
            12 -> return ControlRoomSearchListAdapter()
            13 -> return PlateSearchAdapter()
            14 -> return CharDirectionality.a()
            15 -> return DebugProbesImpl.a()
            else -> return WidgetTipsToastBinding.inflate(LayoutInflater.from(TipsToast.mContext), null, false)
        }
    }
}
