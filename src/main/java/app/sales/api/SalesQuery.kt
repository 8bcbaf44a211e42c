/*
 * Describes the Sales GraphQL query, which fetches sales with their outlet, picklists (through the
 * PicklistFragment fragment) and paging info, and is read into SalesData. The document declares
 * four variables, after, filter, first and orderBy, but the class holds only the last three as
 * properties. l() writes them in the order filter, first, orderBy and skips first when it is
 * absent. hashCode() and toString() put N_2.f where an after value would go, so both still follow
 * the document's variable order.
 */
package app.sales.api

import com.apollographql.apollo.api.Adapter
import app.helpers.ValueHelpers
import app.graphql.adapter3.GraphqlTypeAdapter
import app.sales.adapter.SalesDataAdapter
import app.schema.SalesSchemas
import api.schema.QueryArguments
import api.schema.SaleFilter
import api.schema.SaleOrder
import com.apollographql.apollo.api.Optional
import l2.N_2
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/**
 * filter is typed Optional.Present, so a value is always supplied even when the wrapped SaleFilter
 * is null. first may be Optional.Absent. orderBy has no Optional wrapper, matching the non-null
 * SaleOrder! declaration.
 */
data class SalesQuery(
    val filter: Optional.Present<SaleFilter?>,
    val first: Optional<Int?>,
    val orderBy: SaleOrder,
) : Q_2<SalesData> {
    override fun name(): String = "Sales"

    // GraphQL document of the operation
    override fun e(): String =
        "query Sales(\$after: String, \$filter: SaleFilter, \$first: Int, \$orderBy: SaleOrder!) { sales(after: \$after, first: \$first, filter: \$filter, orderBy: \$orderBy) { sales { id __typename outlet { id name __typename } picklists { __typename ...PicklistFragment } } pageInfo { startCursor endCursor hasNextPage __typename } __typename } }  fragment PicklistFragment on Picklist { id type state note createdAt updatedAt pickable outlet { id name } user { id username displayName email } sale { id note status invoiceNumber saleDate priceTotalTaxInclusive { amountRounded } balanceTaxInclusive { amountRounded } outlet { name } customer { id firstName lastName code contact { email } } channelSale { channel { name channelType } } } lineItems { id quantity pickedQuantity note saleLineItem { id note product { id sku name variantName imageThumbnailURL skuImageThumbnailURL productCodes { type code } binLocations { id outletID sublevels { id outletId level name } } } } } }"

    /**
     * Fixed string constant that identifies this operation and does not change with the variable
     * values.
     */
    override fun id(): String =
        "0ab93e9321fbb3528ec88ec8467e5a2f0b870daddb1677e75540d31916519c0d"

    // Writes the operation variables
    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.y("filter")
        // Written with no presence check, because the Optional.Present type guarantees a value,
        // possibly null, is sent for filter on every request.
        c_2.d(c_2.b(c_2.c(GraphqlTypeAdapter.includeInputAdapter, false))).j(writer, customScalarAdapters, filter)
        // first is written only when it is an Optional.Present. Otherwise the variable is left out of the
        // request entirely.
        if (first is Optional.Present<Int?>) {
            writer.y("first")
            c_2.d(c_2.g).j(writer, customScalarAdapters, first)
        }
        writer.y("orderBy")
        // orderBy is written last with no null or absence branch, since the document requires it.
        c_2.c(GraphqlTypeAdapter.saleOrderAdapter, false).u(writer, customScalarAdapters, orderBy)
    }

    override fun adapter(): Adapter<SalesData> =
        c_2.c(SalesDataAdapter, false)

    // Root "data" field with the operation's selections
    override fun i(): CompiledField =
        m_2("data", QueryArguments.queryTypeDef, ValueHelpers.fieldList("data", "name", "type", QueryArguments.queryTypeDef), emptyList(),
        SalesSchemas.salesField)

    // The "after" variable is never set, so it always counts as the absent value
    override fun hashCode(): Int {
        // The generated equals still compares only filter, first and orderBy. The N_2.f term is
        // the same for every instance, so equal queries still hash equally. The fold uses the
        // usual 31 multiplier in declaration order.
        var result = N_2.f.hashCode()
        result = result * 31 + filter.hashCode()
        result = result * 31 + first.hashCode()
        return result * 31 + orderBy.hashCode()
    }

    /**
     * after is listed first with N_2.f's string form, mirroring the document's variable order
     * rather than the constructor's.
     */
    override fun toString(): String =
        "SalesQuery(after=" + N_2.f + ", filter=" + filter + ", first=" + first + ", orderBy=" + orderBy + ")"

}
