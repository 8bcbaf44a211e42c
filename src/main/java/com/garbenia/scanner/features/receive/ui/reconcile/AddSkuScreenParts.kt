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
import app.inventory.ReceiveProductFragment
import app.search.result.CatalogResult
import app.search.result.ProductSearchResponse
import app.search.result.ReceivingResult
import app.search.result.SearchResultState
import com.garbenia.scanner.core.shared.util.WrappedValue
import com.garbenia.scanner.core.shared.util.titleOrDefault
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.collections.immutable.persistentListOf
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
 * The add-SKU search results: the products the searches found (the order's lines, then the catalog's), each row its
 * name and SKU, a picked one going to onConfirm; then the hub's result list, whose entry for a search term adds a new
 * product under that name (onSelect). With showAddProduct the two add actions follow (addProduct, addProductManually).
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
        searchResults.flatMap { ((it as? ProductSearchResponse)?.result).foundProducts() }.forEach { product ->
            val (name, sku) = when (product) {
                is LocalCountLineItem -> (product.variantName ?: product.productName) to product.productSku
                is ReceiveProductFragment -> product.titleOrDefault() to product.sku
                else -> return@forEach
            }
            BodyText(text = "$name · $sku", modifier = Modifier.fillMaxWidth().clickable { onConfirm(product) }.padding(AppDimens.contentPadding))
        }
        c_2.SearchResults(
            searchTerm = query,
            searchResults = persistentListOf<Any>(),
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

/** The products a search result holds (a receiving or catalog result with products), else none. */
private fun SearchResultState?.foundProducts(): List<Any?> = when (this) {
    is ReceivingResult -> receiveProducts
    is CatalogResult -> catalogProducts
    else -> null
}.let { (it as? WrappedValue)?.value as? List<*> }.orEmpty()
