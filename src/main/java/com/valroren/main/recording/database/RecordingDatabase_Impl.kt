/*
 * Implements the Room database behind RecordingDatabase. Room uses the open delegate from
 * createOpenDelegate when it opens the file. For a new file, createAllTables builds the table. On
 * each open, onValidateSchema checks the live table against the expected columns, and onOpen
 * starts invalidation tracking. recordingDao hands out one lazily built RecordingDao_Impl, and the
 * remaining overrides declare that there are no type converters, auto-migrations, shadow tables or
 * views.
 */
package com.valroren.main.recording.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.Lazy
import kotlin.String
import kotlin.collections.List
import kotlin.collections.Map
import kotlin.collections.MutableList
import kotlin.collections.MutableMap
import kotlin.collections.MutableSet
import kotlin.collections.Set
import kotlin.reflect.KClass

/**
 * Generated implementation of RecordingDatabase: schema version 1 with the single table
 * recording_files, whose columns follow RecordingEntity.
 */
@Suppress("UNCHECKED_CAST")
public class RecordingDatabase_Impl : RecordingDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still build one DAO per
   * database instance.
   */
  private val _recordingDao: Lazy<RecordingDao> = lazy {
    RecordingDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 plus the identity hash; Room compares the hash stored in room_master_table with
    // this one to detect a schema change on open.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "d1ccf495a0da2edda5527d23d5f8b744", "d1ccf495a0da2edda5527d23d5f8b744") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // With AUTOINCREMENT, SQLite never reuses ids after deletes, so the id insert returns
        // stays unique within this file. Every other column is NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recording_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderName` TEXT NOT NULL, `vendorOrderId` TEXT NOT NULL, `orderId` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)")
        // Stores the identity hash that later opens compare against.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1ccf495a0da2edda5527d23d5f8b744')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the entity table; createAllTables rewrites the room_master_table row with
        // INSERT OR REPLACE.
        connection.execSQL("DROP TABLE IF EXISTS `recording_files`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection, so Room can notify observers of writes to
        // recording_files.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before any migration step.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Each expected column lists its type, NOT NULL flag and primary key position (1 for id, 0
        // for the rest), and has no default. Example: a device table without the duration column
        // makes equals false, and opening fails with the expected and found descriptions below.
        val _columnsRecordingFiles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecordingFiles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingFiles.put("folderName", TableInfo.Column("folderName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingFiles.put("vendorOrderId", TableInfo.Column("vendorOrderId", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingFiles.put("orderId", TableInfo.Column("orderId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingFiles.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingFiles.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingFiles.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingFiles.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingFiles.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingFiles.put("isUploaded", TableInfo.Column("isUploaded", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingFiles.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the expected table has no foreign keys and no indices.
        val _foreignKeysRecordingFiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecordingFiles: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecordingFiles: TableInfo = TableInfo("recording_files", _columnsRecordingFiles,
            _foreignKeysRecordingFiles, _indicesRecordingFiles)
        val _existingRecordingFiles: TableInfo = read(connection, "recording_files")
        if (!_infoRecordingFiles.equals(_existingRecordingFiles)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |recording_files(com.valroren.main.recording.database.RecordingEntity).
              | Expected:
              |""".trimMargin() + _infoRecordingFiles + """
              |
              | Found:
              |""".trimMargin() + _existingRecordingFiles)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No shadow or view tables, so the tracker watches recording_files alone.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "recording_files")
  }

  public override fun clearAllTables() {
    // false states that no table has foreign keys, so clearing needs no foreign key handling.
    super.performClear(false, "recording_files")
  }

  /**
   * RecordingDao needs no type converters.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(RecordingDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migration specs or auto-migrations at version 1.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily built DAO.
   */
  public override fun recordingDao(): RecordingDao = _recordingDao.value
}
