/*
 * Turns one catalog search response into filter items and writes them into the shared reference
 * the caller passed in, which the caller reads after this call returns. On success, each
 * suggestion becomes a product, brand, category, supplier or tag item. An error or loading result
 * only logs a message and leaves the reference as it was.
 */
package com.garbenia.scanner.features.count.ui.create

import com.mitenex.apollogql.type.SuggestionResultType
import graphql.SearchCatalog
import kotlin.jvm.internal.Ref
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult

/**
 * Processes the results when completing the remote the search request
 */
internal class CatalogResultCollector(
    private val viewModel: CreateConsignmentViewModel,
    private val catalogResults: Ref.ObjectRef<List<CreateConsignmentFilterItem>>
) {
    suspend operator fun invoke(result: ApiResult<List<SearchCatalog>>) {
        when (result) {
            is SuccessResult -> {
                // Each suggestion's branches are tried in the order product, brand, category,
                // supplier, tag, and the first non-null one wins. A suggestion with no branch set
                // yields null and is dropped by mapNotNull.
                val items = result.data.mapNotNull { item ->
                    val suggestion = item.suggestion
                    suggestion.onProduct?.mobileSellingProduct?.let {
                        // A product suggestion for a product with variants keeps the parent name.
                        // Otherwise the variant name is used, falling back to the name when the
                        // variant name is null.
                        val productName = if (item.type == SuggestionResultType.PRODUCT && it.hasVariants)
                            it.name
                        else it.variantName ?: it.name
                        CreateConsignmentFilterItem(
                            id = it.id,
                            title = productName,
                            type = CreateConsignmentFilterType.PRODUCT
                        )
                    } ?: suggestion.onBrand?.let {
                        CreateConsignmentFilterItem(
                            id = it.id,
                            title = it.name,
                            type = CreateConsignmentFilterType.BRAND
                        )
                    } ?: suggestion.onProductCategory?.let {
                        CreateConsignmentFilterItem(
                            id = it.id,
                            title = it.categoryPath.joinToString(" / ") { category -> category.name },
                            type = CreateConsignmentFilterType.PRODUCT_CATEGORY
                        )
                    } ?: suggestion.onSupplier?.let {
                        CreateConsignmentFilterItem(
                            id = it.id,
                            title = it.name,
                            type = CreateConsignmentFilterType.SUPPLIER
                        )
                    } ?: suggestion.onTag?.let {
                        CreateConsignmentFilterItem(
                            id = it.id,
                            title = it.name,
                            type = CreateConsignmentFilterType.TAG
                        )
                    }
                }

                // Replaces any earlier results rather than appending to them.
                catalogResults.element = items
            }

            is GraphQlError -> {
                viewModel.lazyScope.value.severe("Search catalog request returned error, message = ${result.message}")
            }

            is ApiLoading -> {
                // A loading result stores no items, so the reference keeps its previous value.
                viewModel.lazyScope.value.info("Search catalog returned no results")
            }
        }
    }
}
