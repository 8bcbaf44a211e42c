/*
 * Holds the Room database, a Converters instance and two fields that each pass an insert adapter
 * and an update adapter to n_2; the second pair receives this DAO.
 */
package com.garbenia.scanner.features.lists.data.local

import Y1.n_2
import app.data.generated.TableInsertAdapter as InsertAdapter
import app.data.generated.EntityUpdateAdapter as UpdateAdapter
import androidx.room.RoomDatabase
import converters.Converters
import daoadapters.DaoInsertAdapter
import daoadapters.DaoUpdateAdapter

class ListsDao(
    val `__db`: RoomDatabase,
) {
  val converters: Converters = Converters(14)

  val listUpsertAdapter = n_2(InsertAdapter(3), UpdateAdapter(4))

  val listItemUpsertAdapter = n_2(DaoInsertAdapter(this, 2), DaoUpdateAdapter(this, 2))
}
