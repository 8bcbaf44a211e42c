/*
 * Describes the GetPurchaseOrder GraphQL query, which fetches one purchase order by id with one
 * page of its line items, each product expanded through ReceiveProductFragment. The instance's
 * properties fill the document's three required variables, and l hands them over in the order the
 * document declares them. The response is typed as PurchaseOrderQueryData and read through
 * PurchaseOrderQueryDataAdapter.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import app.graphql.adapter.PurchaseOrderQueryDataAdapter
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import api.schema.QueryArguments
import app.graphql.operations.PurchaseOrderQuery

/**
 * Only limit has a default, so GetPurchaseOrderQuery(id, offset = 0) sends offset 0 and limit
 * 1000; offset must always be given, and a later page needs a new instance with a larger offset.
 */
data class GetPurchaseOrderQuery(
    val id: String,
    val offset: Int,
    val limit: Int = ITEM_LIMIT,
) : Q_2<PurchaseOrderQueryData> {
    override fun name(): String {
        return "GetPurchaseOrder"
    }

    override fun e(): String {
        // Both \$ and ${'$'} produce a literal dollar sign, so $id, $offset and $limit reach the
        // server as GraphQL variables instead of being interpolated from this object's properties.
        return "query GetPurchaseOrder(\$id: ID!, \$offset: Int!, \$limit: Int!) { purchaseOrder(id: \$id) { __typename ...PurchaseOrderFragment } }  fragment ReceiveProductFragment on Product { id name variantName sku isComposite imageThumbnailURL skuImageThumbnailURL productCodes { type code } supplyPrice { amount } binLocations { id outletID sublevels { id outletId level name } } }  fragment PurchaseOrderFragment on PurchaseOrder { id outlet { name } supplier { name } dueAt orderNumber status supplierInvoice notes lineItems(offset: ${'$'}offset, limit: ${'$'}limit) { id product { __typename ...ReceiveProductFragment } quantity received supplyPrice { amount } } }"
    }

    override fun id(): String {
        return "695e344cd01519bc3b68455458e19f2a10c1bae250d39da0887955eda1e99c54"
    }

    override fun i(): CompiledField {
        return m_2(
            "data",
            QueryArguments.queryType,
            emptyList(),
            emptyList(),
            PurchaseOrderQuery.purchaseOrderField
        )
    }

    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Every variable is non-null in the document, so all three are written whatever
        // withDefaultValues is.
        writer.y("id")
        c_2.a.u(
            writer,
            customScalarAdapters,
            this.id
        )
        writer.y("offset")
        c_2.b.u(
            writer,
            customScalarAdapters,
            this.offset
        )
        writer.y("limit")
        c_2.b.u(
            writer,
            customScalarAdapters,
            this.limit
        )
    }

    override fun adapter(): Adapter<PurchaseOrderQueryData> {
        return c_2.c(PurchaseOrderQueryDataAdapter, false)
    }

    companion object {
        // Number of line items requested per page
        const val ITEM_LIMIT = 1000
    }
}
