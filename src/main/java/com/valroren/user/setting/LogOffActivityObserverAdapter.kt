package com.valroren.user.setting

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * 将 Kotlin 函数适配为 androidx.lifecycle.Observer。
 *
 * 该类将单抽象方法（SAM）转换为 Java 接口 Observer 的实现，
 * 使得可以在 LiveData 中使用高阶函数作为观察回调。
 *
 * @param function 接收变更后数据并执行回调操作的高阶函数。
 */
internal class LogOffActivityObserverAdapter(
    /**
     * 当 LiveData 数据发生变化时将被调用的函数引用。
     */
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * 返回被包装的高阶函数，供相等比较使用。
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * 当 LiveData 的数据发生变更时，由事件分发机制调用此方法。
     * 在此方法内部转而调用实际的高阶函数。
     *
     * @param t 当前发生变更的新值，类型为 Any?。
     */
    override fun onChanged(t: Any?) {
        // Null is passed through unchanged. Because equality follows the wrapped function, a new
        // adapter around the same function matches an existing one.
        function.invoke(t)
    }

    /**
     * 判断当前 Observer 是否与另一个函数适配的 Observer 相同。
     * 依据是两个实例内部包装的 Kotlin 高阶函数是否相等。
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * 获取当前 Observer 适配器的哈希码。
     * 为保证与 equals() 方法的逻辑一致性，直接返回内部高阶函数的哈希码。
     */
    override fun hashCode(): Int = function.hashCode()
}
