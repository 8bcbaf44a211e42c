/*
 * Holds the pending-count adapters, builds the status-filtered pending-count query, and maps
 * PendingCountStatus to and from stored text. Upserts use an adapter that combines a kind-1 insert
 * and update pair, which is exposed again under a second name. getPendingCounts only assembles the
 * SQL; PendingCountQuery runs it and reads the rows.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import adapters.PendingCountEntityAdapter
import androidx.room.RoomDatabase
import androidx.room.util.a_2
import com.garbenia.scanner.features.consignments.base.data.local.model.PendingCountStatus
import app.consignments.model.PendingCount
import pendingcounts.PendingCountInsertAdapter
import pendingcounts.PendingCountUpdateAdapter

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "DEPRECATION_ERROR",
    "ProtectedInFinal")
public class PendingCountDaoImpl(
    __db: RoomDatabase,
) {
    public val __db: RoomDatabase

    public val entityUpdateAdapter: PendingCountEntityAdapter

    public val upsertAdapter: Y1.n_2<PendingCount>

    /** The same adapter under the name the merged DAO lambdas (LambdaDispatcher kinds 22, 23) read. */
    public val __upsertAdapterOfPendingCount: Y1.n_2<PendingCount> get() = upsertAdapter

    init {
        this.__db = __db
        this.entityUpdateAdapter = PendingCountEntityAdapter(3)
        this.upsertAdapter = Y1.n_2(PendingCountInsertAdapter(this, 1),
            PendingCountUpdateAdapter(this, 1))
    }

  /**
   * The SQL has one fixed argument for consignmentId followed by an IN list sized by
   * statuses.size, so PendingCountQuery must supply its arguments in that same order.
   */
  public suspend fun getPendingCounts(
    consignmentId: String,
    statuses: Array<PendingCountStatus>
  ): List<PendingCount> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM pendingcounts WHERE consignmentId = ? AND status IN (")
    val _inputSize = statuses.size
    a_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    // The built SQL and both arguments travel together into the query object, whose rows come back
    // as the returned list.
    return a_2.o(__db, true, false, PendingCountQuery(_sql, consignmentId, statuses, this, 0))
  }

    public fun toStatusString(status: PendingCountStatus): String = Companion.toStatusString(status)

    public fun fromStatusString(`value`: String): PendingCountStatus = Companion.fromStatusString(value)

    public companion object {
        // Stored text is the constant's exact name, e.g. RETRY as "RETRY"; fromStatusString throws
        // IllegalArgumentException on anything else, including lower-case names.
        public fun toStatusString(status: PendingCountStatus): String = when (status) {
            PendingCountStatus.NEW -> "NEW"
            PendingCountStatus.UPLOADING -> "UPLOADING"
            PendingCountStatus.RETRY -> "RETRY"
        }

        public fun fromStatusString(`value`: String): PendingCountStatus = when (value) {
            "NEW" -> PendingCountStatus.NEW
            "UPLOADING" -> PendingCountStatus.UPLOADING
            "RETRY" -> PendingCountStatus.RETRY
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
                    value)
        }
    }
}
