/*
 * Holds a RoomDatabase and an n_2 built from InsertAdapter(2) and UpdateAdapter(2).
 */
package dao

import Y1.n_2
import adapters.InsertAdapter
import adapters.UpdateAdapter
import androidx.room.RoomDatabase

class QueryHolder( val database: RoomDatabase) {
    val adapter = n_2(InsertAdapter(2), UpdateAdapter(2))
}
