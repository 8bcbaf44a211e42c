/*
 * Describes the GetStockTransfer GraphQL query: one stock transfer by id, with its source and
 * destination outlets, timestamps and one page of line items whose products use
 * ReceiveProductFragment. id, offset and limit become the document's required variables, written
 * by l in that order. The response is typed as StockTransferPageData and read through
 * StockTransferQueryDataAdapter.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import app.graphql.adapter.StockTransferQueryDataAdapter
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import api.schema.QueryArguments
import app.graphql.operations.StockTransferQuery

/**
 * As in GetPurchaseOrderQuery, only limit falls back to ITEM_LIMIT, giving lineItems(offset:
 * offset, limit: 1000) unless a caller passes a smaller page.
 */
data class GetStockTransferQuery(
    val id: String,
    val offset: Int,
    val limit: Int = ITEM_LIMIT,
) : Q_2<StockTransferPageData> {
    override fun name(): String {
        return "GetStockTransfer"
    }

    override fun e(): String {
        // Line items select receivedQuantity and costPrice, not the received and supplyPrice
        // fields that the purchase order document selects.
        return "query GetStockTransfer(\$id: ID!, \$offset: Int!, \$limit: Int!) { stockTransfer(id: \$id) { __typename ...StockTransferFragment } }  fragment ReceiveProductFragment on Product { id name variantName sku isComposite imageThumbnailURL skuImageThumbnailURL productCodes { type code } supplyPrice { amount } binLocations { id outletID sublevels { id outletId level name } } }  fragment StockTransferFragment on StockTransfer { id destOutlet { id name } srcOutlet { id name } dueAt createdAt updatedAt transferNumber status lineItems(offset: ${'$'}offset, limit: ${'$'}limit) { id product { __typename ...ReceiveProductFragment } quantity receivedQuantity costPrice { amount } } }"
    }

    override fun id(): String {
        return "7e0414a26433938b06dc607bcf26fe3567c2f99ce90d6df08bb8d3a721231e65"
    }

    override fun i(): CompiledField {
        return m_2(
            "data",
            QueryArguments.queryType,
            emptyList(),
            emptyList(),
            StockTransferQuery.stockTransferField
        )
    }

    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // withDefaultValues changes nothing here, because no variable in this document has a
        // default value.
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

    override fun adapter(): Adapter<StockTransferPageData> {
        return c_2.c(StockTransferQueryDataAdapter, false)
    }

    companion object {
        // Number of line items requested per page
        const val ITEM_LIMIT = 1000
    }
}
