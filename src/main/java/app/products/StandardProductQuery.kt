/*
 * Describes the StandardProduct GraphQL query for the Apollo runtime, which carries a single
 * product id. serializeVariables writes that id as the only variable, and adapter decodes the
 * reply into a ProductResponse through ProductWithOutletsAdapter. The operation asks for the
 * product's summary, up to 1000 non-deleted outlets, and the product custom field definitions
 * marked visible in the UI. rootField links the response root to
 * ProductWithOutletsQuerySelections.rootSelections, so that selection tree and the document text
 * describe the same data.
 */
package app.products

import app.graphql.ProductWithOutletsQuerySelections
import api.schema.QueryArguments
import app.helpers.ValueHelpers
import com.apollographql.apollo.api.Adapter
import app.product.adapter.ProductWithOutletsAdapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.api.Field2
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

data class StandardProductQuery(val id: String): Query<ProductResponse> {

    override fun name(): String {
        return "StandardProduct"
    }

    /**
     * This fixed identifier is the same for every instance. Apollo can send it in place of the
     * text for persisted queries, so it must change whenever document changes.
     */
    override fun id(): String = "1afe8f3faa87b07f50a9290a614f8efec61a7377467abe1328f97aaa763b713b"

    /**
     * The outlets page always starts after "0" and takes first 1000, so at most 1000 outlets come
     * back. Every ...Name spread in the query must match one of the fragments defined after the
     * query body.
     */
    override  fun document(): String = "query StandardProduct(\$id: ID!) { product(id: \$id) { __typename ...ProductSummary } outlets(after: \"0\", first: 1000, includeDeleted: false) { outlets { __typename ...OutletFragment } } customFields(entity: PRODUCT, onlyVisibleInUI: true) { __typename ...CustomFieldFragment } }  fragment CustomFieldValueFragment on CustomFieldValue { __typename name title type ... on StringCustomFieldValue { stringValue } ... on StringArrayCustomFieldValue { stringArrayValue } ... on BooleanCustomFieldValue { booleanValue } ... on IntegerCustomFieldValue { integerValue } ... on DateCustomFieldValue { dateValue } ... on ProductCustomFieldValue { product { id name variantName sku variantParentID imageThumbnailURL images { sizes { thumb } } skuImages { sizes { thumb } } } } }  fragment ProductSummary on Product { id name variantName sku productCodes { __typename id type code } description brand { name } tags { name } productType { name } priceIncludingTax { amount } priceExcludingTax { amount } hasVariants variantParentID supplier { name } images { id sizes { thumb original } } skuImages { id sizes { thumb original } } supplierCode supplyPrice { amount } hasInventory inventoryLevels { name productID locationID quantity } customFields { __typename ...CustomFieldValueFragment } productSuppliers { supplierName code price { amount } } productCategory { id name leafCategory categoryPath { id name } } binLocations { id outletID sublevels { id outletId level name } } }  fragment OutletFragment on Outlet { id name }  fragment CustomFieldFragment on CustomField { name title type application { id name } }"

    /**
     * Adds one name/value pair, e.g. "id":"42", inside the object the caller opens.
     * withDefaultValues is not consulted, because the only variable is a required ID! with no
     * default.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, id)
    }

    override fun adapter(): Adapter<ProductResponse> {
        // The type this adapter produces must match the ProductResponse type argument of Query, or
        // decoding will not line up with the declared result.
        return Adapters.obj(ProductWithOutletsAdapter, false)
    }

    override fun rootField(): Field2 {
        val type = QueryArguments.queryType
        // Builds the root field "data" from the query type, with conditions from
        // ValueHelpers.fieldConditions, an empty fourth list, and the child selections used to
        // read the reply.
        return Field2("data", type, ValueHelpers.fieldConditions("data", "name", "type", type), emptyList(), ProductWithOutletsQuerySelections.rootSelections)
    }

}
