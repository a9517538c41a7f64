/*
 * Runs one of several deferred tasks, chosen by the selector `a`, with `b` as the target, so the
 * same Runnable type can be posted for many unrelated jobs. Most branches forward to a single call
 * on the target, such as cancelling a coroutine job, finishing an activity or refreshing a view.
 * The permission branch runs its pending callback once, and only while the fragment is still
 * attached. The default branch is a connection-pool cleanup loop. Each pass scans the pool under
 * its lock and may evict one idle connection, then closes that connection outside the lock and
 * waits until the next possible eviction, stopping when the pool is empty.
 */
package androidx.room

import android.app.Activity
import android.view.View
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.hjq.permissions.core.RequestPermissionDelegateImpl
import com.hjq.permissions.core.RequestPermissionDelegateImplBySpecial
import com.hjq.permissions.core.RequestPermissionLogicPresenter
import com.hjq.permissions.fragment.IFragmentMethodExtension
import com.hjq.permissions.fragment.IFragmentMethodNative
import com.hjq.permissions.manager.ActivityOrientationManager
import com.hjq.permissions.tools.PermissionUtils
import com.valroren.login.certifyWeb.WebDriverListActivity
import com.valroren.main.ui.map.SelectCity
import com.valroren.user.MyActivity
import kotlinx.coroutines.Job
import okhttp3.internal.Util
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool

class i(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (this.a) {
            0 -> {
                `RoomTrackingLiveData$observer$1`.a(this.b as RoomTrackingLiveData<*>)
            }
            1 -> {
                (this.b as Job?)?.cancel()
            }
            2 -> {
                DefaultAnalyticsCollector.h0(this.b as DefaultAnalyticsCollector)
            }
            3 -> {
                SsMediaSource.a(this.b as SsMediaSource)
            }
            4 -> {
                val delegate = this.b as RequestPermissionDelegateImpl
                val fragment = delegate.e
                // Acts only while the fragment is added, not being removed, and PermissionUtils.j
                // is false for its activity. Otherwise the runnable does nothing.
                if ((fragment as IFragmentMethodNative).isAdded() && !fragment.isRemoving()
                    && !PermissionUtils.j(
                        fragment.getActivity()
                    )
                ) {
                    val callback = delegate.f
                    // The callback field is cleared before the call, so the callback runs at most
                    // once even if this runnable executes again.
                    delegate.f = null
                    callback?.c()

                    delegate.d = true
                    (fragment as IFragmentMethodExtension).c()
                }
            }
            5 -> {
                (this.b as RequestPermissionDelegateImplBySpecial).g++
            }
            6 -> {
                ActivityOrientationManager.b(this.b as Activity)
            }
            7 -> {
                (this.b as RequestPermissionLogicPresenter).a()
            }
            8 -> {
                (this.b as WebDriverListActivity).finish()
            }
            9 ->
                SelectCity.hideOverlay(this.b as SelectCity)
            10 ->
                MyActivity.refreshView(this.b as View)
            else -> {
                val connectionPool = this.b as RealConnectionPool
                // Each pass evicts at most one connection, so several excess idle connections are
                // removed over consecutive zero-wait passes.
                cleanupLoop@ while (true) {
                    var evictedConnection: RealConnection? = null
                    val now = System.nanoTime()
                    val waitNanos: Long = synchronized(connectionPool) {
                        var connection: RealConnection? = null
                        // Starting at Long.MIN_VALUE lets any idle connection win the first
                        // comparison, and the value stays at MIN_VALUE when nothing is idle.
                        var idleDurationNs: Long = Long.MIN_VALUE
                        var inUseConnectionCount = 0
                        var idleConnectionCount = 0
                        connectionPool.d.iterator().forEach {
                            // If the connection is in use, keep searching.
                            if (connectionPool.b(it, now) > 0) inUseConnectionCount++
                            else {
                                idleConnectionCount++

                                // Find the least recently used connection.
                                val idleDurationNs2 = now - it.q
                                if (idleDurationNs2 > idleDurationNs) {
                                    idleDurationNs = idleDurationNs2
                                    connection = it
                                }
                            }
                        }

                        when {
                            // Evict the longest idle connection.
                            idleDurationNs >= connectionPool.b || idleConnectionCount > connectionPool.a -> {
                                connectionPool.d.remove(connection)
                                evictedConnection = connection
                                // A zero wait makes the loop rescan immediately, so further excess
                                // connections are handled without sleeping.
                                0L
                            }
                            idleConnectionCount > 0 -> {
                                // A connection will be ready to evict soon.
                                connectionPool.b - idleDurationNs
                            }
                            inUseConnectionCount > 0 -> {
                                // All connections are in use. It'll be at least the keep alive duration 'til we run
                                // again.
                                connectionPool.b
                            }
                            else -> {
                                // No connections, idle or in use.
                                connectionPool.f = false
                                -1L
                            }
                        }
                    }
                    val conn = evictedConnection
                    if (conn != null) {
                        // Close the evicted connection outside of the lock.
                        Util.e(conn.e)
                    }

                    if (waitNanos == -1L) {
                        return
                    }

                    if (waitNanos <= 0L) {
                        continue@cleanupLoop
                    }
                    // The wait is split into whole milliseconds and leftover nanoseconds, because
                    // Object.wait requires nanos between 0 and 999999. For example, 2,500,000 ns
                    // becomes 2 ms and 500,000 ns.
                    val waitMillis = waitNanos / 1000000L

                    // Object.wait needs the pool's monitor held, and a notify on the pool wakes
                    // the loop early. An interrupt is swallowed and simply leads to another scan.
                    synchronized(connectionPool) {
                        try {
                            val nanos = (waitNanos - 1000000L * waitMillis).toInt()
                            (connectionPool as java.lang.Object).wait(
                                waitMillis,
                                nanos
                            )
                        } catch (ignored: InterruptedException) {
                        }
                    }
                }
            }
        }
    }
}
