/*
 * Builds a cursor for a_2 when its kind is not 0: the held query's arguments are bound onto the
 * framework SQLiteQuery, and the same query object is then wrapped in a SQLiteCursor.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Creates a cursor whose query arguments are bound from the given SupportSQLiteQuery.
 */
class b(val query: SupportSQLiteQuery)
    : (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Cursor {
    override fun invoke(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        s: String?,
        cursorQuery: SQLiteQuery?
    ): Cursor {
        // cursorQuery must not be null, or the !! throws; binding comes first so that the returned
        // cursor carries the bound arguments.
        query.bindTo(FrameworkSQLiteProgram(cursorQuery!!))
        return SQLiteCursor(driver, s, cursorQuery)
    }
}
