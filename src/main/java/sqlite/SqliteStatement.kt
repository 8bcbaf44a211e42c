package sqlite

typealias SqliteStatement = androidx.sqlite.SQLiteStatement
