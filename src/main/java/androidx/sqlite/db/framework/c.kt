/*
 * Creates the framework SQLiteOpenHelper for a FrameworkSQLiteOpenHelper, copying its context,
 * callback, data-loss-on-recovery flag and write-ahead-logging setting and choosing where the
 * database file lives. Each call builds a new OpenHelper with a fresh DBRefHolder.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteOpenHelper
import java.io.File

class c(val helper: FrameworkSQLiteOpenHelper) :
    () -> SQLiteOpenHelper {

    override fun invoke(): SQLiteOpenHelper {
        val sqLiteOpenHelper: SQLiteOpenHelper
        // A null name (an in-memory database) or a helper that does not ask for the no-backup
        // directory keeps the name as given; otherwise "app.db" becomes an absolute path under
        // noBackupFilesDir.
        if (helper.name == null || !helper.useNoBackupDirectory) {
            sqLiteOpenHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                this.helper.context, helper.name, FrameworkSQLiteOpenHelper.DBRefHolder(),
                helper.callback, helper.allowDataLossOnRecovery
            )
        } else {
            val noBackupPath = File(
                this.helper.context.noBackupFilesDir,
                helper.name!!
            ).absolutePath
            sqLiteOpenHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                this.helper.context, noBackupPath, FrameworkSQLiteOpenHelper.DBRefHolder(),
                helper.callback, helper.allowDataLossOnRecovery
            )
        }
        sqLiteOpenHelper.setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled)
        return sqLiteOpenHelper
    }
}
