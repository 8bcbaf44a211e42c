/*
 * Runs one of eleven string-argument operations chosen by opcode, or an equality test for other
 * opcodes, so the result may be Outlet?, Int, String, Sale, Unit or Boolean. Database cases take a
 * statement from d0, pass argument to p at index 1 and close the statement in finally, so it is
 * closed even when reading throws. Sale cases change the receiver's builder and build a new Sale
 * from it.
 */
package dao

import J1.Q
import J1.b0
import J1.d0
import J1.p
import androidx.room.util.a_2
import androidx.sqlite.SQLiteConnection
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.driver.android.a
import com.garbenia.scanner.features.sell.domain.Sale
import model.Outlet

// Several merged single-argument operations; opcode selects which one runs with argument.
class DbOperation(val argument: String, val opcode: Int) : Function1<Any?, Any?> {
    /**
     * The receiver type depends on the opcode. Codes 0 to 4, 8 and 9 need SQLiteConnection, codes 5 to 7
     * need Sale, and 10 needs SqlPreparedStatement. Any other receiver type throws ClassCastException.
     */
    override fun invoke(receiver: Any?): Any? {
        // Any opcode outside 0 to 10 compares receiver, cast to String?, with argument: a matching
        // string gives true, null gives false, and a non-string receiver throws
        // ClassCastException.
        return when (opcode) {
            0 -> {
                val connection = receiver as SQLiteConnection

                val sql = "SELECT * FROM outlets WHERE deleted = 0 AND id = ?"
                val statement = connection.d0(sql)

                try {
                    statement.p(1, argument)

                    // The three values from a_2.g, one per column name, are fetched before b0 and
                    // then used as the indexes passed to Q and getLong.
                    val columnIndices = Triple(
                        a_2.g(statement, "id"),
                        a_2.g(statement, "name"),
                        a_2.g(statement, "deleted")
                    )

                    // Rows whose deleted is not 0 are filtered out by the query, so a soft-deleted
                    // outlet also yields null here, and any Outlet returned has deleted = false.
                    if (statement.b0()) {
                        Outlet(
                            id = statement.Q(columnIndices.first),
                            name = statement.Q(columnIndices.second),
                            deleted = statement.getLong(columnIndices.third).toInt() != 0
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val connection = receiver as SQLiteConnection
                // Cases 1 to 3 differ only in filters: 1 counts every non-deleted item of the
                // consignment, 3 only counted ones, 2 only counted ones with count 0, so for the
                // same data case 2 ≤ case 3 ≤ case 1, e.g. 2, 7 and 10.
                val sql = "SELECT COUNT(*) FROM consignmentitems WHERE deleted = 0 AND consignmentId = ?"
                val statement = connection.d0(sql)
                try {
                    statement.p(1, argument)
                    if (statement.b0()) {
                        statement.getLong(0).toInt()
                    } else {
                        // Zero is returned when b0 gives false, so no row and a count of zero look
                        // the same to the caller.
                        0
                    }
                } finally {
                    statement.close()
                }
            }
            2 -> {
                val connection = receiver as SQLiteConnection
                val sql =
                    "SELECT COUNT(*) FROM consignmentitems WHERE deleted = 0 AND consignmentId = ? AND hasBeenCounted = 1 AND count = 0"
                val statement = connection.d0(sql)
                try {
                    statement.p(1, argument)
                    if (statement.b0()) {
                        statement.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val connection = receiver as SQLiteConnection
                val sql =
                    "SELECT COUNT(*) FROM consignmentitems WHERE deleted = 0 AND consignmentId = ? AND hasBeenCounted = 1"
                val statement = connection.d0(sql)
                try {
                    statement.p(1, argument)
                    if (statement.b0()) {
                        statement.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    statement.close()
                }
            }
            4 -> {
                val conn = receiver as SQLiteConnection

                // LIMIT 1 keeps at most one row, so only one name is read even if ids repeat.
                val sql = "SELECT name FROM consignments WHERE `id` = ? LIMIT 1"
                val stmt = conn.d0(sql)

                try {
                    stmt.p(1, argument)

                    if (stmt.b0()) {
                        stmt.Q(0)
                    } else {
                        // A missing row is an error for this non-null result
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.")
                    }
                } finally {
                    stmt.close()
                }
            }
            5 -> {
                val sale = (receiver as Sale)
                val builder = sale.toBuilder()

                // A missing calculatedSale gives an empty set, so require then fails for every
                // argument.
                val removableInds = builder.calculatedSale?.removableIndividualTaxes ?: emptySet()

                // Only taxes the calculated sale reports as removable may be exempted
                require(removableInds.contains(argument)) {
                    "Tax $argument is is not removable, valid removable taxes are ${builder.calculatedSale?.removableIndividualTaxes}."
                }

                builder.markTaxExempt(setOf(argument))

                Sale(builder)
            }
            // Replaces externalRef with argument and builds a new Sale; no other field is set
            // here.
            6 -> { (receiver as Sale).toBuilder().apply{
                externalRef= argument

            }.let{ Sale(it) }}
            7 -> {
                val builder = (receiver as Sale).toBuilder().apply {
                    // The emptiness check below runs whether or not argument matched an item, so a
                    // sale already without items is also reset.
                    itemsById.remove(argument)

                    // If there are no items left, reset the sale-level values
                    if (getItems().isEmpty()) {
                        calculatedSale = null
                        saleLevelDiscount = null
                        note = null
                    }
                }
                return Sale(builder)
            }
            8 -> {
                val sql = "DELETE FROM transferitem WHERE transfer_id = ?"
                val stmt = (receiver as SQLiteConnection).d0(sql)
                try {
                    stmt.p(1, argument)
                    // The value from b0 is discarded and Unit is returned; cases 8 and 9 differ
                    // only in the table and key column.
                    stmt.b0()
                } finally {
                    stmt.close()
                }
                Unit
            }
            9 -> {
                val sql = "DELETE FROM transfers WHERE id = ?"
                val stmt = (receiver as SQLiteConnection).d0(sql)
                try {
                    stmt.p(1, argument)
                    stmt.b0()
                } finally {
                    stmt.close()
                }
                Unit
            }
            // Unlike the SQLite cases, the index passed here is 0 rather than 1, and nothing is
            // closed.
            10 -> run {
                (receiver as SqlPreparedStatement).a(0, argument)
                Unit
            }

            else -> ( receiver as String?)== argument

        }
    }
}
