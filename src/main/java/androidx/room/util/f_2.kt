package androidx.room.util

/** Shrunk constructor of TableInfo.Index: takes the unique flag last. */
fun f_2(name: String, columns: List<String>, orders: List<String>, unique: Boolean): TableInfo.Index =
    TableInfo.Index(name, unique, columns, orders)
