/*
 * Holds an int value and a branch index, and applies the branch to the single call argument.
 * Indexes 0 to 2 pass the value and a SupportSQLiteDatabase to AutoClosingSupportSQLiteDatabase
 * helpers and return their result. Index 3 takes a SQLiteConnection, runs a bounded query on the
 * workspec table and turns every row into a WorkSpec. Any other index throws
 * IndexOutOfBoundsException naming the value. Index 3 owns its prepared statement and closes it
 * before returning or throwing.
 */
package androidx.room.support

import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import java.util.ArrayList

class IndexedFunction1(
    @JvmField val value: Int,
    @JvmField val index: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val number = value
        when (index) {
            // Each of these three branches passes number first and the database second, and
            // returns the helper's result unchanged.
            0 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.s(number, arg as SupportSQLiteDatabase)
            1 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.w(number, arg as SupportSQLiteDatabase)
            2 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.x(number, arg as SupportSQLiteDatabase)
            3 -> {
                // The query picks rows with state 0 that have schedule_requested_at -1, oldest
                // last_enqueue_time first. The LIMIT is the bound value minus the number of rows
                // already requested (schedule_requested_at not -1), counting only rows with no
                // content URI triggers and a state outside 2, 3 and 5, and it never goes below 0.
                // For example, with value 20 and 15 such rows the limit is 5; with 25 such rows
                // MAX(-5, 0) gives 0 and the result is empty.
                val statement: SQLiteStatement = (arg as SQLiteConnection).prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))")
                try {
                    // The query has a single placeholder, and it sits inside the LIMIT subquery,
                    // so number is the cap that the already-requested count is subtracted from.
                    statement.bindLong(1, number.toLong())
                    val statement2 = statement
                    // Every column index is resolved by name once, before any row is stepped; a
                    // name missing from the result makes getColumnIndexOrThrow throw, and the
                    // finally block still closes the statement.
                    val indexOf = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "id")
                    val indexOf2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "state")
                    val indexOf3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "worker_class_name")
                    val indexOf4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "input_merger_class_name")
                    val indexOf5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "input")
                    val indexOf6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "output")
                    val indexOf7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "initial_delay")
                    val indexOf8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "interval_duration")
                    val indexOf9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "flex_duration")
                    val indexOf10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "run_attempt_count")
                    val indexOf11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "backoff_policy")
                    val indexOf12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "backoff_delay_duration")
                    val indexOf13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "last_enqueue_time")
                    val indexOf14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "minimum_retention_duration")
                    val indexOf15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "schedule_requested_at")
                    val indexOf16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "run_in_foreground")
                    val indexOf17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "out_of_quota_policy")
                    val indexOf18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "period_count")
                    val indexOf19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "generation")
                    val indexOf20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "next_schedule_time_override")
                    val indexOf21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "next_schedule_time_override_generation")
                    val indexOf22 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "stop_reason")
                    val indexOf23 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "trace_tag")
                    val indexOf24 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "backoff_on_system_interruptions")
                    val indexOf25 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "required_network_type")
                    val indexOf26 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "required_network_request")
                    val indexOf27 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "requires_charging")
                    val indexOf28 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "requires_device_idle")
                    val indexOf29 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "requires_battery_not_low")
                    val indexOf30 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "requires_storage_not_low")
                    val indexOf31 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "trigger_content_update_delay")
                    val indexOf32 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "trigger_max_content_delay")
                    val indexOf33 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "content_uri_triggers")
                    val arrayList = ArrayList<WorkSpec>()
                    // step returns false once the rows run out, so a query that matches nothing
                    // returns an empty list rather than null.
                    while (statement2.step()) {
                        // Arguments go in the order of the WorkSpec and Constraints constructors.
                        // Integer flags become booleans by comparing with 0, so any nonzero stored
                        // value reads as true. Only trace_tag and backoff_on_system_interruptions
                        // are checked with isNull and may come through as null.
                        arrayList.add(
                            WorkSpec(
                                statement2.getText(indexOf),
                                WorkTypeConverters.f(statement2.getLong(indexOf2).toInt()),
                                statement2.getText(indexOf3),
                                statement2.getText(indexOf4),
                                Data.Companion.a(statement2.getBlob(indexOf5)),
                                Data.Companion.a(statement2.getBlob(indexOf6)),
                                statement2.getLong(indexOf7),
                                statement2.getLong(indexOf8),
                                statement2.getLong(indexOf9),
                                Constraints(
                                    WorkTypeConverters.j(statement2.getBlob(indexOf26)),
                                    WorkTypeConverters.d(statement2.getLong(indexOf25).toInt()),
                                    statement2.getLong(indexOf27).toInt() != 0,
                                    statement2.getLong(indexOf28).toInt() != 0,
                                    statement2.getLong(indexOf29).toInt() != 0,
                                    statement2.getLong(indexOf30).toInt() != 0,
                                    statement2.getLong(indexOf31),
                                    statement2.getLong(indexOf32),
                                    WorkTypeConverters.a(statement2.getBlob(indexOf33))
                                ),
                                statement2.getLong(indexOf10).toInt(),
                                WorkTypeConverters.c(statement2.getLong(indexOf11).toInt()),
                                statement2.getLong(indexOf12),
                                statement2.getLong(indexOf13),
                                statement2.getLong(indexOf14),
                                statement2.getLong(indexOf15),
                                statement2.getLong(indexOf16).toInt() != 0,
                                WorkTypeConverters.e(statement2.getLong(indexOf17).toInt()),
                                statement2.getLong(indexOf18).toInt(),
                                statement2.getLong(indexOf19).toInt(),
                                statement2.getLong(indexOf20),
                                statement2.getLong(indexOf21).toInt(),
                                statement2.getLong(indexOf22).toInt(),
                                if (statement2.isNull(indexOf23)) null else statement2.getText(indexOf23),
                                if (statement2.isNull(indexOf24)) null else statement2.getLong(indexOf24).toInt() != 0
                            )
                        )
                    }
                    return arrayList
                } finally {
                    // This closes the statement on both the normal return and any exception thrown
                    // while reading rows.
                    statement.close()
                }
            }
            else -> {
                // A non-Int argument throws ClassCastException here, before the
                // IndexOutOfBoundsException below is reached.
                arg as Int
                // The message reports the stored value, not the argument: with value 4 it reads
                // "Collection doesn't contain element at index 4."
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $number.")
            }
        }
    }
}
