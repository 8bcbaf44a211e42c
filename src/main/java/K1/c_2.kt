package K1

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** androidx.sqlite's SupportSQLiteOpenHelper.Factory under its shrunk name: g = create. */
interface c_2 : SupportSQLiteOpenHelper.Factory {
    fun g(configuration: b_2): SupportSQLiteOpenHelper

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        g(b_2(configuration))
}
