package androidx.work

/**
 * 时间选择确认后待执行的回调：b 为设置页，c 为选择器
 */
abstract class b {
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null
}
