/*
 * Hosts the SKU look-up: a camera barcode scanner whose strings go to SkuLookupViewModel, plus a
 * card for the item that was looked up. The screen observes three LiveData values from the view
 * model. Scan results are passed to ScanFeedback. Navigation events either open LightboxActivity
 * for a found product or call onCancel. The lookup state shows an ItemCard whose actions add a
 * product, dismiss the card, or dismiss it and pass a string on. Two effects run beside this: a
 * banner effect keyed on params and sku, and a collector of device scans that runs only while the
 * screen is started.
 */
package com.garbenia.scanner.features.scanner

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.garbenia.scanner.LightboxActivity
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.consignments.base.ui.items.ItemCard
import com.garbenia.scanner.features.consignments.base.ui.scanner.BarcodeScanner
import com.garbenia.scanner.features.count.ui.scanner.BannerDismissed
import com.garbenia.scanner.features.count.ui.scanner.BannerState
import com.garbenia.scanner.features.count.ui.scanner.DefaultScanFeedbackConfig
import com.garbenia.scanner.features.count.ui.scanner.ScanBanner
import kotlinx.coroutines.launch
import theme.Dimens

/**
 * The screen reports outcomes only through its callbacks and the lightbox launcher, so the caller
 * decides where each one leads.
 */
@Composable
fun SkuLookupScreen(
    onCancel: () -> Unit,
    addEditProductRequested: (AddProductResultParams?) -> Unit,
    onSearchJaldeRelRequested: (String?) -> Unit,
    params: AddProductResultParams?,
    sku: String?,
    initialQuery: String?,
    viewModel: SkuLookupViewModel = hiltViewModel(),
    lightboxLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    val context = LocalContext.current
    // Starts dismissed; a result handed back shows its banner until the banner's timer dismisses it.
    val bannerState = remember { mutableStateOf<BannerState>(BannerDismissed) }
    // This scope is tied to the composition and is cancelled when the screen leaves it. It is
    // shared by the banner effect and the lightbox launch.
    val coroutineScope = rememberCoroutineScope()

    // Only params and sku are keys, so a change to initialQuery alone does not rerun the banner
    // effect.
    LaunchedEffect(params, sku) {
        // A new add/edit result shows its banner in place of the one left from the previous lookup
        SkuLookupBannerEffect(params, sku, initialQuery, coroutineScope, bannerState).run()
    }

    // Device scans are read only while the look-up is on top (started): a screen opened over it,
    // such as the add-product form, takes them alone.
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel, lifecycleOwner) {
        // repeatOnLifecycle cancels the collector when the lifecycle drops below STARTED and
        // starts a fresh one when it returns.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { SkuLookupCollector(viewModel).run() }
    }

    // It is remembered so a single ScanFeedback is kept across recompositions instead of one being
    // built on every pass.
    val scanFeedback = remember { ScanFeedback(context, DefaultScanFeedbackConfig) }

    // observeAsState yields null until the LiveData holds a value, which is why each read below
    // uses safe calls.
    val skuResult by viewModel.skuResult.observeAsState()
    val navigationEvent by viewModel.navigationEvent.observeAsState()
    val lookupState by viewModel.lookupState.observeAsState()

    // Handle scan feedback events (single-shot)
    skuResult?.take()?.let { scanFeedback.handleEvent(it) }

    // Handle navigation events (single-shot)
    navigationEvent?.take()?.let {
        // Binding the taken value to a local name lets the ProductFound branch smart-cast it and
        // read request.
        when (val navigationEvent = it) {
            is ProductFound -> {
                val intent = Intent(context, LightboxActivity::class.java)
                intent.putExtra("PRODUCT_ID", navigationEvent.request.productId)
                intent.putExtra("PRODUCT_TYPE", navigationEvent.request.productType)
                // The activity is started from a coroutine in the screen's scope rather than
                // directly inside the composition pass.
                coroutineScope.launch {
                    lightboxLauncher.launch(intent)
                }
            }

            // The view model posts the idle state when no session is logged in, which closes the
            // look-up.
            ScannerIdleState.INSTANCE -> onCancel()
        }
    }

    Scaffold(
        topBar = {
            SkuLookupTopAppBar(onCancel = onCancel)
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            ScanBanner(bannerState.value)
            // Every detected barcode string is forwarded to onBarcodeScanned; the second callback
            // does nothing here.
            BarcodeScanner(
                { viewModel.onBarcodeScanned(it) },
                {},
                true,
                isActive = true,
            )
            // The delegated property is copied to a local so the null check below can smart-cast
            // it to a non-null item.
            val item = lookupState
            if (item != null) {
                // The card appears at the bottom only while a lookup result is held; dismissing it
                // sets the state to null, which removes it.
                ItemCard(
                    item,
                    { viewModel.addProductClicked(addEditProductRequested) },
                    { viewModel.dismissLookupResult() },
                    Modifier.align(Alignment.BottomCenter).padding(Dimens.cardPadding),
                    {
                        // The card is cleared first, then its string is handed to the search
                        // callback.
                        viewModel.dismissLookupResult()
                        onSearchJaldeRelRequested(it)
                    },
                )
            }
        }
    }
}
