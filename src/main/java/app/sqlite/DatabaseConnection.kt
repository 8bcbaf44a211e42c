package app.sqlite

typealias DatabaseConnection = sqlite.DatabaseConnection
