/*
 * Describes the UpdateStockTransferLineItems GraphQL mutation, which updates line items on a stock
 * transfer and selects only an id in return. l passes id and then input to the writer; the Kotlin
 * property input fills the $input variable, which the text forwards as the lineItems argument.
 * adapter returns the Adapter for UpdateStockTransferLineItemsData, whose only content is that id.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import api.schema.MutationInputs
import app.graphql.adapter.UpdateStockTransferLineItemsAdapter
import app.graphql.adapter3.GraphqlTypeAdapter
import app.graphql.operations.UpdateStockTransferLineItemsSelections
import app.helpers.ValueHelpers
import l2.I_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

data class UpdateStockTransferLineItemsMutation(
    val id: String,
    val input: List<*>,
) : I_2<UpdateStockTransferLineItemsData> {
    override fun id(): String = "9f9b246064a2e1502c06a9d0e31a217e23ef882faae386c0bb4bd2513496c859"

    override fun name(): String = "UpdateStockTransferLineItems"

    /**
     * Only id is selected, so the response carries no line-item fields.
     */
    override fun e(): String =
        "mutation UpdateStockTransferLineItems(\$id: ID!, \$input: [StockTransferLineItemUpdateData!]!) { updateStockTransferLineItems(stockTransferID: \$id, lineItems: \$input) { id } }"

    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, this.id)
        // The name written is input, not lineItems, because that is the variable the operation
        // text declares.
        writer.y("input")
        c_2.a(c_2.c(GraphqlTypeAdapter.stockTransferLineInputAdapter, false)).A(writer, customScalarAdapters, this.input)
    }

    override fun adapter(): Adapter<UpdateStockTransferLineItemsData> = c_2.c(UpdateStockTransferLineItemsAdapter, false)

    /**
     * Same construction as the create mutations, differing only in
     * UpdateStockTransferLineItemsSelections.mutationField.
     */
    override fun i(): CompiledField {
        val type = MutationInputs.mutationType
        val conditions = ValueHelpers.fieldConditions("data", "name", "type", type)
        return m_2("data", type, conditions, emptyList<Any>(), UpdateStockTransferLineItemsSelections.mutationField)
    }
}
