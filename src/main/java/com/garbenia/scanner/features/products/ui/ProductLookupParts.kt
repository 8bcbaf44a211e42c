package com.garbenia.scanner.features.products.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import com.garbenia.scanner.features.count.ui.scanner.ScannerUiState
import com.garbenia.scanner.features.scanner.ScanFeedback
import com.garbenia.scanner.features.sell.domain.Sale
import productlookup.ProductLookupState
import typography.BodyText

/** What a scan found for the look-up: the code that matched no product. */
typealias ScanResult = SkuNotFound

/** Plays a scan's feedback: the success sound and vibration, or the error ones. */
internal fun ScanFeedback.play(event: ScanFilter) = handleEvent(event)

/** The look-up's top bar: the user's name as title, the offline mark, and the account button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductLookupTopBar(title: String, isOffline: Boolean, onAccountClick: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        actions = {
            if (isOffline) BodyText(stringResource(R.string.product_lookup_offline))
            IconButton(onClick = onAccountClick) {
                Icon(painterResource(R.drawable.ic_info_line_24), contentDescription = stringResource(R.string.product_lookup_account))
            }
        },
    )
}

/** Shown instead of the look-up while nobody is signed in: a line and the sign-in button. */
@Composable
fun LoginGate(onLogin: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(AppDimens.spacing),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BodyText(stringResource(R.string.product_lookup_signed_out))
        Button(onClick = onLogin) { Text(stringResource(R.string.product_lookup_sign_in)) }
    }
}

/**
 * The look-up's body as the scaffold shows it ([ProductLookupContent]'s content): the search with its results,
 * the catalog search row, the scanner hint and the prompt for a code that matched nothing (adding a product with
 * that code).
 */
@Composable
fun ProductLookupContent(
    paddingValues: PaddingValues,
    scannerState: ScannerUiState,
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    skuLookupRequested: () -> Unit,
    isOffline: Boolean,
    onSearch: () -> Unit,
    onClearSearch: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    isLoading: Boolean,
    hasJaldeRel: Boolean,
    outletName: String,
    scanResult: ScanResult?,
    onScanResultDismissed: () -> Unit,
    addEditProductRequested: (AddNewProductParams) -> Unit,
    onSearchJaldeRelRequested: (String) -> Unit,
    uiState: ProductLookupState,
    onProductClicked: (String, Boolean) -> Unit,
    lastScannedBarcode: String,
    showAddProduct: Boolean,
    onSaleAction: (Sale) -> Unit,
    sale: Sale,
    onScannerToggled: () -> Unit,
) {
    ProductLookupContent(
        scanner = scannerState,
        query = searchQuery,
        onQueryChange = onSearchQueryChanged,
        onAddClick = skuLookupRequested,
        enabled = searchQuery.isNotEmpty(),
        onConfirm = onSearch,
        onDismiss = onClearSearch,
        keyboard = requireNotNull(keyboardController),
        visible = hasJaldeRel,
        showHint = isOffline,
        hint = outletName.ifEmpty { null },
        notFound = scanResult,
        onCreateProduct = {
            addEditProductRequested(productsAddNewProductParams.copy(sku = listOfNotNull(scanResult?.sku)))
        },
        // The catalog search row hands on no text (the typed term is searched); the not-found prompt hands its code.
        onItemSelected = { code -> onSearchJaldeRelRequested(code.ifEmpty { searchQuery }) },
        onDismissRequest = { onScanResultDismissed() },
        items = uiState,
        onSubmit = { productId, type -> onProductClicked(productId, type == PRODUCT_TYPE_VARIANT) },
        label = lastScannedBarcode,
        isLoading = isLoading,
        onScan = { onSaleAction(sale) },
        uiState = sale,
        onHintClick = onScannerToggled,
    ).invoke(paddingValues)
}

/**
 * The search results panel under the search bar, in the named form the look-up's content calls: the results of
 * [itemsState] for [searchQuery] titled [strings], a row handing its product on ([onItemSelect]), open while
 * [modifier], [state] on opening or closing, the cart's lines from [errorMessage] (the sale).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnimatedPanelContent(
    itemsState: ProductLookupState,
    searchQuery: String,
    onItemSelect: (String, String) -> Unit,
    strings: String,
    modifier: Boolean,
    state: (String) -> Unit,
    errorMessage: Sale,
) {
    AnimatedPanelContent(itemsState, strings, onItemSelect as Function2<*, *, *>, searchQuery, modifier, state as Function1<*, *>, errorMessage)
        .invoke(androidx.compose.runtime.currentComposer, 0)
}

/** The catalog search row (NavBarContent kind 2) for a handler of the typed term. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun NavBarContent(onItemSelected: (String) -> Unit, variant: Int): com.garbenia.scanner.NavBarContent =
    com.garbenia.scanner.NavBarContent(onItemSelected as Function1<Any?, Unit>, variant)

/**
 * AnimatedVisibility for content in compiled shape ([content]: the scope, the composer and the changed flags, as
 * NavBarContent is); it leaves with AnimatedVisibility's own default exit.
 */
@Composable
fun AnimatedVisibility(visible: Boolean, enter: androidx.compose.animation.EnterTransition, content: com.garbenia.scanner.NavBarContent) {
    androidx.compose.animation.n_2.d(
        visible, Modifier, enter,
        androidx.compose.animation.fadeOut() + androidx.compose.animation.shrinkOut(),
        "AnimatedVisibility", content, androidx.compose.runtime.currentComposer, 0, 0,
    )
}
