/*
 * Describes the CreatePurchaseOrderLineItems GraphQL mutation, which adds line items to a purchase
 * order by id and can return them with ReceiveProductFragment. Callers supply the order id, the
 * line-item list and a withLineItems flag. l passes each variable name and then its value to the
 * writer, in the order id, lineItems, withLineItems. adapter returns the Adapter for
 * CreatePurchaseOrderLineItemsData, and i returns a CompiledField built from the mutation type.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import api.schema.MutationInputs
import app.graphql.adapter.CreatePurchaseOrderLineItemsAdapter
import app.graphql.adapter3.GraphQlInputAdapter
import app.graphql.operations.PurchaseOrderLineItemsMutation
import app.helpers.ValueHelpers
import com.apollographql.apollo.api.Optional
import l2.I_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

data class CreatePurchaseOrderLineItemsMutation(
    val id: String,
    val lineItems: List<*>,
    val withLineItems: Optional<*>,
) : I_2<CreatePurchaseOrderLineItemsData> {
    override fun id(): String = "580f59edf2f5b5544cbff8b3b036cf1701064f0bd9082455275da13d41453825"

    override fun name(): String = "CreatePurchaseOrderLineItems"

    override fun e(): String =
        "mutation CreatePurchaseOrderLineItems(\$id: ID!, \$lineItems: [PurchaseOrderLineItemCreateData!]!, \$withLineItems: Boolean! = true ) { createPurchaseOrderLineItems(purchaseOrderID: \$id, lineItems: \$lineItems) { lineItems @include(if: \$withLineItems) { id product { __typename ...ReceiveProductFragment } quantity received supplyPrice { amount } } } }  fragment ReceiveProductFragment on Product { id name variantName sku isComposite imageThumbnailURL skuImageThumbnailURL productCodes { type code } supplyPrice { amount } binLocations { id outletID sublevels { id outletId level name } } }"

    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, this.id)
        writer.y("lineItems")
        // The whole list goes to one adapter chain built around
        // GraphQlInputAdapter.purchaseOrderLineInputAdapter; List<*> sets no compile-time bound on
        // its elements.
        c_2.a(c_2.c(GraphQlInputAdapter.purchaseOrderLineInputAdapter, false)).A(writer, customScalarAdapters, this.lineItems)
        val withLineItems = this.withLineItems
        // A present value is always written, even false. An absent one is written as true only
        // when withDefaultValues is set, the same default the text declares. Example:
        // Optional.Absent with withDefaultValues false writes nothing, GraphQL applies the default
        // true, and lineItems come back.
        when(withLineItems) {
            is Optional.Present -> {
                writer.y("withLineItems")
                c_2.d(c_2.c).j(writer, customScalarAdapters, withLineItems)
            }
            else -> if (withDefaultValues) {
                writer.y("withLineItems")
                c_2.i.u(writer, customScalarAdapters, true)
            }
        }
    }

    override fun adapter(): Adapter<CreatePurchaseOrderLineItemsData> = c_2.c(CreatePurchaseOrderLineItemsAdapter, false)

    /**
     * Built anew on each call; only the mutationField differs from the other mutations here.
     */
    override fun i(): CompiledField {
        val type = MutationInputs.mutationType
        val conditions = ValueHelpers.fieldConditions("data", "name", "type", type)
        return m_2("data", type, conditions, emptyList<Any>(), PurchaseOrderLineItemsMutation.mutationField)
    }
}
