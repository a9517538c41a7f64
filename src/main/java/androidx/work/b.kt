/*
 * Abstract holder of two untyped fields, null until set; @JvmField makes them plain Java fields.
 */
package androidx.work

/**
 * 时间选择确认后待执行的回调：page 为设置页，picker 为选择器
 */
abstract class b {
    @JvmField
    var page: Any? = null

    @JvmField
    var picker: Any? = null
}
