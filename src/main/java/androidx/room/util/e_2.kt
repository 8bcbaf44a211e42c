package androidx.room.util

/** Shrunk name of TableInfo.ForeignKey. */
typealias e_2 = TableInfo.ForeignKey
