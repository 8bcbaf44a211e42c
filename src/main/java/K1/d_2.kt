package K1

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** androidx.sqlite's SupportSQLiteOpenHelper under its shrunk name. */
typealias d_2 = SupportSQLiteOpenHelper
