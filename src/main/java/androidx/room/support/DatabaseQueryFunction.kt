/*
 * Runs one of four database operations on the receiver passed to invoke, chosen by kind, with
 * startTime as the only bound value. Kinds 0 and 1 hand startTime and a SupportSQLiteDatabase to
 * AutoClosingSupportSQLiteDatabase.d and .r. Kind 2 reads WorkSpec rows from workspec. Any other
 * kind reads one RecordingEntity from recording_files. Both query branches follow the same
 * sequence: prepare the statement, bind startTime to the first parameter, resolve column indexes
 * by name, step through the rows, and close the statement in a finally block.
 */
package androidx.room.support

import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.impl.utils.NetworkRequestCompat
import com.valroren.main.recording.database.RecordingEntity
import java.util.ArrayList
import kotlin.jvm.functions.Function1

// kind selects the operation; startTime is the single long argument each one uses
class DatabaseQueryFunction(
    val startTime: Long,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The return type depends on kind: whatever d or r returns for kinds 0 and 1, an
     * ArrayList<WorkSpec> for kind 2, and a RecordingEntity or null otherwise. p1 must be a
     * SupportSQLiteDatabase for kinds 0 and 1 and a SQLiteConnection for the others, or the cast
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The result of d is returned unchanged as the value of invoke.
            0 -> {
                val db = p1 as SupportSQLiteDatabase
                AutoClosingRoomOpenHelper
                    .AutoClosingSupportSQLiteDatabase
                    .d(startTime, db)
            }

            // Same shape as kind 0, but it calls r instead of d.
            1 -> {
                val db = p1 as SupportSQLiteDatabase
                AutoClosingRoomOpenHelper
                    .AutoClosingSupportSQLiteDatabase
                    .r(startTime, db)
            }

            // The p1 cast comes first, so a wrong receiver type fails before any statement is
            // prepared.
            2 -> {
                val connection = p1 as SQLiteConnection

                // The comparison is inclusive and results are ordered newest first. With startTime
                // 1000, rows enqueued at 1500 and 1000 come back in that order, and a row at 999
                // is left out. Only rows whose state value is in the listed set qualify.
                val sql = "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN " +
                        "(2, 3, 5) ORDER BY last_enqueue_time DESC"

                // Prepared outside the try, so if prepare throws there is no statement to close.
                // From the next try onward, the finally block owns the close.
                val statement = connection
                    .prepare(sql)

                // Stays empty rather than null when no row matches.
                val result = ArrayList<WorkSpec>()

                try {
                    // SQLite parameters are 1-based, and the value must be bound before the first
                    // step for the ? in the WHERE clause to use it.
                    statement.bindLong(1, startTime)

                    // All indexes are looked up once, before the loop, so each row is read by
                    // fixed position. A lookup that throws still reaches the finally below, which
                    // closes the statement.
                    val id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")
                    val state = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state")
                    val workerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "worker_class_name"
                    )
                    val inputMergerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement, "input_merger_class_name"
                    )
                    val input = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input")
                    val output = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "output")
                    val initialDelay =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "initial_delay")
                    val intervalDuration =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "interval_duration")
                    val flexDuration =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flex_duration")
                    val runAttemptCount =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_attempt_count")
                    val backoffPolicy =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_policy")
                    val backoffDelayDuration = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "backoff_delay_duration"
                    )
                    val lastEnqueueTime =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_enqueue_time")
                    val minimumRetentionDuration = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "minimum_retention_duration"
                    )
                    val scheduleRequestedAt = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "schedule_requested_at"
                    )
                    val runInForeground =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_in_foreground")
                    val outOfQuotaPolicy =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "out_of_quota_policy")
                    val periodCount =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "period_count")
                    val generation =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "generation")
                    val nextScheduleTimeOverride = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "next_schedule_time_override"
                    )
                    val nextScheduleTimeOverrideGeneration =
                        SQLiteStatementUtil.getColumnIndexOrThrow(
                            statement, "next_schedule_time_override_generation"
                        )
                    val stopReason =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_reason")
                    val traceTag = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trace_tag")
                    val backoffOnSystemInterruptions = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "backoff_on_system_interruptions"
                    )
                    val requiredNetworkType =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_type")
                    val requiredNetworkRequest =
                        SQLiteStatementUtil.getColumnIndexOrThrow(
                            statement,
                            "required_network_request"
                        )
                    val requiresCharging =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_charging")
                    val requiresDeviceIdle =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_device_idle")
                    val requiresBatteryNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "requires_battery_not_low"
                    )
                    val requiresStorageNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "requires_storage_not_low"
                    )
                    val triggerContentUpdateDelay = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "trigger_content_update_delay"
                    )
                    val triggerMaxContentDelay = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "trigger_max_content_delay"
                    )
                    val contentUriTriggers =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_uri_triggers")

                    // step returns true while a row is available, so each matching row becomes one
                    // WorkSpec. The loop ends when step returns false.
                    while (statement.step()) {
                        val tmpId: String
                        // These text columns are read without an isNull check, unlike trace_tag
                        // further down.
                        tmpId = statement.getText(id)
                        val tmpState: WorkInfo.State =
                            WorkTypeConverters.f(statement.getLong(state).toInt())
                        val tmpWorkerClassName: String
                        tmpWorkerClassName = statement.getText(workerClassName)
                        val tmpInputMergerClassName: String
                        tmpInputMergerClassName = statement.getText(inputMergerClassName)

                        val tmpInput: Data
                        val tmp: ByteArray
                        tmp = statement.getBlob(input)
                        // The stored blob is decoded back into a Data object. output is decoded
                        // the same way just below.
                        tmpInput = Data.fromByteArray(tmp)
                        val tmpOutput: Data
                        val outputBlob: ByteArray
                        outputBlob = statement.getBlob(output)
                        tmpOutput = Data.fromByteArray(outputBlob)
                        val tmpInitialDelay: Long
                        tmpInitialDelay = statement.getLong(initialDelay)
                        val tmpIntervalDuration: Long
                        tmpIntervalDuration = statement.getLong(intervalDuration)
                        val tmpFlexDuration: Long
                        tmpFlexDuration = statement.getLong(flexDuration)
                        val tmpRunAttemptCount: Int
                        tmpRunAttemptCount = statement.getLong(runAttemptCount).toInt()
                        val tmpBackoffPolicy: BackoffPolicy
                        tmpBackoffPolicy = WorkTypeConverters.c(statement.getLong(backoffPolicy).toInt())
                        val tmpBackoffDelayDuration: Long
                        tmpBackoffDelayDuration = statement.getLong(backoffDelayDuration)
                        val tmpLastEnqueueTime: Long
                        tmpLastEnqueueTime = statement.getLong(lastEnqueueTime)
                        val tmpMinimumRetentionDuration: Long
                        tmpMinimumRetentionDuration = statement.getLong(minimumRetentionDuration)
                        val tmpScheduleRequestedAt: Long
                        tmpScheduleRequestedAt = statement.getLong(scheduleRequestedAt)
                        val tmpRunInForeground: Boolean
                        val runInForegroundValue: Int
                        runInForegroundValue = statement.getLong(runInForeground).toInt()
                        // Booleans are stored as integers, and any nonzero value counts as true: 1
                        // gives true and 0 gives false.
                        tmpRunInForeground = runInForegroundValue != 0
                        val tmpOutOfQuotaPolicy: OutOfQuotaPolicy
                        val outOfQuotaPolicyValue: Int
                        outOfQuotaPolicyValue = statement.getLong(outOfQuotaPolicy).toInt()
                        tmpOutOfQuotaPolicy = WorkTypeConverters.e(outOfQuotaPolicyValue)
                        val tmpPeriodCount: Int
                        tmpPeriodCount = statement.getLong(periodCount).toInt()
                        val tmpGeneration: Int
                        tmpGeneration = statement.getLong(generation).toInt()
                        val tmpNextScheduleTimeOverride: Long
                        tmpNextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverride)
                        val tmpNextScheduleTimeOverrideGeneration: Int
                        tmpNextScheduleTimeOverrideGeneration =
                            statement.getLong(nextScheduleTimeOverrideGeneration).toInt()
                        val tmpStopReason: Int
                        tmpStopReason = statement.getLong(stopReason).toInt()
                        val tmpTraceTag: String?
                        if (statement.isNull(traceTag)) {
                            tmpTraceTag = null
                        } else {
                            tmpTraceTag = statement.getText(traceTag)
                        }
                        val tmpBackoffOnSystemInterruptions: Boolean?
                        val backoffOnSystemInterruptionsValue: Int?
                        if (statement.isNull(backoffOnSystemInterruptions)) {
                            backoffOnSystemInterruptionsValue = null
                        } else {
                            backoffOnSystemInterruptionsValue = statement.getLong(backoffOnSystemInterruptions).toInt()
                        }
                        tmpBackoffOnSystemInterruptions = if (backoffOnSystemInterruptionsValue == null) {
                            null
                        } else {
                            backoffOnSystemInterruptionsValue != 0
                        }
                        val tmpRequiredNetworkType: NetworkType
                        val requiredNetworkTypeValue: Int
                        requiredNetworkTypeValue = statement.getLong(requiredNetworkType).toInt()
                        tmpRequiredNetworkType = WorkTypeConverters.d(requiredNetworkTypeValue)
                        val tmpRequiredNetworkRequest: NetworkRequestCompat
                        val requiredNetworkRequestBlob: ByteArray
                        requiredNetworkRequestBlob = statement.getBlob(requiredNetworkRequest)
                        tmpRequiredNetworkRequest = WorkTypeConverters.j(requiredNetworkRequestBlob)
                        val tmpRequiresCharging: Boolean
                        val requiresChargingValue: Int
                        requiresChargingValue = statement.getLong(requiresCharging).toInt()
                        tmpRequiresCharging = requiresChargingValue != 0
                        val tmpRequiresDeviceIdle: Boolean
                        val requiresDeviceIdleValue: Int
                        requiresDeviceIdleValue = statement.getLong(requiresDeviceIdle).toInt()
                        tmpRequiresDeviceIdle = requiresDeviceIdleValue != 0
                        val tmpRequiresBatteryNotLow: Boolean
                        val requiresBatteryNotLowValue: Int
                        requiresBatteryNotLowValue = statement.getLong(requiresBatteryNotLow).toInt()
                        tmpRequiresBatteryNotLow = requiresBatteryNotLowValue != 0
                        val tmpRequiresStorageNotLow: Boolean
                        val requiresStorageNotLowValue: Int
                        requiresStorageNotLowValue = statement.getLong(requiresStorageNotLow).toInt()
                        tmpRequiresStorageNotLow = requiresStorageNotLowValue != 0
                        val tmpTriggerContentUpdateDelay: Long
                        tmpTriggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelay)
                        val tmpTriggerMaxContentDelay: Long
                        tmpTriggerMaxContentDelay = statement.getLong(triggerMaxContentDelay)
                        val contentUriTriggersBlob: ByteArray
                        contentUriTriggersBlob = statement.getBlob(contentUriTriggers)
                        // These constraint fields are grouped into a single Constraints value
                        // because the WorkSpec constructor takes it as one argument.
                        val tmpContentUriTriggers = WorkTypeConverters.a(contentUriTriggersBlob)
                        val _tmpConstraints: Constraints
                        _tmpConstraints = Constraints(
                            tmpRequiredNetworkRequest,
                            tmpRequiredNetworkType,
                            tmpRequiresCharging,
                            tmpRequiresDeviceIdle,
                            tmpRequiresBatteryNotLow,
                            tmpRequiresStorageNotLow,
                            tmpTriggerContentUpdateDelay,
                            tmpTriggerMaxContentDelay,
                            tmpContentUriTriggers
                        )
                        val _item: WorkSpec
                        // The arguments are positional, and several neighbours share the type Long
                        // or Int. Swapping two of them would still compile but would fill the
                        // wrong fields, so the order has to follow the constructor's parameter
                        // list.
                        _item = WorkSpec(
                            tmpId,
                            tmpState,
                            tmpWorkerClassName,
                            tmpInputMergerClassName,
                            tmpInput,
                            tmpOutput,
                            tmpInitialDelay,
                            tmpIntervalDuration,
                            tmpFlexDuration,
                            _tmpConstraints,
                            tmpRunAttemptCount,
                            tmpBackoffPolicy,
                            tmpBackoffDelayDuration,
                            tmpLastEnqueueTime,
                            tmpMinimumRetentionDuration,
                            tmpScheduleRequestedAt,
                            tmpRunInForeground,
                            tmpOutOfQuotaPolicy,
                            tmpPeriodCount,
                            tmpGeneration,
                            tmpNextScheduleTimeOverride,
                            tmpNextScheduleTimeOverrideGeneration,
                            tmpStopReason,
                            tmpTraceTag,
                            tmpBackoffOnSystemInterruptions
                        )
                        // Items are appended in step order, so the list keeps the query's
                        // newest-first ordering.
                        result.add(_item)
                    }

                } finally {
                    // Runs on both the normal path and the throwing path, so the statement is
                    // released even if a column lookup, a conversion or a constructor call fails.
                    statement.close()
                }

                // The filled list is the value of this when branch, and therefore the return value
                // of invoke.
                result
            }

            else -> {
                // Reached for every kind other than 0, 1 and 2.
                val connection = p1 as SQLiteConnection

                // Here startTime is compared with the id column, so it acts as the row id being
                // looked up.
                val sql = "SELECT * FROM recording_files WHERE id = ?"

                val statement: SQLiteStatement = connection.prepare(sql)

                try {
                    // Bound before the step below; without the binding the ? would not carry the
                    // requested id.
                    statement.bindLong(1, startTime)

                    val _cursorIndexOfId =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfFolderName =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folderName")
                    val _cursorIndexOfVendorOrderId =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vendorOrderId")
                    val _cursorIndexOfOrderId =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orderId")
                    val _cursorIndexOfFileName =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileName")
                    val _cursorIndexOfFilePath =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filePath")
                    val _cursorIndexOfStartTime =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startTime")
                    val _cursorIndexOfEndTime =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endTime")
                    val _cursorIndexOfDuration =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration")
                    val _cursorIndexOfIsUploaded =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isUploaded")
                    val _cursorIndexOfCreateTime =
                        SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createTime")

                    // Assigned exactly once on each branch of the step check below, which is why
                    // it can be a val.
                    val _result: RecordingEntity?

                    if (statement.step()) {
                        // Only the first row returned is read, and any further rows are ignored.
                        // If no row has this id, step returns false and the else branch applies.
                        val _tmpId: Long
                        _tmpId = statement.getLong(_cursorIndexOfId)
                        // folderName, vendorOrderId, fileName and filePath may be NULL and are
                        // kept as null. The Long columns are read directly.
                        val _tmpFolderName: String?
                        if (statement.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null
                        } else {
                            _tmpFolderName = statement.getText(_cursorIndexOfFolderName)
                        }
                        val _tmpVendorOrderId: String?
                        if (statement.isNull(_cursorIndexOfVendorOrderId)) {
                            _tmpVendorOrderId = null
                        } else {
                            _tmpVendorOrderId = statement.getText(_cursorIndexOfVendorOrderId)
                        }
                        val _tmpOrderId: Int
                        // orderId is narrowed from Long to Int, keeping only the low 32 bits.
                        _tmpOrderId = statement.getLong(_cursorIndexOfOrderId).toInt()
                        val _tmpFileName: String?
                        if (statement.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null
                        } else {
                            _tmpFileName = statement.getText(_cursorIndexOfFileName)
                        }
                        val _tmpFilePath: String?
                        if (statement.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null
                        } else {
                            _tmpFilePath = statement.getText(_cursorIndexOfFilePath)
                        }
                        val _tmpStartTime: Long
                        _tmpStartTime = statement.getLong(_cursorIndexOfStartTime)
                        val _tmpEndTime: Long
                        _tmpEndTime = statement.getLong(_cursorIndexOfEndTime)
                        val _tmpDuration: Long
                        _tmpDuration = statement.getLong(_cursorIndexOfDuration)
                        val _tmpIsUploaded: Boolean
                        val _tmp: Int
                        _tmp = statement.getLong(_cursorIndexOfIsUploaded).toInt()
                        // A nonzero stored value means true, as with the WorkSpec flags.
                        _tmpIsUploaded = _tmp != 0
                        val _tmpCreateTime: Long
                        _tmpCreateTime = statement.getLong(_cursorIndexOfCreateTime)
                        // Positional arguments again: the three Long timestamps after filePath
                        // must stay in the order startTime, endTime, duration to land in the
                        // matching fields.
                        _result = RecordingEntity(
                            _tmpId,
                            _tmpFolderName,
                            _tmpVendorOrderId,
                            _tmpOrderId,
                            _tmpFileName,
                            _tmpFilePath,
                            _tmpStartTime,
                            _tmpEndTime,
                            _tmpDuration,
                            _tmpIsUploaded,
                            _tmpCreateTime
                        )
                    } else {
                        // When no row is found, invoke returns null rather than throwing.
                        _result = null
                    }

                    // Returned from inside the try; the finally block still closes the statement
                    // before the value leaves invoke.
                    _result
                } finally {
                    // The close is guaranteed on every path, including a failed column lookup
                    // before any step.
                    statement.close()
                }
            }
        }
    }
}
