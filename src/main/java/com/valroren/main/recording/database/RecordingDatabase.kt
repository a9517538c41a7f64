/*
 * Provides one process-wide Room database named recording_database that holds the recording_files
 * table. getInstance builds it lazily, and callers reach the table through recordingDao.
 */
package com.valroren.main.recording.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [RecordingEntity::class], version = 1, exportSchema = false)
// 指定版本号
abstract class RecordingDatabase : RoomDatabase() {

    abstract fun recordingDao(): RecordingDao

    companion object {
        @Volatile
        private var instance: RecordingDatabase? = null

        fun getInstance(context: Context): RecordingDatabase {
            // Once set, the cached instance is returned without locking. Otherwise it is built
            // under the companion's lock from the application context, so no Activity context is
            // kept alive.
            return instance ?: synchronized(this) {
                val dbname = "recording_database"
                // If the stored schema version is above 1, the database is dropped and recreated,
                // and its rows are lost.
                val db = Room.databaseBuilder(
                    context.applicationContext,
                    RecordingDatabase::class.java,
                    dbname
                )
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .build()
                instance = db
                db
            }
        }
    }
}
