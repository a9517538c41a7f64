/*
 * Describes one row of recording_files: a recording file's folder, name and path, two order
 * identifiers, timing values and an upload flag. An id of 0 lets SQLite assign the key on insert.
 */
package com.valroren.main.recording.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recording_files")
data class RecordingEntity(
    // 主键自动增长
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val folderName: String,       // 上级文件夹名称
    val vendorOrderId: String,
    val orderId: Int,
    val fileName: String, // 文件名称
    val filePath: String, // 文件路径
    val startTime: Long,  // 开始录制
    val endTime: Long,    // 结束录制
    val duration: Long,   // 录制时长
    val isUploaded: Boolean,   // 是否已上传
    val createTime: Long,   // 创建日期
)
