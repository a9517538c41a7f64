/*
 * Declares suspend operations on the recording_files table. Reads return all rows newest
 * createTime first, or at most one row by id. Insert and update abort on a constraint conflict.
 * Writes report the new row id or the number of rows changed.
 */
package com.valroren.main.recording.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RecordingDao {

    @Query("SELECT * FROM recording_files ORDER BY createTime DESC")
    suspend fun getAll(): List<RecordingEntity>

    @Query("SELECT * FROM recording_files where id = :id limit 1")
    suspend fun getById(id: Long): RecordingEntity?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(recordingFile: RecordingEntity): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(recordingFile: RecordingEntity):Int

    @Delete()
    suspend fun delete(recordingFile: RecordingEntity):Int

    @Query("DELETE FROM recording_files")
    suspend fun deleteAll():Int

}
