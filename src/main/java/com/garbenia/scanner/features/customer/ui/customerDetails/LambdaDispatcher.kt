/*
 * Packs many unrelated one-argument functions into one callable class, where the index given to
 * the constructor picks which body runs on each invoke. Each branch first casts its argument to
 * the type it expects, so an argument of another type makes the cast throw. Many branches then
 * just return Unit, while others pick transitions, read saved lists from a SQLite connection,
 * return ids or type names, or derive a changed Sale. Any index not listed, including a negative
 * one, runs the else branch.
 */
package com.garbenia.scanner.features.customer.ui.customerDetails

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import catalog.CatalogItem
import com.mitenex.lightbox.navigation.NavigationRoute
import com.garbenia.scanner.features.count.ui.scanner.ScannerEvent
import com.garbenia.scanner.features.inventory.variant.VariantProductInformation
import com.garbenia.scanner.features.sell.domain.Sale
import app.order.graphql.PurchaseOrderListFragment
import app.order.graphql.StockTransferListFragment
import app.productlist.ProductListMetadata as SavedList

/** Holds the bodies of several small lambdas; [index] selects which one runs. */
class LambdaDispatcher(val index: Int) : (Any?) -> Any? {

    /**
     * The result is typed Any?, so each caller must cast it back to what its branch produces.
     */
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> {
            value as SemanticsPropertyReceiver
            Unit
        }
        1 -> {
            (value as SemanticsPropertyReceiver)[androidx.compose.ui.semantics.s_2.h] = Unit
            Unit
        }
        // Ignores the details of the CorruptionException and returns empty Preferences.
        2 -> {
            value as CorruptionException
            emptyPreferences()
        }
        // Cases 3 to 6 ignore the transition scope: 3 and 4 give a default fade in and fade out,
        // while 5 and 6 give no animation at all.
        3 -> {
            value as AnimatedContentTransitionScope<*>
            fadeIn()
        }
        4 -> {
            value as AnimatedContentTransitionScope<*>
            fadeOut()
        }
        5 -> {
            value as AnimatedContentTransitionScope<*>
            EnterTransition.None
        }
        6 -> {
            value as AnimatedContentTransitionScope<*>
            ExitTransition.None
        }
        // The variant's description is its flag content; its product is its product info.
        7 -> (value as VariantProductInformation).flagContent.isNullOrEmpty()
        8 -> (value as VariantProductInformation).productInfo.productNameValue
        9 -> {
            val connection = value as SQLiteConnection
            // Rows come back newest id first, so ids 3, 7 and 5 are listed as 7, 5, 3.
            val statement = connection.prepare("SELECT * FROM list ORDER BY id DESC")
            try {
                // Each column index is looked up once by name, so a missing column throws before
                // any row is read.
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val createdAtIndex = getColumnIndexOrThrow(statement, "created_at")
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val lists = ArrayList<SavedList>()
                while (statement.step()) {
                    val name = statement.getText(nameIndex)
                    val createdAt = statement.getText(createdAtIndex)
                    val list = SavedList(name, createdAt)
                    // The id is read as a Long and narrowed with toInt, so an id outside Int range
                    // wraps around.
                    list.id = statement.getLong(idIndex).toInt()
                    lists.add(list)
                }
                lists
            } finally {
                statement.close()
            }
        }
        // This branch and the later Unit branches only check the argument's type and have no other
        // effect.
        10 -> {
            value as NavigationRoute
            Unit
        }
        11 -> {
            value as Boolean
            Unit
        }
        12 -> {
            value as SemanticsPropertyReceiver
            Unit
        }
        // Cases 13 to 16 give either a fragment's id or a fixed string naming its class, for
        // purchase orders and stock transfers.
        13 -> (value as PurchaseOrderListFragment).id
        14 -> {
            value as PurchaseOrderListFragment
            "PurchaseOrderListFragment"
        }
        15 -> (value as StockTransferListFragment).id
        16 -> {
            value as StockTransferListFragment
            "StockTransferListFragment"
        }
        17 -> {
            value as Boolean
            Unit
        }
        18 -> {
            value as String
            Unit
        }
        19 -> {
            value as ScannerEvent
            Unit
        }
        20 -> {
            value as Exception
            Unit
        }
        21 -> {
            value as Exception
            Unit
        }
        22 -> (value as CatalogItem).id
        23 -> {
            value as SemanticsPropertyReceiver
            Unit
        }
        24 -> {
            value as String
            Unit
        }
        25 -> {
            // Rebuilds the sale through its builder with the customer set to null, which
            // onSaleChanged maps to CustomerDetailsEmpty.
            val draft = (value as Sale).toBuilder()
            draft.customer = null
            Sale(draft)
        }
        26 -> {
            val draft = (value as Sale).toBuilder()
            // Removing taxes needs the calculated sale's tax list; without one this branch throws
            // IllegalStateException instead of returning a sale.
            val calculatedSale = draft.calculatedSale
                ?: throw IllegalStateException("A calculated sale must be present in order to remove taxes.")
            // Every tax id of the calculated sale goes into a set before being marked exempt, so
            // duplicates count once: taxes with ids 4, 4 and 9 give {4, 9}.
            draft.markTaxExempt(calculatedSale.taxes.map { it.id }.toSet())
            Sale(draft)
        }
        27 -> {
            value as Exception
            Unit
        }
        28 -> {
            value as SemanticsPropertyReceiver
            Unit
        }
        else -> {
            value as SemanticsPropertyReceiver
            Unit
        }
    }
}
