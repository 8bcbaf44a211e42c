package app.cash.sqldelight

/** Shrunk name of SQLDelight's TransactionWithReturn, the receiver of a transaction body that yields a result. */
typealias f_2 = TransactionWithReturn<*>
