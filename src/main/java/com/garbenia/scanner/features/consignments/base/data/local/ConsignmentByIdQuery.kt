/*
 * Reads one row of the consignments table by id and maps its sixteen columns onto a Consignment,
 * in one of three ways picked by kind. Each branch prepares the same LIMIT 1 statement on the
 * given connection, binds consignmentId, finds the column positions by name, steps through the
 * result and closes the statement in a finally block. Branch 0 yields null when no row matches,
 * while branch 1 and the fallback branch throw IllegalStateException. Branch 1 also scans the row
 * once to collect its outletId, has converters.loadOutletsById fill a map of outlets, rewinds the
 * statement and pairs the consignment with the outlet stored under that id.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import converters.Converters
import app.outlet.model.Outlet
import app.consignments.model.Consignment
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import app.consignments.model.InventoryCountConsignment
import java.math.BigDecimal
import java.util.Date

/**
 * Loads a consignment by id. [kind] 0 returns a nullable [Consignment], 1 returns an
 * [InventoryCountConsignment] with its outlet, any other value returns a [Consignment] that must exist.
 */
public class ConsignmentByIdQuery(
    private val consignmentId: String,
    private val converters: ConsignmentDaoImpl,
    private val kind: Int,
) : Function1<SQLiteConnection, Any?> {
    /**
     * Returns Any? so one class can serve all three result shapes; the caller must cast the value
     * to Consignment?, InventoryCountConsignment or Consignment to match the kind it passed. The
     * connection is used as given and is not closed here.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        // Any kind other than 0 or 1, negatives included, falls to the else branch and gets the
        // must-exist Consignment lookup.
        when (kind) {
            // Optional lookup: an id with no row is a normal outcome here and produces null rather
            // than an exception.
            0 -> {
                // LIMIT 1 caps the result at one row, so at most one step below can succeed, even
                // if the id matched more than one row.
                val _stmt: SQLiteStatement =
                    _connection.prepare("SELECT * FROM consignments WHERE `id` = ? LIMIT 1")
                // The value of the try expression is the method's return value, and the finally
                // block runs after it is computed. The statement is therefore closed on the found
                // path, on the null path and after any exception from binding, column lookup or
                // conversion.
                return try {
                    var _argIndex: Int = 1
                    // Placeholders are numbered from 1, so the single ? takes index 1, and
                    // consignmentId is bound as text.
                    _stmt.bindText(_argIndex, consignmentId)
                    // Columns are found by name rather than by position because SELECT * follows
                    // the table's column order. getColumnIndexOrThrow throws if any of these
                    // sixteen names is absent, before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOutletId: Int = getColumnIndexOrThrow(_stmt, "outletId")
                    val _columnIndexOfSourceOutletId: Int = getColumnIndexOrThrow(_stmt, "sourceOutletId")
                    val _columnIndexOfSupplierId: Int = getColumnIndexOrThrow(_stmt, "supplierId")
                    val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
                    val _columnIndexOfSupplierInvoice: Int = getColumnIndexOrThrow(_stmt, "supplierInvoice")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfDueAt: Int = getColumnIndexOrThrow(_stmt, "dueAt")
                    val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfCompletedLocallyAt: Int =
                        getColumnIndexOrThrow(_stmt, "completedLocallyAt")
                    val _columnIndexOfTotalCounted: Int = getColumnIndexOrThrow(_stmt, "totalCounted")
                    val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                    // Declared without a value and assigned on exactly one of the two paths below,
                    // so the compiler checks that both the found and the not-found case set it.
                    val _result: Consignment?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpOutlet: String
                        _tmpOutlet = _stmt.getText(_columnIndexOfOutletId)
                        val _tmpSource: String
                        _tmpSource = _stmt.getText(_columnIndexOfSourceOutletId)
                        val _tmpSupplier: String
                        _tmpSupplier = _stmt.getText(_columnIndexOfSupplierId)
                        val _tmpReference: String
                        _tmpReference = _stmt.getText(_columnIndexOfReference)
                        val _tmpInvoice: String
                        _tmpInvoice = _stmt.getText(_columnIndexOfSupplierInvoice)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        val _tmpStatus: ConsignmentStatus
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfStatus)
                        // The status text is turned into a ConsignmentStatus by the converters
                        // field, a ConsignmentDaoImpl, not by the static Converters object used
                        // for the dates and the decimal.
                        _tmpStatus = converters.fromStatusString(_tmp)
                        val _tmpDueAt: Date?
                        val _tmp_1: Long?
                        _tmp_1 = if (_stmt.isNull(_columnIndexOfDueAt)) null else _stmt.getLong(_columnIndexOfDueAt)
                        // Each nullable timestamp column is checked with isNull first, because
                        // getLong returns a primitive Long and cannot report NULL. The resulting
                        // Long? is what Converters.fromTimestamp receives.
                        _tmpDueAt = Converters.fromTimestamp(_tmp_1)
                        val _tmpReceivedAt: Date?
                        val _tmp_2: Long?
                        _tmp_2 = if (_stmt.isNull(_columnIndexOfReceivedAt)) null else
                                _stmt.getLong(_columnIndexOfReceivedAt)
                        _tmpReceivedAt = Converters.fromTimestamp(_tmp_2)
                        val _tmpCreatedAt: Date?
                        val _tmp_3: Long?
                        _tmp_3 = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else
                                _stmt.getLong(_columnIndexOfCreatedAt)
                        _tmpCreatedAt = Converters.fromTimestamp(_tmp_3)
                        val _tmpVersion: Long
                        // version is read as a plain Long with no isNull check, unlike the four
                        // date columns.
                        _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
                        val _tmpCompletedLocallyAt: Date?
                        val _tmp_4: Long?
                        _tmp_4 = if (_stmt.isNull(_columnIndexOfCompletedLocallyAt)) null else
                                _stmt.getLong(_columnIndexOfCompletedLocallyAt)
                        _tmpCompletedLocallyAt = Converters.fromTimestamp(_tmp_4)
                        val _tmpTotalCounted: BigDecimal
                        val _tmp_5: String
                        _tmp_5 = _stmt.getText(_columnIndexOfTotalCounted)
                        // totalCounted is stored as text and handed to
                        // Converters.fromDecimalString to produce the BigDecimal; no numeric
                        // column type is involved.
                        _tmpTotalCounted = Converters.fromDecimalString(_tmp_5)
                        val _tmpDeleted: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfDeleted).toInt()
                        // deleted is an integer flag where any non-zero value counts as true:
                        // stored 1 or 2 gives true and 0 gives false. The Long is narrowed with
                        // toInt first, so a stored value whose low 32 bits are all zero, such as
                        // 4294967296, reads as false.
                        _tmpDeleted = _tmp_6 != 0
                        // The sixteen columns map one to one onto the Consignment constructor. A
                        // new table column needs an index lookup, a read and a constructor
                        // argument here and in the other two branches.
                        _result = Consignment(
                            id = _tmpId,
                            outletId = _tmpOutlet,
                            sourceOutletId = _tmpSource,
                            supplierId = _tmpSupplier,
                            reference = _tmpReference,
                            supplierInvoice = _tmpInvoice,
                            name = _tmpName,
                            type = _tmpType,
                            status = _tmpStatus,
                            dueAt = _tmpDueAt,
                            receivedAt = _tmpReceivedAt,
                            createdAt = _tmpCreatedAt,
                            version = _tmpVersion,
                            completedLocallyAt = _tmpCompletedLocallyAt,
                            totalCounted = _tmpTotalCounted,
                            deleted = _tmpDeleted,
                        )
                    } else {
                        // No matching row: kind 0 returns null instead of throwing.
                        _result = null
                    }
                    _result
                } finally {
                    // Closing here releases the prepared statement whichever way the try block
                    // ended.
                    _stmt.close()
                }
            }
            // Relation lookup: besides the consignment row, this branch loads the Outlet named by
            // the row's outletId and wraps both in an InventoryCountConsignment.
            1 -> {
                val _stmt: SQLiteStatement =
                    _connection.prepare("SELECT * FROM consignments WHERE `id` = ? LIMIT 1")
                return try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, consignmentId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOutletId: Int = getColumnIndexOrThrow(_stmt, "outletId")
                    val _columnIndexOfSourceOutletId: Int = getColumnIndexOrThrow(_stmt, "sourceOutletId")
                    val _columnIndexOfSupplierId: Int = getColumnIndexOrThrow(_stmt, "supplierId")
                    val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
                    val _columnIndexOfSupplierInvoice: Int = getColumnIndexOrThrow(_stmt, "supplierInvoice")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfDueAt: Int = getColumnIndexOrThrow(_stmt, "dueAt")
                    val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfCompletedLocallyAt: Int =
                        getColumnIndexOrThrow(_stmt, "completedLocallyAt")
                    val _columnIndexOfTotalCounted: Int = getColumnIndexOrThrow(_stmt, "totalCounted")
                    val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                    // Maps outletId to Outlet. Each key is first stored with a null value, so
                    // converters.loadOutletsById receives the ids to resolve and a slot for each
                    // result. The map starts with capacity 0 and grows as keys are put.
                    val _collectionOutlet: androidx.collection.ArrayMap<String, Outlet?> =
                        androidx.collection.ArrayMap<String, Outlet?>(0)
                    // First pass over the result. With LIMIT 1 this loop runs at most once and
                    // puts the row's outletId into the map; if no row matched, the map stays
                    // empty.
                    while (_stmt.step()) {
                        val _key: String
                        _key = _stmt.getText(_columnIndexOfOutletId)
                        _collectionOutlet.put(_key, null)
                    }
                    // reset() rewinds the statement to before its first row, so the next step()
                    // reads the same row again. Bindings survive a reset in SQLite, so the id does
                    // not need to be bound a second time.
                    _stmt.reset()
                    // Runs on the same connection and before the consignment is mapped; the lookup
                    // further down reads whatever this call stored in the map. It is called even
                    // when the map is empty.
                    converters.loadOutletsById(_connection, _collectionOutlet)
                    val _result: InventoryCountConsignment
                    // Second pass: this step sees the same row the first loop saw, or no row if
                    // the id matched nothing.
                    if (_stmt.step()) {
                        val _tmpConsignment: Consignment
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpOutletId: String
                        _tmpOutletId = _stmt.getText(_columnIndexOfOutletId)
                        val _tmpSourceOutletId: String
                        _tmpSourceOutletId = _stmt.getText(_columnIndexOfSourceOutletId)
                        val _tmpSupplierId: String
                        _tmpSupplierId = _stmt.getText(_columnIndexOfSupplierId)
                        val _tmpReference: String
                        _tmpReference = _stmt.getText(_columnIndexOfReference)
                        val _tmpSupplierInvoice: String
                        _tmpSupplierInvoice = _stmt.getText(_columnIndexOfSupplierInvoice)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        val _tmpStatus: ConsignmentStatus
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfStatus)
                        _tmpStatus = converters.fromStatusString(_tmp)
                        val _tmpDueAt: Date?
                        val _tmp_1: Long?
                        _tmp_1 = if (_stmt.isNull(_columnIndexOfDueAt)) null else _stmt.getLong(_columnIndexOfDueAt)
                        _tmpDueAt = Converters.fromTimestamp(_tmp_1)
                        val _tmpReceivedAt: Date?
                        val _tmp_2: Long?
                        _tmp_2 = if (_stmt.isNull(_columnIndexOfReceivedAt)) null else
                                _stmt.getLong(_columnIndexOfReceivedAt)
                        _tmpReceivedAt = Converters.fromTimestamp(_tmp_2)
                        val _tmpCreatedAt: Date?
                        val _tmp_3: Long?
                        _tmp_3 = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else
                                _stmt.getLong(_columnIndexOfCreatedAt)
                        _tmpCreatedAt = Converters.fromTimestamp(_tmp_3)
                        val _tmpVersion: Long
                        _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
                        val _tmpCompletedLocallyAt: Date?
                        val _tmp_4: Long?
                        _tmp_4 = if (_stmt.isNull(_columnIndexOfCompletedLocallyAt)) null else
                                _stmt.getLong(_columnIndexOfCompletedLocallyAt)
                        _tmpCompletedLocallyAt = Converters.fromTimestamp(_tmp_4)
                        val _tmpTotalCounted: BigDecimal
                        val _tmp_5: String
                        _tmp_5 = _stmt.getText(_columnIndexOfTotalCounted)
                        _tmpTotalCounted = Converters.fromDecimalString(_tmp_5)
                        val _tmpDeleted: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfDeleted).toInt()
                        _tmpDeleted = _tmp_6 != 0
                        _tmpConsignment = Consignment(
                            id = _tmpId,
                            outletId = _tmpOutletId,
                            sourceOutletId = _tmpSourceOutletId,
                            supplierId = _tmpSupplierId,
                            reference = _tmpReference,
                            supplierInvoice = _tmpSupplierInvoice,
                            name = _tmpName,
                            type = _tmpType,
                            status = _tmpStatus,
                            dueAt = _tmpDueAt,
                            receivedAt = _tmpReceivedAt,
                            createdAt = _tmpCreatedAt,
                            version = _tmpVersion,
                            completedLocallyAt = _tmpCompletedLocallyAt,
                            totalCounted = _tmpTotalCounted,
                            deleted = _tmpDeleted,
                        )
                        val _tmpOutlet: Outlet?
                        val _tmpKey: String
                        // outletId is read a second time to serve as the map key; because the same
                        // row is being read, it equals the key collected in the first pass.
                        _tmpKey = _stmt.getText(_columnIndexOfOutletId)
                        // get returns null both when the value for this id was left null and when
                        // the key is absent, so the outlet may be null even though the consignment
                        // exists.
                        _tmpOutlet = _collectionOutlet.get(_tmpKey)
                        // Combines the consignment and its possibly null outlet into the single
                        // result object.
                        _result = InventoryCountConsignment(_tmpConsignment, _tmpOutlet)
                    } else {
                        // Unlike kind 0, a missing row is an error here: the caller expects a
                        // non-null InventoryCountConsignment, so an unknown id throws before
                        // anything is returned.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.garbenia.scanner.features.consignments.base.`data`.local.model.InventoryCountConsignment>.")
                    }
                    _result
                } finally {
                    // Closes the statement after both passes, including when the throw above
                    // fires.
                    _stmt.close()
                }
            }
            else -> {
                // Fallback branch: the same single-row read as kind 0, but the result type is a
                // non-null Consignment.
                val _stmt: SQLiteStatement =
                    _connection.prepare("SELECT * FROM consignments WHERE `id` = ? LIMIT 1")
                return try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, consignmentId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOutletId: Int = getColumnIndexOrThrow(_stmt, "outletId")
                    val _columnIndexOfSourceOutletId: Int = getColumnIndexOrThrow(_stmt, "sourceOutletId")
                    val _columnIndexOfSupplierId: Int = getColumnIndexOrThrow(_stmt, "supplierId")
                    val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
                    val _columnIndexOfSupplierInvoice: Int = getColumnIndexOrThrow(_stmt, "supplierInvoice")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfDueAt: Int = getColumnIndexOrThrow(_stmt, "dueAt")
                    val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfCompletedLocallyAt: Int =
                        getColumnIndexOrThrow(_stmt, "completedLocallyAt")
                    val _columnIndexOfTotalCounted: Int = getColumnIndexOrThrow(_stmt, "totalCounted")
                    val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                    // Non-null result type: the only alternative to assigning it is the throw in
                    // the else block.
                    val _result: Consignment
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpOutlet: String
                        _tmpOutlet = _stmt.getText(_columnIndexOfOutletId)
                        val _tmpSource: String
                        _tmpSource = _stmt.getText(_columnIndexOfSourceOutletId)
                        val _tmpSupplier: String
                        _tmpSupplier = _stmt.getText(_columnIndexOfSupplierId)
                        val _tmpReference: String
                        _tmpReference = _stmt.getText(_columnIndexOfReference)
                        val _tmpInvoice: String
                        _tmpInvoice = _stmt.getText(_columnIndexOfSupplierInvoice)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        val _tmpStatus: ConsignmentStatus
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfStatus)
                        _tmpStatus = converters.fromStatusString(_tmp)
                        val _tmpDueAt: Date?
                        val _tmp_1: Long?
                        _tmp_1 = if (_stmt.isNull(_columnIndexOfDueAt)) null else _stmt.getLong(_columnIndexOfDueAt)
                        _tmpDueAt = Converters.fromTimestamp(_tmp_1)
                        val _tmpReceivedAt: Date?
                        val _tmp_2: Long?
                        _tmp_2 = if (_stmt.isNull(_columnIndexOfReceivedAt)) null else
                                _stmt.getLong(_columnIndexOfReceivedAt)
                        _tmpReceivedAt = Converters.fromTimestamp(_tmp_2)
                        val _tmpCreatedAt: Date?
                        val _tmp_3: Long?
                        _tmp_3 = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else
                                _stmt.getLong(_columnIndexOfCreatedAt)
                        _tmpCreatedAt = Converters.fromTimestamp(_tmp_3)
                        val _tmpVersion: Long
                        _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
                        val _tmpCompletedLocallyAt: Date?
                        val _tmp_4: Long?
                        _tmp_4 = if (_stmt.isNull(_columnIndexOfCompletedLocallyAt)) null else
                                _stmt.getLong(_columnIndexOfCompletedLocallyAt)
                        _tmpCompletedLocallyAt = Converters.fromTimestamp(_tmp_4)
                        val _tmpTotalCounted: BigDecimal
                        val _tmp_5: String
                        _tmp_5 = _stmt.getText(_columnIndexOfTotalCounted)
                        _tmpTotalCounted = Converters.fromDecimalString(_tmp_5)
                        val _tmpDeleted: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfDeleted).toInt()
                        _tmpDeleted = _tmp_6 != 0
                        _result = Consignment(
                            id = _tmpId,
                            outletId = _tmpOutlet,
                            sourceOutletId = _tmpSource,
                            supplierId = _tmpSupplier,
                            reference = _tmpReference,
                            supplierInvoice = _tmpInvoice,
                            name = _tmpName,
                            type = _tmpType,
                            status = _tmpStatus,
                            dueAt = _tmpDueAt,
                            receivedAt = _tmpReceivedAt,
                            createdAt = _tmpCreatedAt,
                            version = _tmpVersion,
                            completedLocallyAt = _tmpCompletedLocallyAt,
                            totalCounted = _tmpTotalCounted,
                            deleted = _tmpDeleted,
                        )
                    } else {
                        // An id with no row throws IllegalStateException here; a caller that can
                        // meet a missing id needs kind 0 instead.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.garbenia.scanner.features.consignments.base.`data`.local.model.Consignment>.")
                    }
                    // Returned as the value of the try expression, after which the finally block
                    // closes the statement.
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
