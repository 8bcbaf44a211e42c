/*
 * Renders the product lookup screen with Jetpack Compose and chooses between a login gate and the
 * logged-in content by the view model's login state. On the logged-in path, every view-model flow
 * is collected as lifecycle-aware state. Device barcode collection runs only while the screen is
 * started, scan feedback is played, and results handed back through the SavedStateHandle are
 * cleared and acted on. Everything is then passed down to a scaffold, which draws the top bar and
 * content and starts the lightbox activity when a lightbox request is pending.
 */
@file:JvmName("ProductLookupScreenKt")

package com.garbenia.scanner.features.products.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.garbenia.scanner.LightboxActivity
import com.garbenia.scanner.R
import com.garbenia.scanner.core.navigation.parameters.AddEditArgs
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec
import com.garbenia.scanner.features.count.ui.scanner.ScannerIdleState
import com.garbenia.scanner.features.count.ui.scanner.ScannerUiState
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.scanner.ScanFeedback
import com.garbenia.scanner.features.sell.domain.Sale
import components.BodyText
import kotlinx.coroutines.launch
import productlookup.ProductItem
import productlookup.ProductLookupItem
import productlookup.ProductLookupResults
import productlookup.ProductLookupState
import productlookup.VariantItem
import theme.Spacing
import app.ui.theme.currentExtendedColors as appColors

import java.math.BigDecimal

/**
 * Add-product parameters for starting the flow from this screen: an empty list, null as the second
 * argument, and the ADD entry point and PRODUCTS origin as the analytics tags.
 */
val productsAddNewProductParams = AddNewProductParams(
    emptyList(),
    null,
    entryPoint = AddProductAnalyticsSpec.AddProductEntryPoint.ADD,
    origin = AddProductAnalyticsSpec.Origin.PRODUCTS,
)

/**
 * Sample results mixing three ProductItem entries and one VariantItem; the last product passes
 * null where the others pass a BigDecimal, so both cases can be rendered.
 */
private val previewResults = ProductLookupResults(
    listOf<ProductLookupItem>(
        ProductItem("1", "Product 1", null, "123", false, false, null, BigDecimal.ONE, false, emptyList(), "Product 1", null),
        ProductItem(
            "12",
            "Product 2 with a longer name Product 2 with a longer name Product 2 with a longer name Product 2 with a longer name Product 2",
            null, "12312", false, false, null, BigDecimal.TEN, false, emptyList(), "Product 2", null,
        ),
        VariantItem("13", "Variant 1", null, "9238293", 5),
        ProductItem("1", "Product/with/no/price", null, "123", false, false, null, null, false, emptyList(), "Product", "with/no/price"),
    )
)

/**
 * Clickable card row with an add button and a label on the left and a barcode icon on the right. A
 * tap anywhere on the row reports true, but a tap on the add button is taken by the IconButton
 * itself and reports false, so the caller can tell the two apart by the Boolean.
 */
@Composable
fun ProductLookupActionRow(onAction: (Boolean) -> Unit) {
    // Modifier order matters: padding comes first so the margin sits outside the surface
    // background, and clip comes before clickable so the press ripple stays inside the medium
    // rounded shape.
    Row(
        modifier = Modifier
            .padding(Spacing.large)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onAction(true) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(false) }) {
                // Both icons are decorative (null content description); the body text carries the
                // meaning for accessibility services.
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
            BodyText(stringResource(R.string.product_lookup_empty))
        }
        Icon(
            painter = painterResource(R.drawable.ic_barcode),
            contentDescription = null,
            modifier = Modifier.padding(Spacing.small),
            tint = appColors().icon,
        )
    }
}

/**
 * Product lookup entry screen.
 *
 * Handles the logged-out gate internally:
 * - Logged in: renders the product lookup content
 * - Otherwise: renders a login gate prompting the user to sign in
 */
@Composable
fun ProductLookupScreen(
    viewModel: ProductLookupViewModel?,
    addEditProductRequested: (AddNewProductParams) -> Unit,
    onSearchJaldeRelRequested: (String) -> Unit,
    accountRequested: () -> Unit,
    skuLookupRequested: () -> Unit,
    onLogin: () -> Unit,
    savedStateHandle: SavedStateHandle?,
    lightboxLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // The NavHost passes null: the view model of the back-stack entry.
    val viewModel = viewModel ?: hiltViewModel()
    // Checked on every recomposition of the collected login state; any value that is not LoggedIn
    // shows the login gate.
    if (viewModel.loginState.collectAsStateWithLifecycle().value is LoggedIn) {
        LoggedInContent(
            viewModel = viewModel,
            addEditProductRequested = addEditProductRequested,
            accountRequested = accountRequested,
            skuLookupRequested = skuLookupRequested,
            savedStateHandle = savedStateHandle,
            onSearchJaldeRelRequested = onSearchJaldeRelRequested,
            lightboxLauncher = lightboxLauncher,
        )
    } else {
        LoggedOutContainer(onLogin = { onLogin() })
    }
}

/**
 * Logged-in body of the screen. It turns each view-model flow into Compose state and starts the
 * effects for barcode collection, scan feedback and returned results. It then hands the values and
 * view-model method references to ProductLookupScaffold, which stays free of the view model.
 */
@Composable
fun LoggedInContent(
    viewModel: ProductLookupViewModel,
    addEditProductRequested: (AddNewProductParams) -> Unit,
    accountRequested: () -> Unit,
    skuLookupRequested: () -> Unit,
    savedStateHandle: SavedStateHandle?,
    onSearchJaldeRelRequested: (String) -> Unit,
    lightboxLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // Each collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // keeps the last value it received.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lightboxEvent by viewModel.lightboxEvent.collectAsStateWithLifecycle()
    val searchQuery by viewModel.searchQuery.collectAsStateWithLifecycle()
    // isLoading, title and hasJaldeRel have explicit initial values (false, "" and false), which
    // are shown until their flows emit.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle(false)
    val title by viewModel.title.collectAsStateWithLifecycle("")
    val scanResult by viewModel.scanResult.collectAsStateWithLifecycle()
    val scanFeedbackEvent by viewModel.scanFeedbackEvent.collectAsStateWithLifecycle()
    val isOffline by viewModel.isOffline.collectAsStateWithLifecycle()
    val lastScannedBarcode by viewModel.lastScannedBarcode.collectAsStateWithLifecycle()
    val hasJaldeRel by viewModel.hasJaldeRel.collectAsStateWithLifecycle(false)
    val outletName by viewModel.outletName.collectAsStateWithLifecycle()
    val showAddProduct by viewModel.showAddProduct.collectAsStateWithLifecycle()
    val sale by viewModel.sale.collectAsStateWithLifecycle()

    val scope = rememberCoroutineScope()
    // Local banner state that starts idle and survives recomposition only, since it uses remember
    // and not rememberSaveable. It is passed down as scannerState and reset to idle whenever a
    // result comes back.
    var bannerState by remember { mutableStateOf<ScannerUiState>(ScannerIdleState) }

    // SavedStateHandle.get is a plain read and not Compose state, so a newly set result is only
    // noticed on the next recomposition triggered by something else. A null handle gives null for
    // all three results.
    val addProductResult = savedStateHandle?.get<AddProductResultParams>(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
    val editProductResult = savedStateHandle?.get<String>(AddEditArgs.EDIT_PRODUCT_RESULT_ARG.value)
    val adjustInventoryResult = savedStateHandle?.get<String>(AddEditArgs.ADJUST_INVENTORY_RESULT_ARG.value)

    val context = LocalContext.current
    // Created once for this composition with the context current at the first composition.
    val scanFeedback = remember { ScanFeedback(context) }

    // Device scans are read into the look-up only while it is on top (started): a screen opened
    // over it, such as the SKU look-up, takes them alone.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model and lifecycle owner. repeatOnLifecycle cancels the collectBarcodes
    // block when the lifecycle drops below STARTED and starts it again on each return to STARTED.
    LaunchedEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.collectBarcodes() }
    }

    LaunchedEffect(scanFeedbackEvent) {
        // Keyed on the event object. Playback happens only when the event is non-null and
        // consume() gives a value.
        scanFeedbackEvent?.consume()?.let { scanFeedback.play(it) }
    }

    // Clears results handed back from the add, edit and adjust-inventory flows
    LaunchedEffect(addProductResult, editProductResult, adjustInventoryResult) {
        // All three keys are removed together, so the next recomposition reads three nulls. The
        // effect then restarts with null keys and does nothing, which keeps a result from being
        // handled twice.
        if (addProductResult != null || editProductResult != null || adjustInventoryResult != null) {
            savedStateHandle?.remove<AddProductResultParams>(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
            savedStateHandle?.remove<String>(AddEditArgs.EDIT_PRODUCT_RESULT_ARG.value)
            savedStateHandle?.remove<String>(AddEditArgs.ADJUST_INVENTORY_RESULT_ARG.value)
            scope.launch { bannerState = ScannerIdleState }
        }
        // The added product now has the code that opened the form: its not-found prompt goes and the code is looked
        // up again, giving its outcome (the product's window).
        addProductResult?.let {
            // The local addProductResult still holds its value after the key was removed above, so
            // this runs on the same pass. Dismissing first means the fresh lookup of the returned
            // SKU is not shown under the old prompt.
            viewModel.onScanResultDismissed()
            viewModel.onBarcodeDetected(it.sku)
        }
    }

    // bannerState is passed as scannerState. The view-model callbacks are passed as method
    // references, so the scaffold never touches the view model directly.
    ProductLookupScaffold(
        addEditProductRequested = addEditProductRequested,
        accountRequested = accountRequested,
        skuLookupRequested = skuLookupRequested,
        onSearchJaldeRelRequested = onSearchJaldeRelRequested,
        lightboxLauncher = lightboxLauncher,
        uiState = uiState,
        lightboxEvent = lightboxEvent,
        searchQuery = searchQuery,
        isLoading = isLoading,
        title = title,
        scanResult = scanResult,
        scannerState = bannerState,
        isOffline = isOffline,
        lastScannedBarcode = lastScannedBarcode,
        onSearchQueryChanged = viewModel::onSearchQueryChanged,
        onSearch = viewModel::onSearch,
        onClearSearch = viewModel::onClearSearch,
        onProductClicked = viewModel::onProductClicked,
        onScanResultDismissed = viewModel::onScanResultDismissed,
        onScannerToggled = viewModel::onScannerToggled,
        outletName = outletName,
        hasJaldeRel = hasJaldeRel,
        showAddProduct = showAddProduct,
        onSaleAction = viewModel::onSaleAction,
        sale = sale,
    )
}

/**
 * Logged-out shell with an empty-titled top app bar; the opt-in is needed because TopAppBar is
 * experimental in Material 3. The scaffold's inner padding goes to the login gate so the gate is
 * not drawn under the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoggedOutContainer(onLogin: () -> Unit) {
    Scaffold(
        topBar = { TopAppBar(title = {}) },
    ) { paddingValues: PaddingValues ->
        LoginGate(onLogin = onLogin, modifier = Modifier.padding(paddingValues))
    }
}

/**
 * Stateless layout for the logged-in screen. It draws the top bar with the title, offline flag and
 * account action, and forwards every value and callback to ProductLookupContent. After the layout,
 * it launches the lightbox for a pending request.
 */
@Composable
fun ProductLookupScaffold(
    addEditProductRequested: (AddNewProductParams) -> Unit,
    accountRequested: () -> Unit,
    skuLookupRequested: () -> Unit,
    onSearchJaldeRelRequested: (String) -> Unit,
    lightboxLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    uiState: ProductLookupState,
    lightboxEvent: OneShotValue<LightboxRequest>?,
    searchQuery: String,
    isLoading: Boolean,
    title: String,
    scanResult: ScanResult?,
    scannerState: ScannerUiState,
    isOffline: Boolean,
    lastScannedBarcode: String,
    onSearchQueryChanged: (String) -> Unit,
    onSearch: () -> Unit,
    onClearSearch: () -> Unit,
    onProductClicked: (String, Boolean) -> Unit,
    onScanResultDismissed: () -> Unit,
    onScannerToggled: () -> Unit,
    outletName: String,
    hasJaldeRel: Boolean,
    showAddProduct: Boolean,
    onSaleAction: (Sale) -> Unit,
    sale: Sale,
) {
    // May be null when no software keyboard controller is provided; it is passed on unchanged.
    val keyboardController = LocalSoftwareKeyboardController.current
    Scaffold(
        topBar = {
            ProductLookupTopBar(title = title, isOffline = isOffline, onAccountClick = accountRequested)
        },
    ) { paddingValues ->
        ProductLookupContent(
            paddingValues = paddingValues,
            scannerState = scannerState,
            searchQuery = searchQuery,
            onSearchQueryChanged = onSearchQueryChanged,
            skuLookupRequested = skuLookupRequested,
            isOffline = isOffline,
            onSearch = onSearch,
            onClearSearch = onClearSearch,
            keyboardController = keyboardController,
            isLoading = isLoading,
            hasJaldeRel = hasJaldeRel,
            outletName = outletName,
            scanResult = scanResult,
            onScanResultDismissed = onScanResultDismissed,
            addEditProductRequested = addEditProductRequested,
            onSearchJaldeRelRequested = onSearchJaldeRelRequested,
            uiState = uiState,
            onProductClicked = onProductClicked,
            lastScannedBarcode = lastScannedBarcode,
            showAddProduct = showAddProduct,
            onSaleAction = onSaleAction,
            sale = sale,
            onScannerToggled = onScannerToggled,
        )
    }

    // Opens the lightbox for a pending request, if any
    val lightboxRequest = lightboxEvent?.consume()
    // This runs in the composable body rather than in an effect, so the launch happens on
    // whichever recomposition sees a non-null result from consume(). A null event or a null
    // consume() result launches nothing.
    if (lightboxRequest != null) {
        val intent = Intent(LocalContext.current, LightboxActivity::class.java)
        // The product id and type travel to LightboxActivity as extras under the string keys
        // PRODUCT_ID and PRODUCT_TYPE.
        intent.putExtra("PRODUCT_ID", lightboxRequest.productId)
        intent.putExtra("PRODUCT_TYPE", lightboxRequest.productType)
        // The activity result is delivered to the callback the caller registered on
        // lightboxLauncher; nothing here reads it.
        lightboxLauncher.launch(intent)
    }
}
