package androidx.room.util

/** Shrunk name of TableInfo.Index; the shrunk constructor takes the unique flag last. */
typealias f_2 = TableInfo.Index

fun f_2(name: String, columns: List<String>, orders: List<String>, unique: Boolean): TableInfo.Index =
    TableInfo.Index(name, unique, columns, orders)
