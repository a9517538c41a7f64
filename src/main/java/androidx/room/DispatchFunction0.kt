/*
 * Wraps a fixed target and a branch index, and on each invoke runs only the branch that index
 * selects, casting target to the type that branch needs. If target has the wrong type, the cast
 * throws ClassCastException. Some branches return what the callee returns, others run a side
 * effect and return Unit. Index 8 hands target back unchanged. Any index outside 0 to 8 falls to
 * the ad dialog branch, which hides the duration text and shows the close button.
 */
package androidx.room

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable
import com.valroren.common.databinding.DialogAdBinding
import com.valroren.common.dialog.AdDialog
import com.valroren.framework.base.BaseActivity
import com.valroren.framework.base.BaseFragment
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.visible
import com.valroren.framework.utils.LoadingUtils
import com.valroren.login.login.LoginActivity
import com.valroren.user.MyActivity

class DispatchFunction0(@JvmField val target: Any?, @JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return SharedSQLiteStatement.a(target as SharedSQLiteStatement)
            1 -> return AndroidSQLiteDriverConnectionPool.a(target as AndroidSQLiteDriverConnectionPool)
            2 -> {
                EnqueueRunnable.a(target as WorkContinuationImpl)
                return Unit
            }
            3 -> {
                // Cancels every pending system job, resets the scheduled state and schedules the work again
                val impl = target as WorkManagerImpl
                val context: Context = impl.a
                // On API 34 and later, the scheduler that JobSchedulerExtKt.b returns for this
                // context is cleared with cancelAll before the per-job pass below runs.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.b(context).cancelAll()
                }
                // The cast is nullable, so a missing service reaches SystemJobScheduler.d as null
                // rather than failing here.
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = SystemJobScheduler.d(context, jobScheduler)
                // A null or empty list skips the loop, so no job is cancelled by id in that case.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs as ArrayList<JobInfo>) {
                        SystemJobScheduler.b(jobScheduler, info.id)
                    }
                }
                val database: WorkDatabase = impl.c
                database.i().z()
                // This runs only after the database step above, so rescheduling works from the
                // state that step left behind.
                Schedulers.b(impl.b, database, impl.e)
                return Unit
            }
            4 -> return LoadingUtils(target as BaseActivity)
            // requireContext throws if the fragment is not attached, so this branch fails instead
            // of building LoadingUtils without a context.
            5 -> return LoadingUtils((target as BaseFragment).requireContext())
            6 -> return LoginActivity.createLoginState(target as LoginActivity)
            7 -> return MyActivity.observeLogout(target as MyActivity)
            8 -> return target
            else -> {
                val builder = target as AdDialog.Builder
                val binding: DialogAdBinding = builder.binding
                val tvDuration: TextView = binding.tvDuration
                tvDuration.gone()
                val ivClose: AppCompatImageView = binding.ivClose
                ivClose.visible()
                return Unit
            }
        }
    }
}
