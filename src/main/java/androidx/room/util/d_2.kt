package androidx.room.util

/** Shrunk constructor of TableInfo.Column: takes the primary key position and origin before the type. */
fun d_2(name: String, primaryKeyPosition: Int, createdFrom: Int, type: String, notNull: Boolean, defaultValue: String?): TableInfo.Column =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
