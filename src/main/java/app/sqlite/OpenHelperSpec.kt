package app.sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** What a framework open helper is built from (SupportSQLiteOpenHelper.Configuration plus the factory's flags). */
class OpenHelperSpec(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
    @JvmField var writeAheadLoggingEnabled: Boolean = false,
)
