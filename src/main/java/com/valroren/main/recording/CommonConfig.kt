/*
 * Holds the recording upload polling interval, 300000 ms.
 */
package com.valroren.main.recording

object CommonConfig {

    /**
     * 录音上传轮询间隔：5分钟
     */
    const val PollingTime: Long = 5 * 60 * 1000L
}
