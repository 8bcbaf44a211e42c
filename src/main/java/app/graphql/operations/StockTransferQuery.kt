/*
 * Builds the compiled selections for the stockTransfer query once, on first access, following the
 * same pattern as PurchaseOrderQuery. A __typename entry and a StockTransfer-typed entry reusing
 * StockTransferSelections.stockTransferSelections form stockTransferSelections. The root field
 * uses that list both inside its single-argument bundle and as its own selections.
 */
package app.graphql.operations

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.QueryArguments
import api.schema.StockTransferType
import api.schema.StringScalar
import app.graphql.arguments.ArgumentHelpers
import app.graphql.inventory.StockTransferSelections
import app.graphql.runtime.OperationHelpers
import app.helpers.FieldHelpers
import com.apollographql.apollo.api.Optional
import l2.m_2
import l2.n_2
import com.apollographql.apollo.api.CompiledSelection

object StockTransferQuery {
    val stockTransferField: List<CompiledSelection>
    val stockTransferSelections: List<CompiledSelection>

    // Selections of the stockTransfer query, looked up by the $id variable.
    init {
        // Assigned first because stockTransferField below reads this list; reading the val before
        // it is assigned would not compile.
        stockTransferSelections = listOf<CompiledSelection>(
            m_2(
                "__typename",
                FieldHelpers.notNull("__typename", "name", "type", StringScalar.type),
                emptyList(),
                emptyList(),
                emptyList()
            ),
            n_2(
                "StockTransfer",
                com.stripe.bbpos.sdk.a_2.s("StockTransfer", "StockTransfer", "typeCondition", "possibleTypes"),
                emptyList(),
                StockTransferSelections.stockTransferSelections
            )
        )
        val stockTransferType = StockTransferType.schema
        val rootCondition = OperationHelpers.emptyCondition("stockTransfer", "name", "type", stockTransferType)
        val idArgument = QueryArguments.stockTransferId
        // The id argument holds a variable reference, so the transfer to load comes from the
        // operation's $id at execution time.
        val idVariable = com.stripe.bbpos.sdk.a_2.w(idArgument, "definition", "id")
        stockTransferField = Z_2.r(
            "stockTransfer",
            stockTransferType,
            rootCondition,
            ArgumentHelpers.singleArgument(
                idArgument,
                Optional.Present(idVariable),
                "arguments",
                stockTransferSelections,
                "selections"
            ),
            stockTransferSelections
        )
    }
}
