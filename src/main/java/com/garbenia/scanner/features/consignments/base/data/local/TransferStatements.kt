/*
 * Performs small transfer-related database steps chosen by kind, each using the two string values
 * given at construction. Kind 0 binds values to a statement passed in, and kinds 1 to 5 prepare
 * and run their own SQL against a connection. Kind 6 and any other value bind to a
 * SqlPreparedStatement. The argument passed to invoke must match the kind, since each branch casts
 * it and a mismatch throws ClassCastException.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import J1.b0
import J1.d
import J1.d0
import J1.p
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.driver.android.a

class TransferStatements(
    val firstValue: String,
    val secondValue: String?,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val statement = p1 as SQLiteStatement

                statement.p(1, firstValue)
                // Positions 2 through 5 all receive secondValue, or the d call on each when it is
                // null.
                if (secondValue == null) statement.d(2) else statement.p(2, secondValue)
                if (secondValue == null) statement.d(3) else statement.p(3, secondValue)
                if (secondValue == null) statement.d(4) else statement.p(4, secondValue)
                if (secondValue == null) statement.d(5) else statement.p(5, secondValue)
            }
            1 -> {
                val db = p1 as SQLiteConnection
                // Here firstValue is the transfer_id and secondValue the product_id. secondValue!!
                // throws NullPointerException when it is null, after position 1 is bound but
                // before position 2.
                val _stmt = db.d0(
                    "DELETE FROM transferitem\n            WHERE transfer_id = ?\n            AND product_id = ?",
                )
                // use closes the statement whether the block returns or throws.
                _stmt.use {
                    it.p(1, firstValue)
                    it.p(2, secondValue!!)
                    it.b0()
                }
            }

            2 -> {
                val db = p1 as SQLiteConnection
                // In kinds 2 to 5 the order flips: firstValue is the new column value and
                // secondValue is the transfers id.
                val _stmt = db.d0(
                    "UPDATE transfers\n            SET dest_outlet_id = ?\n            WHERE id = ?",
                )
                _stmt.use {
                    it.p(1, firstValue)
                    it.p(2, secondValue!!)
                    it.b0()
                }
            }

            3 -> {
                val db = p1 as SQLiteConnection
                val _stmt = db.d0(
                    "UPDATE transfers\n            SET due_at = ?\n            WHERE id = ?",
                )
                _stmt.use {
                    it.p(1, firstValue)
                    it.p(2, secondValue!!)
                    it.b0()
                }
            }

            4 -> {
                val db = p1 as SQLiteConnection
                val _stmt = db.d0(
                    "UPDATE transfers\n            SET src_outlet_id = ?\n            WHERE id = ?",
                )
                _stmt.use {
                    it.p(1, firstValue)
                    it.p(2, secondValue!!)
                    it.b0()
                }
            }

            5 -> {
                val db = p1 as SQLiteConnection
                val _stmt = db.d0(
                    "UPDATE transfers\n            SET transfer_number = ?\n            WHERE id = ?",
                )
                _stmt.use {
                    it.p(1, firstValue)
                    it.p(2, secondValue!!)
                    it.b0()
                }
            }

            6 -> {
                val statement = p1 as SqlPreparedStatement
                // Index arguments start at 0 here, while the SQLiteStatement branches start at 1.
                statement.a(
                    0,
                    firstValue,
                )
                statement.a(
                    1,
                    secondValue,
                )
            }
            else -> {
                // This branch is identical to kind 6, so any kind outside 0 to 6 binds the same
                // way.
                val statement = p1 as SqlPreparedStatement
                statement.a(
                    0,
                    firstValue,
                )
                statement.a(
                    1,
                    secondValue,
                )
            }
        }
    }
}
