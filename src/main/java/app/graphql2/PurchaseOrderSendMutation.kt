/*
 * Describes the PurchaseOrderSend GraphQL mutation, which calls purchaseOrderSend with the given
 * id and returns the order through the same PurchaseOrderFragment that GetPurchaseOrderQuery
 * reads. The selections object shares this class's name, so it is imported as
 * PurchaseOrderSendSelections, and i roots the selection at the mutation type rather than the
 * query type. The response is typed as PurchaseOrderSendMutationData and read through
 * PurchaseOrderSendMutationAdapter.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import app.graphql.adapter.PurchaseOrderSendMutationAdapter
import com.apollographql.apollo.api.Optional
import l2.I_2
import l2.N_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import api.schema.MutationInputs
import app.graphql.operations.PurchaseOrderSendMutation as PurchaseOrderSendSelections

data class PurchaseOrderSendMutation(
    val id: String,
    val offset: Optional<*> = N_2.f,
    val limit: Optional<*> = N_2.f,
) : I_2<PurchaseOrderSendMutationData> {
    override fun name(): String {
        return "PurchaseOrderSend"
    }

    override fun e(): String {
        // Only id goes into the mutation input; $offset and $limit are optional, default to 0 and
        // 200, and only shape the returned lineItems page.
        return "mutation PurchaseOrderSend(\$id: ID!, \$offset: Int = 0 , \$limit: Int = 200 ) { purchaseOrderSend(input: { id: \$id } ) { __typename ...PurchaseOrderFragment } }  fragment ReceiveProductFragment on Product { id name variantName sku isComposite imageThumbnailURL skuImageThumbnailURL productCodes { type code } supplyPrice { amount } binLocations { id outletID sublevels { id outletId level name } } }  fragment PurchaseOrderFragment on PurchaseOrder { id outlet { name } supplier { name } dueAt orderNumber status supplierInvoice notes lineItems(offset: ${'$'}offset, limit: ${'$'}limit) { id product { __typename ...ReceiveProductFragment } quantity received supplyPrice { amount } } }"
    }

    override fun id(): String {
        return "53d422d2e429af6004a0444e2a626acd02c4f9f6f6c4d712039c18b81df821d2"
    }

    override fun i(): CompiledField {
        return m_2(
            "data",
            MutationInputs.mutationType,
            emptyList(),
            emptyList(),
            PurchaseOrderSendSelections.purchaseOrderSendField
        )
    }

    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.y("id")
        c_2.a.u(
            writer,
            customScalarAdapters,
            this.id
        )
        // offset and limit are absent, so only the document's defaults are written
        if (withDefaultValues) {
            // When withDefaultValues is true, the request carries offset 0 and limit 200, matching
            // the document. When it is false, both are left out and GraphQL applies those same
            // defaults, so the returned page is lineItems(offset: 0, limit: 200) either way.
            writer.y("offset")
            c_2.i.u(
                writer,
                customScalarAdapters,
                0
            )
        }

        if (withDefaultValues) {
            writer.y("limit")
            c_2.i.u(
                writer,
                customScalarAdapters,
                200
            )
        }
    }

    override fun adapter(): Adapter<PurchaseOrderSendMutationData> {
        return c_2.c(PurchaseOrderSendMutationAdapter, false)
    }
}
