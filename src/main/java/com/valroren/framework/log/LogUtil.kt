/*
 * A logging facade over android.util.Log in which every public method ends in println with a
 * priority chosen by that method. A null tag falls back to "LogUtil", and a throwable's stack
 * trace is appended to the message on a new line. The file-level Any.log and Any.logW use the
 * receiver's class simple name as the tag.
 */
package com.valroren.framework.log

import android.util.Log

/**
 * 日志工具。级别由方法名决定；参数 flags 是调用处沿用的标志位，不影响输出。
 */
object LogUtil {

    private const val TAG = "LogUtil"

    @JvmStatic
    fun println(priority: Int, msg: String?, tag: String? = TAG, throwable: Throwable? = null) {
        // With no throwable, a null msg prints the text "null"; with a throwable, the text is
        // "null" followed by the stack trace.
        val text = if (throwable == null) msg.toString() else "$msg\n${Log.getStackTraceString(throwable)}"
        Log.println(priority, tag ?: TAG, text)
    }

    /**
     * Two String arguments resolve to this overload, not to d(tag, message), so the first is the
     * message and the second the tag.
     */
    @JvmStatic
    fun d(msg: String?, tag: String? = TAG) = println(Log.DEBUG, msg, tag)

    /**
     * Chosen for non-String values; here the first argument is the tag.
     */
    @JvmStatic
    fun d(tag: String?, message: Any?) = println(Log.DEBUG, message?.toString(), tag)

    @JvmStatic
    fun d(tag: String?, content: CharSequence?) = println(Log.DEBUG, content?.toString(), tag)

    @JvmStatic
    fun d(flags: Int, msg: String?, tag: String?) = println(Log.DEBUG, msg, tag)

    @JvmStatic
    fun debug(msg: String?) = println(Log.DEBUG, msg)

    @JvmStatic
    fun a(msg: String?, tag: String? = TAG) = println(Log.DEBUG, msg, tag)

    @JvmStatic
    fun i(msg: String?, tag: String? = TAG) = println(Log.INFO, msg, tag)

    @JvmStatic
    fun i(msg: String?, throwable: Throwable?, tag: String?, flags: Int) = println(Log.INFO, msg, tag, throwable)

    @JvmStatic
    fun info(msg: String?, tag: String? = TAG, throwable: Throwable? = null, flags: Int = 0) =
        println(Log.INFO, msg, tag, throwable)

    @JvmStatic
    fun logInfo(flags: Int, msg: String?, tag: String?) = println(Log.INFO, msg, tag)

    @JvmStatic
    fun w(flags: Int, msg: String?, tag: String?) = println(Log.WARN, msg, tag)

    /**
     * Resolved the same way as d: with two Strings this overload wins, and the first argument is
     * the message.
     */
    @JvmStatic
    fun e(msg: String?, tag: String? = TAG) = println(Log.ERROR, msg, tag)

    @JvmStatic
    fun e(tag: String?, message: Any?) = println(Log.ERROR, message?.toString(), tag)

    @JvmStatic
    fun e(flags: Int, msg: String?, tag: String?, throwable: Throwable?) = println(Log.ERROR, msg, tag, throwable)

    @JvmStatic
    fun b(msg: String?, tag: String? = TAG) = println(Log.ERROR, msg, tag)

    @JvmStatic
    fun error(msg: String?) = println(Log.ERROR, msg)

    /**
     * Uses the throwable's message as the text; a null throwable logs "null" at ERROR.
     */
    @JvmStatic
    fun error(throwable: Throwable?) = println(Log.ERROR, throwable?.message, TAG, throwable)

    @JvmStatic
    fun error(flags: Int, msg: String?, tag: String?, throwable: Throwable?) = println(Log.ERROR, msg, tag, throwable)

    @JvmStatic
    fun logError(throwable: Throwable?) = error(throwable)

    @JvmStatic
    fun logError(flags: Int, msg: String?, tag: String?, throwable: Throwable?) = println(Log.ERROR, msg, tag, throwable)

    @JvmStatic
    fun logException(throwable: Throwable?) = error(throwable)

    /**
     * Logs at DEBUG even when a throwable is passed.
     */
    @JvmStatic
    fun log(msg: String?, tag: String? = TAG, throwable: Throwable? = null, flags: Int = 0) =
        println(Log.DEBUG, msg, tag, throwable)

    @JvmStatic
    fun log(flags: Int, msg: String?, tag: String? = TAG, throwable: Throwable? = null) =
        println(Log.DEBUG, msg, tag, throwable)

    @JvmStatic
    fun log(throwable: Throwable?) = println(Log.DEBUG, throwable?.message, TAG, throwable)
}

/**
 * The tag is the simple name of the receiver's runtime class.
 */
fun Any.log(msg: String?) = LogUtil.println(Log.DEBUG, msg, javaClass.simpleName)

fun Any.logW(msg: String?) = LogUtil.println(Log.WARN, msg, javaClass.simpleName)
