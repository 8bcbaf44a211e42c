/*
 * Wraps a list of PendingCount items as a connection callback; on invoke, kind 0 sends them to the
 * DAO's upsert adapter and any other kind sends them to its entity update adapter.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import J1.*
import androidx.sqlite.SQLiteConnection
import app.consignments.model.PendingCount

public class PendingCountAction(
  private val daoImpl: PendingCountDaoImpl,
  private val items: List<PendingCount>,
  private val kind: Int
) : (SQLiteConnection) -> Unit {
  override fun invoke(connection: SQLiteConnection) {
    when (kind) {
      0 -> daoImpl.upsertAdapter.B(connection, items)
      else -> daoImpl.entityUpdateAdapter.d(connection, items)
    }
  }
}
