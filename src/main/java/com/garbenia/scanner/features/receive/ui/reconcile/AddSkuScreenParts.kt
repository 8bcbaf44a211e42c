package com.garbenia.scanner.features.receive.ui.reconcile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.addproduct.serializer.AddProductData
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.google.common.util.concurrent.c_2
import components.TopBar
import kotlinx.collections.immutable.ImmutableList
import typography.BodyText

/** What a confirmed add-SKU pick hands back to the scan screen. */
typealias ProductResult = AddProductData

/** The SKU was joined to a product: the screen hands the result back once. */
data class SkuAddedEffect(val result: ProductResult) : ReconcileStateBase()

/** Nothing picked and nothing to report: the search is shown. */
object ReconcileInitialState : ReconcileStateBase()

/** The add-SKU screen's top bar: the SKU being added as its title, back cancels. */
@Composable
fun DefaultTopAppBar(onCancel: () -> Unit, title: String) = TopBar(title = title, onNavigationClick = onCancel)

/** painterResource under the shrunk helper's name, as a composable reads it with one argument. */
@Composable
fun androidx.datastore.preferences.a_2.B(id: Int): Painter = painterResource(id)

/**
 * The add-SKU search results: the hub's result list, where a picked result goes to onConfirm and, for a search term,
 * the entry after the results adds a new product under that name (onSelect). With showAddProduct the two add actions
 * follow (addProduct, addProductManually).
 */
@Composable
fun c_2.Companion.e(
    query: String,
    searchResults: ImmutableList<*>,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (Any?) -> Unit,
    onSelect: (String) -> Unit,
    addProduct: () -> Unit,
    showAddProduct: Boolean,
    addProductManually: () -> Unit,
) {
    Column {
        c_2.SearchResults(
            searchTerm = query,
            searchResults = searchResults,
            isLoading = isLoading,
            onAddProductSelected = onConfirm,
            onSearchJaldeRel = { onSelect(query) },
            jaldeRelEnabled = query.isNotEmpty(),
            onDismiss = onDismiss,
            onResultClick = null,
            onResultAction = null,
        )
        if (showAddProduct) {
            BodyText(
                text = stringResource(R.string.add_sku_add_product),
                modifier = Modifier.fillMaxWidth().clickable(onClick = addProduct).padding(AppDimens.contentPadding),
            )
            BodyText(
                text = stringResource(R.string.add_sku_add_product_manually),
                modifier = Modifier.fillMaxWidth().clickable(onClick = addProductManually).padding(AppDimens.contentPadding),
            )
        }
    }
}
