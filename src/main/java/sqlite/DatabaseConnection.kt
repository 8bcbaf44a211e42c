package sqlite

typealias DatabaseConnection = androidx.sqlite.SQLiteConnection
