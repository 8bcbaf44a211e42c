/*
 * Describes the CreateStockTransferLineItems GraphQL mutation, which adds line items to a stock
 * transfer by id and always selects the created items with product, quantities and cost price. It
 * has no include flag, so l passes only id and then lineItems to the writer. adapter returns the
 * Adapter for CreateStockTransferLineItemsData, and i returns a CompiledField built from the
 * mutation type.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import api.schema.MutationInputs
import app.graphql.adapter.CreateStockTransferLineItemsAdapter
import app.graphql.adapter3.GraphqlTypeAdapter
import app.graphql.operations.StockTransferLineItemsMutation
import app.helpers.ValueHelpers
import l2.I_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

data class CreateStockTransferLineItemsMutation(
    val id: String,
    val lineItems: List<*>,
) : I_2<CreateStockTransferLineItemsData> {
    override fun id(): String = "ae1e8a967bf30ba87fa761b19c9ebb05987c9248c8d4445557dc4c632fdb1015"

    override fun name(): String = "CreateStockTransferLineItems"

    /**
     * The selection asks for receivedQuantity and costPrice, the fields StockTransferLineItem
     * holds, and reuses ReceiveProductFragment for each product.
     */
    override fun e(): String =
        "mutation CreateStockTransferLineItems(\$id: ID!, \$lineItems: [StockTransferLineItemCreateData!]!) { createStockTransferLineItems(stockTransferID: \$id, lineItems: \$lineItems) { lineItems { id product { __typename ...ReceiveProductFragment } quantity receivedQuantity costPrice { amount } } } }  fragment ReceiveProductFragment on Product { id name variantName sku isComposite imageThumbnailURL skuImageThumbnailURL productCodes { type code } supplyPrice { amount } binLocations { id outletID sublevels { id outletId level name } } }"

    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, this.id)
        // Sent as the [StockTransferLineItemCreateData!]! variable; List<*> leaves the element
        // type to the adapter chain that follows.
        writer.y("lineItems")
        c_2.a(c_2.c(GraphqlTypeAdapter.purchaseLineInputAdapter, false)).A(writer, customScalarAdapters, this.lineItems)
    }

    override fun adapter(): Adapter<CreateStockTransferLineItemsData> = c_2.c(CreateStockTransferLineItemsAdapter, false)

    /**
     * Built anew on each call from the same type and conditions as the other mutations; only
     * StockTransferLineItemsMutation.mutationField differs.
     */
    override fun i(): CompiledField {
        val type = MutationInputs.mutationType
        val conditions = ValueHelpers.fieldConditions("data", "name", "type", type)
        return m_2("data", type, conditions, emptyList<Any>(), StockTransferLineItemsMutation.mutationField)
    }
}
