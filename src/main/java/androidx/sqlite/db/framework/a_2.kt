/*
 * Serves as a SQLiteDatabase.CursorFactory: with kind 0 it binds the SupportSQLiteQuery held in
 * arg onto the framework query and returns a plain SQLiteCursor, and with any other kind it
 * forwards all four arguments to the b held in arg.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class a_2(
    val arg: Any?,
    val kind: Int
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        s: String?,
        query: SQLiteQuery?
    ): Cursor {
        when (kind) {
            0 -> {
                // The !! throws if the framework passes no query; the arguments are bound before
                // the cursor is built so that the cursor carries them.
                val program = FrameworkSQLiteProgram(query!!)
                (arg as SupportSQLiteQuery).bindTo(program)
                return SQLiteCursor(driver, s, query)
            }
            else -> return (arg as b).invoke(database, driver, s, query)
        }
    }
}
