package com.valroren.stater.utils

/**
 * Description: 启动器工具类
 */
object StaterUtils {

    /**
     * 日志的TAG
     */
    var tag: String? = null
}
