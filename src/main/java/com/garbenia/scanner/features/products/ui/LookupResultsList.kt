package com.garbenia.scanner.features.products.ui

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
import domain.sell.VariantGroup
import kotlinx.collections.immutable.ImmutableList
import typography.BodyText
import typography.CaptionText

/** The type a result row hands on with its id: a product or a variant family. */
const val PRODUCT_TYPE_STANDARD = "product"
const val PRODUCT_TYPE_VARIANT = "variant"

/**
 * The look-up's results for [query]: progress while searching, a line when nothing matched, else [title] and a row
 * per product (its SKU and how many the sale holds) or variant family (its number of variants); a tap hands the id
 * and its type to [onClick]. Nothing shows before a term is typed.
 */
@Composable
fun LookupResultsList(
    searchState: SearchState,
    title: String,
    onClick: (String, String) -> Unit,
    query: String,
    lineItems: ImmutableList<LineItem>,
) {
    if (query.isEmpty()) return
    when (searchState) {
        SearchLoading -> CircularProgressIndicator(Modifier.padding(AppDimens.spacing))
        SearchEmpty -> BodyText(stringResource(R.string.search_no_results, query), modifier = Modifier.padding(AppDimens.spacing))
        is Success -> Column {
            if (title.isNotEmpty()) CaptionText(title, modifier = Modifier.padding(horizontal = AppDimens.spacing))
            for (item in searchState.result) {
                val type = if (item is VariantGroup) PRODUCT_TYPE_VARIANT else PRODUCT_TYPE_STANDARD
                Column(
                    Modifier.fillMaxWidth().clickable { onClick(item.id, type) }.padding(horizontal = AppDimens.spacing, vertical = AppDimens.small),
                ) {
                    BodyText(item.title)
                    when (item) {
                        is VariantGroup -> CaptionText("${item.variantChildrenCount}")
                        is Product -> {
                            val inSale = lineItems.filter { it.productId == item.id }.sumOf { it.quantity }
                            CaptionText(if (inSale.signum() > 0) "${item.sku} · ${inSale.stripTrailingZeros().toPlainString()}" else item.sku)
                        }
                    }
                }
            }
        }
        else -> {}
    }
}
