/*
 * Adds a product picked from search to the sale. It first resets the search list, then adds the
 * product under the current user's id, clears the search text and logs an added_product event.
 */
package com.garbenia.scanner.features.sell.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import com.garbenia.scanner.features.sell.analytics.AddProductMethod
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import domain.sell.SaleProduct
import domain.sell.SearchIdle

internal suspend fun SellViewModel.onSelectProductFromSearch(product: SaleProduct) {
    // Reset search results list
    searchState.update {
        SearchIdle
    }

    // Add the item to the sale
    val userId = accountRepository.getUserDetails().id

    // A mutable holder passed into AddProduct; the analytics event reads its element afterwards,
    // which stays an empty string unless something sets it.
    val saleId = Ref.ObjectRef<String>()
    saleId.element = ""

    saleRepository.update(
        AddProduct(
            userId = userId,
            product = product,
            saleId = saleId,
            viewModel = this
        )
    )
    // saleNote is the flow that observeSearchQueries debounces, and blank text is filtered out
    // there, so clearing it starts no new search.
    saleNote.update { "" }

    vendAnalytics.logEvent(
        AnalyticsEvent(
            name = "added_product",
            screenName = "Cart",
            params = mapOf(
                "method" to AddProductMethod.SELL_SEARCH.value,
                "product_id" to product.id,
                "sale_id" to saleId.element
            ),
            source = AnalyticsSource.DEFAULT
        )
    )
}
