/*
 * Renders the search section of the sell screen from a SearchState. It shows a spinner while
 * loading and a no-results line naming the search text when nothing matched. For a successful
 * result it shows one clickable row per Product. Each row shows the product's title and SKU, with
 * the quantity already in the cart appended when that quantity is positive. Tapping a row reports
 * the product id and then closes the search.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.features.sell.domain.LineItem
import domain.sell.Product
import domain.sell.SearchEmpty
import domain.sell.SearchLoading
import domain.sell.SearchState
import domain.sell.Success
import kotlinx.collections.immutable.ImmutableList
import typography.BodyText
import typography.CaptionText

/**
 * The products found for [searchText]; choosing one hands its id on and closes the search. A
 * product already in the cart shows how many it holds.
 */
@Composable
fun SearchResultsList(
    searchText: String,
    searchState: SearchState,
    onSearchResultSelected: (String) -> Unit,
    onSearchActiveChange: (Boolean) -> Unit,
    lineItems: ImmutableList<LineItem>,
) {
    // Any state other than these three shows nothing.
    when (searchState) {
        SearchLoading -> CircularProgressIndicator(Modifier.padding(AppDimens.HorizontalPadding))
        SearchEmpty -> BodyText(stringResource(R.string.search_no_results, searchText), modifier = Modifier.padding(AppDimens.HorizontalPadding))
        is Success -> Column {
            // Only Product results get a row; any other result kind in the list is dropped.
            searchState.result.filterIsInstance<Product>().forEach { product ->
                Column(
                    Modifier.fillMaxWidth().clickable {
                        // The id is handed on first, and only then is the search closed.
                        onSearchResultSelected(product.id)
                        onSearchActiveChange(false)
                    }.padding(horizontal = AppDimens.HorizontalPadding, vertical = AppDimens.VerticalPadding),
                ) {
                    BodyText(product.title)
                    // Sums the quantities of every line item with this product id, since one
                    // product can sit on several lines. For example, lines of 2 and 1.5 give 3.5;
                    // with no matching lines the sum is zero.
                    val inCart = lineItems.filter { it.productId == product.id }.sumOf { it.quantity }
                    // toPlainString avoids exponent notation, so 1E+1 shows as 10. A zero or
                    // negative sum shows the SKU alone.
                    CaptionText(if (inCart.signum() > 0) "${product.sku} · ${inCart.toPlainString()}" else product.sku)
                }
            }
        }
        else -> Unit
    }
}
