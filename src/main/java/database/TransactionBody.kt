package database

/** The body a database transaction runs; its result is the transaction's result. */
typealias TransactionBody = () -> Any?
