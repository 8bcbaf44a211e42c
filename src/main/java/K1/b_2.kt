package K1

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * androidx.sqlite's SupportSQLiteOpenHelper.Configuration under its shrunk name: a = context, b = name,
 * c = callback, d = use the no-backup directory, e = allow data loss on recovery.
 */
class b_2(
    @JvmField val a: Context,
    @JvmField val b: String?,
    @JvmField val c: SupportSQLiteOpenHelper.Callback,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean
) {
    constructor(configuration: SupportSQLiteOpenHelper.Configuration) : this(
        configuration.context, configuration.name, configuration.callback,
        configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery
    )
}
