package androidx.room.util

/** Shrunk name of TableInfo.Column; the shrunk constructor takes the primary key position and origin before the type. */
typealias d_2 = TableInfo.Column

fun d_2(name: String, primaryKeyPosition: Int, createdFrom: Int, type: String, notNull: Boolean, defaultValue: String?): TableInfo.Column =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
