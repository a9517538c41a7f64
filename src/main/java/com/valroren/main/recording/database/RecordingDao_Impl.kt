/*
 * Implements RecordingDao by running SQL on connections that performSuspending takes from the
 * given RoomDatabase. The init block builds three adapters, each pairing an INSERT, UPDATE or
 * DELETE statement with a bind step that maps entity fields to numbered placeholders. The write
 * methods only pass the entity to the matching adapter. The read methods prepare their own SELECT,
 * resolve each column index by name, and turn every stepped row into a RecordingEntity. Reads run
 * read-only outside a transaction, writes run inside one, and each prepared statement is closed in
 * a finally block.
 */
package com.valroren.main.recording.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST")
public class RecordingDao_Impl(
  __db: RoomDatabase,
) : RecordingDao {
  /**
   * Source of the connections every method uses; assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Writes a new row through the INSERT OR ABORT statement built in init; used only by insert.
   */
  @JvmField
  internal val __insertAdapterOfRecordingEntity: EntityInsertAdapter<RecordingEntity>

  /**
   * Removes the row whose id equals the entity's id; used only by delete.
   */
  @JvmField
  internal val __deleteAdapterOfRecordingEntity: EntityDeleteOrUpdateAdapter<RecordingEntity>

  /**
   * Overwrites every column of the row whose id equals the entity's id; used only by update.
   */
  @JvmField
  internal val __updateAdapterOfRecordingEntity: EntityDeleteOrUpdateAdapter<RecordingEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfRecordingEntity = object : EntityInsertAdapter<RecordingEntity>() {
      // nullif(?, 0) turns the default id 0 into NULL, so SQLite picks the next rowid. An entity
      // with id 7 is stored under 7, and if row 7 already exists the statement aborts instead of
      // replacing it.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `recording_files` (`id`,`folderName`,`vendorOrderId`,`orderId`,`fileName`,`filePath`,`startTime`,`endTime`,`duration`,`isUploaded`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the INSERT column list, 1 for id through 11 for createTime, so
      // adding or moving a column means renumbering every bind call here and in the update
      // adapter.
      protected override fun bind(statement: SQLiteStatement, entity: RecordingEntity) {
        statement.bindLong(1, entity.id)
        if (entity.folderName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.folderName)
        }
        if (entity.vendorOrderId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.vendorOrderId)
        }
        // orderId is an Int and bindLong takes a Long, so it is widened without loss.
        statement.bindLong(4, entity.orderId.toLong())
        if (entity.fileName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.fileName)
        }
        if (entity.filePath == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.filePath)
        }
        statement.bindLong(7, entity.startTime)
        statement.bindLong(8, entity.endTime)
        statement.bindLong(9, entity.duration)
        // SQLite has no boolean type, so isUploaded is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.isUploaded) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.createTime)
      }
    }
    this.__deleteAdapterOfRecordingEntity = object : EntityDeleteOrUpdateAdapter<RecordingEntity>()
        {
      // Only the id locates the row; the other fields of the passed entity are ignored, and an id
      // with no row deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `recording_files` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RecordingEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfRecordingEntity = object : EntityDeleteOrUpdateAdapter<RecordingEntity>()
        {
      // Writes all eleven columns, including id set to itself, on the row matched by the twelfth
      // placeholder. OR ABORT makes a constraint clash fail the statement rather than skip or
      // replace the row.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `recording_files` SET `id` = ?,`folderName` = ?,`vendorOrderId` = ?,`orderId` = ?,`fileName` = ?,`filePath` = ?,`startTime` = ?,`endTime` = ?,`duration` = ?,`isUploaded` = ?,`createTime` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RecordingEntity) {
        statement.bindLong(1, entity.id)
        if (entity.folderName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.folderName)
        }
        if (entity.vendorOrderId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.vendorOrderId)
        }
        statement.bindLong(4, entity.orderId.toLong())
        if (entity.fileName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.fileName)
        }
        if (entity.filePath == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.filePath)
        }
        statement.bindLong(7, entity.startTime)
        statement.bindLong(8, entity.endTime)
        statement.bindLong(9, entity.duration)
        val _tmp: Int = if (entity.isUploaded) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.createTime)
        // Placeholder 12 is the WHERE key and gets the same id as placeholder 1, so the row keeps
        // its primary key; an id absent from the table updates zero rows.
        statement.bindLong(12, entity.id)
      }
    }
  }

  /**
   * Returns every row, newest createTime first; an empty table yields an empty list.
   */
  public override suspend fun getAll(): List<RecordingEntity> {
    val _sql: String = "SELECT * FROM recording_files ORDER BY createTime DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name before the first step, so the mapping does not depend on
        // the column order SELECT * returns; a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfVendorOrderId: Int = getColumnIndexOrThrow(_stmt, "vendorOrderId")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<RecordingEntity> = mutableListOf()
        // step advances one row and returns false after the last one, so the loop body runs once
        // per row.
        while (_stmt.step()) {
          val _item: RecordingEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpFolderName: String
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          } else {
            _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          }
          val _tmpVendorOrderId: String
          if (_stmt.isNull(_columnIndexOfVendorOrderId)) {
            _tmpVendorOrderId = _stmt.getText(_columnIndexOfVendorOrderId)
          } else {
            _tmpVendorOrderId = _stmt.getText(_columnIndexOfVendorOrderId)
          }
          val _tmpOrderId: Int
          // The value is read as a 64-bit integer and narrowed with toInt, which keeps only the
          // low 32 bits.
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpFileName: String
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpFilePath: String
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpEndTime: Long
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpIsUploaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUploaded).toInt()
          // Mirrors the write encoding: any nonzero stored value reads as true, so 1 gives true
          // and 0 gives false.
          _tmpIsUploaded = _tmp != 0
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          // Arguments are positional and must follow the constructor's declaration order, from id
          // through createTime.
          _item =
              RecordingEntity(_tmpId,_tmpFolderName,_tmpVendorOrderId,_tmpOrderId,_tmpFileName,_tmpFilePath,_tmpStartTime,_tmpEndTime,_tmpDuration,_tmpIsUploaded,_tmpCreateTime)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with the given id, or null when none matches; id is the primary key, so LIMIT
   * 1 never drops a second match.
   */
  public override suspend fun getById(id: Long): RecordingEntity? {
    val _sql: String = "SELECT * FROM recording_files where id = ? limit 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      // Placeholders are numbered from 1, and the id is bound before any step so the WHERE clause
      // sees it.
      _stmt.bindLong(_argIndex, id)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfVendorOrderId: Int = getColumnIndexOrThrow(_stmt, "vendorOrderId")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: RecordingEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpFolderName: String
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          } else {
            _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          }
          val _tmpVendorOrderId: String
          if (_stmt.isNull(_columnIndexOfVendorOrderId)) {
            _tmpVendorOrderId = _stmt.getText(_columnIndexOfVendorOrderId)
          } else {
            _tmpVendorOrderId = _stmt.getText(_columnIndexOfVendorOrderId)
          }
          val _tmpOrderId: Int
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpFileName: String
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpFilePath: String
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpEndTime: Long
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpIsUploaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUploaded).toInt()
          _tmpIsUploaded = _tmp != 0
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _result =
              RecordingEntity(_tmpId,_tmpFolderName,_tmpVendorOrderId,_tmpOrderId,_tmpFileName,_tmpFilePath,_tmpStartTime,_tmpEndTime,_tmpDuration,_tmpIsUploaded,_tmpCreateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the id of the new row, which is the assigned one when the entity's id was 0; a
   * duplicate id raises a constraint error instead of writing.
   */
  public override suspend fun insert(recordingFile: RecordingEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfRecordingEntity.insertAndReturnId(_connection,
        recordingFile)
    _result
  }

  /**
   * The count starts at 0 and adds the adapter's changed-row count, so it is 1 when the entity's
   * id exists and 0 when it does not.
   */
  public override suspend fun update(recordingFile: RecordingEntity): Int = performSuspending(__db,
      false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfRecordingEntity.handle(_connection, recordingFile)
    _result
  }

  /**
   * Returns 1 when a row with the entity's id was removed and 0 when no row had that id.
   */
  public override suspend fun delete(recordingFile: RecordingEntity): Int = performSuspending(__db,
      false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfRecordingEntity.handle(_connection, recordingFile)
    _result
  }

  /**
   * Removes every row and returns how many were removed; on an empty table the result is 0.
   */
  public override suspend fun deleteAll(): Int {
    val _sql: String = "DELETE FROM recording_files"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE. getTotalChangedRows then reads the change count of this same
        // connection, so it must come after the step.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
}
