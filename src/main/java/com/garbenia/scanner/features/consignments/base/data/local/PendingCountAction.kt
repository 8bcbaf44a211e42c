package com.garbenia.scanner.features.consignments.base.data.local

import J1.*
import app.consignments.model.PendingCount

public class PendingCountAction(
  private val daoImpl: PendingCountDaoImpl,
  private val items: List<PendingCount>,
  private val kind: Int
) : (J1.a_2) -> Unit {
  override fun invoke(connection: J1.a_2) {
    // Kind 0 upserts; every other value updates through entityUpdateAdapter.
    when (kind) {
      0 -> daoImpl.upsertAdapter.B(connection, items)
      else -> daoImpl.entityUpdateAdapter.d(connection, items)
    }
  }
}
