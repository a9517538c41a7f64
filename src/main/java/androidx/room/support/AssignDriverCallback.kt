/*
 * Handles a Boolean? result for a ControlRoomSearchActivity: it hides the loading indicator and,
 * unless the result is false, writes the two entered amounts into the order's settlement and then
 * calls assignDriver. The activity, the driver info, an Int and two string holders are captured at
 * construction, and invoke is the only behaviour.
 */
package androidx.room.support

import com.valroren.common.model.AssignDriverInfo
import com.valroren.main.ui.controlroom.ControlRoomSearchActivity
import java.io.Serializable
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// Applies the result of saving the settlement money, then assigns the driver
class AssignDriverCallback : Function1<Any?, Any?> {
    val kind: Int

    val startTime: Any
    val signature: Int
    val `object`: Any
    val extra: Any
    val serializableValue: Serializable

    /**
     * The arguments are stored crosswise: the Int goes to signature, the extra holder goes to
     * `object`, and the AssignDriverInfo goes to extra. The casts in invoke rely on this mapping.
     */
    constructor(
        startTime: ControlRoomSearchActivity,
        signature: AssignDriverInfo,
        `object`: Int,
        extra: Ref.ObjectRef<String>,
        serializableValue: Ref.ObjectRef<String>
    ) {
        this.kind = 1
        this.startTime = startTime
        this.signature = `object`
        this.`object` = extra
        this.extra = signature
        this.serializableValue = serializableValue
    }

    override fun invoke(p1: Any?): Any? {
        val serializableArg = serializableValue
        val objectArg = `object`
        val extraArg = extra
        val startArg = startTime
        when (kind) {
            else -> {
                val assignResult = p1 as Boolean?
                val searchDefault = ControlRoomSearchActivity.defaultValue
                val activity = startArg as ControlRoomSearchActivity
                val assignDriverInfo = extra as AssignDriverInfo
                val extra1 = `object` as Ref.ObjectRef<String?>
                val extra2 = serializableValue as Ref.ObjectRef<String?>
                activity.dismissLoading()
                // A null result passes this check just as true does; only an explicit false skips
                // both the settlement update and the assignment.
                if (assignResult != false) {
                    // If orderDetail or its order_settlement is null, no amounts are written, but
                    // assignDriver below still runs.
                    activity.orderDetail
                        ?.let {
                            it.order_settlement
                                ?.let {
                                    // Each string is parsed as a decimal and multiplied by 100, so
                                    // "12.5" becomes 1250.0. A null element or non-numeric text
                                    // throws here, before assignDriver is reached.
                                    it.driver_money = extra1.element!!.toDouble() * 100
                                    it.company_money = extra2.element!!.toDouble() * 100
                                }
                        }

                    activity.assignDriver(assignDriverInfo, signature, false)
                }
                return Unit
            }
        }
    }
}
