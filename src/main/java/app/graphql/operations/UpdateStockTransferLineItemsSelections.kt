/*
 * Declares the single root field of the stock transfer line items mutation as a one-element list.
 * Its two inputs are passed as variables, and only the response's non-null id is selected.
 */
package app.graphql.operations

import api.schema.IdScalar
import api.schema.MutationInputs
import api.schema.StockTransferLineItemsUpdateResponseSchema
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.Optional

/** The selections of UpdateStockTransferLineItems: updateStockTransferLineItems(stockTransferID, lineItems) { id }. */
object UpdateStockTransferLineItemsSelections {
    /**
     * The stock transfer argument reads the variable "id" and the line items argument reads
     * "input". The operation's variables must use exactly those names.
     */
    val mutationField = listOf(
        l2.m_2(
            "updateStockTransferLineItems",
            StockTransferLineItemsUpdateResponseSchema.schema,
            emptyList(),
            listOf(
                l2.k_2(MutationInputs.stockTransferIdVariable, Optional.Present(CompiledVariable("id"))),
                l2.k_2(MutationInputs.stockTransferLineItemsVariable, Optional.Present(CompiledVariable("input"))),
            ),
            listOf(l2.m_2("id", CompiledNotNullType(IdScalar.type), emptyList(), emptyList(), emptyList())),
        )
    )
}
