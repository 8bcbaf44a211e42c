package androidx.room

/** Shrunk name of Room's RoomRawQuery (the SQL and its binding function `b`, see paging/util/b_2Bridges.kt). */
typealias T_2 = RoomRawQuery
