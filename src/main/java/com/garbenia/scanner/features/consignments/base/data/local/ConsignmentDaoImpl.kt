/*
 * Maps consignments to and from the Room database. Upserts use an adapter built from a kind-1
 * insert and update adapter pair. The lookup by id hands ConsignmentByIdQuery to a_2.m.
 * loadOutletsById fills a caller-supplied map of outlet ids with Outlet rows read from the outlets
 * table. Consignment status is stored as text, and the companion converts each enum constant to
 * and from its exact name.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import J1.*
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.a_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import app.consignments.model.Consignment
import outlets.Outlet

/** The DAO's write helpers (ConsignmentWrites) call it ConsignmentsDao_Impl. */
typealias ConsignmentsDao_Impl = ConsignmentDaoImpl

@Suppress("UNCHECKED_CAST", "ConvertToStringTemplate", "LocalVariableName")
public class ConsignmentDaoImpl(
    __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfConsignment: ConsignmentInsertAdapter

  public val __updateAdapterOfConsignment: ConsignmentUpdateAdapter

  public val __upsertAdapterOfConsignment: Y1.n_2<Consignment>

  // The names ConsignmentWrites reads.
  public val database: RoomDatabase get() = __db

  public val insertAdapterOfConsignment: ConsignmentInsertAdapter get() = __insertAdapterOfConsignment

  public val updateAdapterOfConsignmentSansFinishedAndCounted: ConsignmentUpdateAdapter get() = __updateAdapterOfConsignment
  init {
    this.__db = __db
    // The plain insert and update adapters are built with kind 0, while the upsert adapter gets
    // its own kind-1 instances, so the two sets are separate objects.
    this.__insertAdapterOfConsignment = ConsignmentInsertAdapter(this, 0)
    this.__updateAdapterOfConsignment = ConsignmentUpdateAdapter(this, 0)
    this.__upsertAdapterOfConsignment = Y1.n_2(ConsignmentInsertAdapter(this, 1),
        ConsignmentUpdateAdapter(this, 1))
  }

  /**
   * Wraps the single consignment in a one-element list so it takes the same adapter call as
   * upsertAll.
   */
  public suspend fun upsert(consignment: Consignment) {
    a_2.n(__db) {
      a_2.o(__db, false, true) { _connection: SQLiteConnection ->
        __upsertAdapterOfConsignment.B(_connection, listOf(consignment))
      }
    }
  }

  public suspend fun upsertAll(list: List<Consignment>) {
    a_2.n(__db) {
      a_2.o(__db, false, true) { _connection: SQLiteConnection ->
        __upsertAdapterOfConsignment.B(_connection, list)
      }
    }
  }

  /**
   * The untyped result is cast to Consignment?, so a null result passes through as null.
   */
  public fun findConsignment(id: String): Consignment? =
      a_2.m(__db, true, false, ConsignmentByIdQuery(id, this, 0)) as Consignment?

  public fun loadOutletsById(_connection: SQLiteConnection, map: ArrayMap<String, Outlet?>) {
    // Keys are the outlet ids to load; on return each id that matched a row maps to a new Outlet,
    // and ids with no row keep whatever value they had.
    val __mapKeySet: Set<String> = map.keys
    val __map_size: Int = __mapKeySet.size
    if (__map_size == 0) return
    // SQLite limits the number of bound arguments in one statement to 999.
    if (__mapKeySet.size > 999) {
      // Larger key sets are handed to a_2.r with a callback that re-enters this method with each
      // map it receives; this call then returns without querying itself.
      a_2.r(map) { _tmpMap ->
        loadOutletsById(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`deleted` FROM `outlets` WHERE `id` IN (")
    val _inputSize: Int = __mapKeySet.size
    a_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.d0(_sql)
    // Arguments are numbered from 1, one per key in key-set order, so three keys use 1, 2 and 3.
    var _argIndex: Int = 1
    for (item: String in __mapKeySet) {
      _stmt.p(_argIndex, item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int =
          a_2.b(_stmt, "id")
      // An id index of -1 ends the load with the map untouched; the finally block still closes the
      // statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order of the SELECT above, so reordering that list
      // means changing all three.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfDeleted: Int = 2
      while (_stmt.b0()) {
        val _tmpKey: String
        _tmpKey = _stmt.Q(_itemKeyIndex)
        if (!map.containsKey(_tmpKey)) {
          continue
        }
        val _item_1: Outlet
        val _tmpId: String
        _tmpId = _stmt.Q(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.Q(_columnIndexOfName)
        val _tmpDeleted: Boolean
        // Stored as an integer: 0 gives false, and any other value, such as 1, gives true.
        _tmpDeleted = _stmt.getLong(_columnIndexOfDeleted).toInt() != 0
        _item_1 = Outlet(_tmpId,_tmpName,_tmpDeleted)
        map.put(_tmpKey, _item_1)
      }
    } finally {
      _stmt.close()
    }
  }

  public fun toStatusString(status: ConsignmentStatus): String = Companion.toStatusString(status)

  public fun fromStatusString(`value`: String): ConsignmentStatus = Companion.fromStatusString(value)

  public companion object {
    // Each constant is written as its exact name, e.g. STOCKTAKE_COMPLETE becomes
    // "STOCKTAKE_COMPLETE", and fromStatusString reverses it.
    public fun toStatusString(status: ConsignmentStatus): String = when (status) {
      ConsignmentStatus.OPEN -> "OPEN"
      ConsignmentStatus.SENT -> "SENT"
      ConsignmentStatus.RECEIVED -> "RECEIVED"
      ConsignmentStatus.STOCKTAKE -> "STOCKTAKE"
      ConsignmentStatus.STOCKTAKE_SCHEDULED -> "STOCKTAKE_SCHEDULED"
      ConsignmentStatus.STOCKTAKE_IN_PROGRESS -> "STOCKTAKE_IN_PROGRESS"
      ConsignmentStatus.STOCKTAKE_IN_PROGRESS_PROCESSED -> "STOCKTAKE_IN_PROGRESS_PROCESSED"
      ConsignmentStatus.STOCKTAKE_COMPLETE -> "STOCKTAKE_COMPLETE"
      ConsignmentStatus.CLOSED -> "CLOSED"
      ConsignmentStatus.CANCELLED -> "CANCELLED"
      ConsignmentStatus.DISPATCHED -> "DISPATCHED"
    }

    // Matching is exact and case-sensitive: "open" or any unknown text throws
    // IllegalArgumentException instead of returning a default.
    public fun fromStatusString(`value`: String): ConsignmentStatus = when (value) {
      "OPEN" -> ConsignmentStatus.OPEN
      "SENT" -> ConsignmentStatus.SENT
      "RECEIVED" -> ConsignmentStatus.RECEIVED
      "STOCKTAKE" -> ConsignmentStatus.STOCKTAKE
      "STOCKTAKE_SCHEDULED" -> ConsignmentStatus.STOCKTAKE_SCHEDULED
      "STOCKTAKE_IN_PROGRESS" -> ConsignmentStatus.STOCKTAKE_IN_PROGRESS
      "STOCKTAKE_IN_PROGRESS_PROCESSED" -> ConsignmentStatus.STOCKTAKE_IN_PROGRESS_PROCESSED
      "STOCKTAKE_COMPLETE" -> ConsignmentStatus.STOCKTAKE_COMPLETE
      "CLOSED" -> ConsignmentStatus.CLOSED
      "CANCELLED" -> ConsignmentStatus.CANCELLED
      "DISPATCHED" -> ConsignmentStatus.DISPATCHED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }
}
