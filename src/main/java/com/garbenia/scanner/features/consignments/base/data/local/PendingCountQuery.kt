/*
 * Runs the pending-count SELECT assembled by getPendingCounts on a given connection and turns each
 * row into a PendingCount. The statement is closed on every exit, including when a conversion
 * throws.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import J1.*
import androidx.room.util.a_2
import androidx.sqlite.SQLiteConnection
import com.garbenia.scanner.features.consignments.base.data.local.model.PendingCountStatus
import converters.Converters
import app.consignments.model.PendingCount

// Every kind runs the same query.
public class PendingCountQuery(
  private val sql: String,
  private val consignmentId: String,
  private val statuses: Array<PendingCountStatus>,
  private val daoImpl: PendingCountDaoImpl,
  private val kind: Int
) : (SQLiteConnection) -> List<PendingCount> {

  override fun invoke(connection: SQLiteConnection): List<PendingCount> {
    val statement = connection.d0(sql)
    try {
      // Index 1 goes to consignmentId and each status takes the next index, so two statuses use 2
      // and 3, matching the consignmentId = ? followed by the IN list.
      var bindIndex = 1
      // bind consignmentId
      statement.p(bindIndex++, consignmentId)
      // bind statuses
      for (status in statuses) {
        statement.p(bindIndex++, PendingCountDaoImpl.toStatusString(status))
      }
      // Column positions are looked up by name once, before the row loop, because the SELECT *
      // query does not write out a column order.
      val idColIndex = a_2.g(statement, "id")
      val consignmentIdColIndex = a_2.g(statement, "consignmentId")
      val productIdColIndex = a_2.g(statement, "productId")
      val statusColIndex = a_2.g(statement, "status")
      val countColIndex = a_2.g(statement, "count")
      val lastUploadAttemptTimeColIndex = a_2.g(statement, "lastUploadAttemptTime")

      val list = mutableListOf<PendingCount>()
      while (statement.b0()) {
        val id = statement.Q(idColIndex)
        val consignmentId = statement.Q(consignmentIdColIndex)
        val productId = statement.Q(productIdColIndex)
        // Status text goes back through fromStatusString, so an unrecognised value aborts the
        // whole read with IllegalArgumentException.
        val status = PendingCountDaoImpl.fromStatusString(statement.Q(statusColIndex))
        val count = Converters.toBigDecimal(statement.Q(countColIndex))
        val lastUploadAttemptTime = statement.getLong(lastUploadAttemptTimeColIndex)
        list.add(
          PendingCount(
            id,
            consignmentId,
            productId,
            status,
            count,
            lastUploadAttemptTime
          )
        )
      }
      return list
    } finally {
      statement.close()
    }
  }
}
