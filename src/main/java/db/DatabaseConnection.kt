package db

/** The SQLite connection a Room DAO query runs on (same join as sqlite.DatabaseConnection). */
typealias DatabaseConnection = androidx.sqlite.SQLiteConnection
