/*
 * Defines the Suggest GraphQL operation, which looks up suggestions for a search term restricted
 * to given result types. It supplies the operation id, name and text, and writes the search term,
 * result types and optional limit as request variables. Responses are read through an adapter
 * built from SuggestAdapter into Data, whose suggest list holds Suggest entries, each carrying a
 * type and a Suggestion. rootField describes the root field from QueryArguments and the shared
 * SearchSuggestionSelections.
 */
package app.search

import com.apollographql.apollo.api.Adapter
import app.graphql.adapter3.GraphqlTypeAdapter
import app.helpers.ValueHelpers
import app.partner.graphql.SuggestAdapter
import app.search2.SearchSuggestionSelections
import com.mitenex.apollogql.type.SuggestionResultType
import api.schema.QueryArguments
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Field2
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional.Present
import graphql.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Optional

/**
 * limit is Optional, so leaving it out differs from sending an explicit value.
 */
data class SuggestQuery(
    val searchTerm: String,
    val resultTypes: List<SuggestionResultType>,
    val limit: Optional<Int?>,
) : Query<Data> {

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The query defaults $limit to 10 and always sends includeInactive: false; the Product branch
     * spreads MobileSellingProduct, whose fragment text is appended after the operation.
     */
    override fun document(): String =
        "query Suggest(\$searchTerm: String!, \$resultTypes: [SuggestionResultType!]!, \$limit: Int = 10 ) { suggest(query: \$searchTerm, resultTypes: \$resultTypes, first: \$limit, includeInactive: false) { type suggestion { __typename ... on Product { __typename ...MobileSellingProduct } ... on ProductCategory { id categoryPath { name } } ... on ProductType { id name } ... on Brand { id name } ... on Supplier { id name } ... on Tag { id name } ... on Customer { code id firstName lastName contact { email phone mobile fullPhysicalAddress fullPostalAddress } onAccountLimit { amount } companyName customerGroup { groupId name } } } } }  fragment MobileSellingInventoryLevelFragment on InventoryLevels { productID locationID quantity }  fragment MobileSellingProduct on Product { deletedAt isComposite hasInventory hasVariants id isActive skuImages { sizes { thumb standard } } images { sizes { thumb standard } } name sku productCodes { type code } variantName variantCount variantParentID priceIncludingTax { amount } priceExcludingTax { amount } variantOptions { name value } inventoryLevels { __typename ...MobileSellingInventoryLevelFragment } }"

    override fun adapter(): Adapter<Data> =
        Adapters.obj(SuggestAdapter, false)

    /**
     * withDefaultValues changes only limit, the one variable that declares a default.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // searchTerm is declared non-null in the document, so it is written on every call.
        writer.name("searchTerm")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, searchTerm)

        // Each result type is encoded through the list adapter, matching the
        // [SuggestionResultType!]! declaration.
        writer.name("resultTypes")
        Adapters.list(GraphqlTypeAdapter.suggestionResultTypeAdapter)
            .toJson(writer, customScalarAdapters, resultTypes)

        // Example: Optional.present(5) writes limit 5, Optional.present(null) writes an explicit
        // null, and an absent limit writes nothing unless defaults are requested.
        when (val limitState = limit) {
            is Present<Int?> -> {
                writer.name("limit")
                Adapters
                    .present(Adapters.NullableIntAdapter)
                    .toJson(writer, customScalarAdapters, limitState)
            }

            else -> {
                // No explicit limit: write the query's default only when asked to
                if (withDefaultValues) {
                    // This 10 mirrors the default declared for $limit in document(); change both
                    // together.
                    writer.name("limit")
                    Adapters.IntAdapter.toJson(writer, customScalarAdapters, 10)
                }
            }
        }
    }

    /**
     * Combines the query type definition, arguments from ValueHelpers.emptyListForK, the shared
     * suggestion selections and an empty child list into one Field2.
     */
    override fun rootField(): Field2 {
        val queryTypeDef: ObjectType = QueryArguments.queryTypeDef

        val suggestArgs = ValueHelpers.emptyListForK(
            "data",
            "name",
            "type",
            queryTypeDef
        )

        val selections = SearchSuggestionSelections.suggestionSelections
        val children: List<Any?> = emptyList()

        return Field2(
            "data",
            queryTypeDef,
            suggestArgs,
            children,
            selections
        )


    }

    private companion object {
        private const val OPERATION_NAME = "Suggest"
        private const val OPERATION_ID =
            "774c6a0eefb3cdce933506517f90394f847939af681c3be7fee87b612a991169"
    }
}
