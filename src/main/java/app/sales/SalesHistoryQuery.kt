/*
 * Requests one page of sales for a history list. serializeVariables writes the paging, filter and
 * order variables, and SalesWrapperAdapter decodes the reply into a SalesWrapper. Each sale
 * carries only the light SalesHistoryListFragment fields. pageInfo returns the cursors, so a
 * caller can page by passing endCursor as after on the next query while hasNextPage is true.
 */
package app.sales

import api.schema.QueryArguments
import api.schema.SaleFilter
import api.schema.SaleOrder
import app.graphql.adapter3.GraphqlTypeAdapter
import app.graphql.sales.SalesSelections
import com.apollographql.apollo.api.Adapter
import app.sales.adapter2.SalesWrapperAdapter
import graphqlapi.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphqlapi.Field2
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Optional

/**
 * filter is typed Present, so it is always supplied, and orderBy is a plain value because the
 * document declares it SaleOrder!.
 */
data class SalesHistoryQuery(
        val after: Optional<String?>,
        val filter: Present<SaleFilter>,
        val first: Optional<Int?>,
        val orderBy: SaleOrder
) : Query<SalesWrapper> {
    override fun name(): String = "SalesHistory"

    override fun document(): String = "query SalesHistory(\$after: String, \$filter: SaleFilter, \$first: Int = 50 , \$orderBy: SaleOrder!) { sales(filter: \$filter, first: \$first, after: \$after, orderBy: \$orderBy) { sales { __typename ...SalesHistoryListFragment } pageInfo { startCursor endCursor hasNextPage } } }  fragment SalesHistoryListFragment on Sale { saleDate invoiceNumber id status outlet { currencySymbol currency } priceTotalTaxInclusive { amount } cashDiscount { amount } serviceFee { amount } tipAmount { amount } returnFor { id } }"

    override fun id(): String = "c4a271ea75eadd6485ed34e9931017ebf39e6f60ef83111da4fc7fb78dc8d562"

    override fun rootField(): Field2 = Field2("data", QueryArguments.queryTypeDef, emptyList(), emptyList(),
            SalesSelections.salesFieldSelections)

    override fun adapter(): Adapter<SalesWrapper> = Adapters.adapter(SalesWrapperAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // An Absent cursor is left out entirely, while Present(null) writes an explicit null.
        if (after is Present) {
            writer.name("after")
            Adapters.present(Adapters.nullableStringAdapter).toJsonPresent(writer, customScalarAdapters, after)
        }
        writer.name("filter")
        Adapters.present(Adapters.nullable(Adapters.adapter(GraphqlTypeAdapter.includeInputAdapter, false)))
                .toJsonPresent(writer, customScalarAdapters, filter)
        // There are three cases: Present writes its value, even null; Absent with
        // withDefaultValues writes 50; Absent otherwise writes nothing and leaves the document's
        // default to apply.
        if (first is Present) {
            writer.name("first")
            Adapters.present(Adapters.nullableIntAdapter).toJsonPresent(writer, customScalarAdapters, first)
        } else if (withDefaultValues) {
            // falls back to the default declared for $first in the document
            writer.name("first")
            Adapters.intAdapter.toJson(writer, customScalarAdapters, 50)
        }
        // Required by the document, so orderBy is written on every call.
        writer.name("orderBy")
        Adapters.adapter(GraphqlTypeAdapter.saleOrderAdapter, false).toJson(writer, customScalarAdapters, orderBy)
    }
}
