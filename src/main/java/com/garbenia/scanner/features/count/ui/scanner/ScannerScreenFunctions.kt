/*
 * Gathers the scanning screens' shared composables and one mapping to the receive list's row
 * model. ScannerBottomSheetScreen keeps its own banner state, which starts dismissed. Each new
 * scan event runs bottomSheetScreenEffect with a ScanFeedback built once. That state, the scan
 * mode and an animated scanner offset go to ScannerScreenLayout inside a Scaffold, and a
 * visibility flag shared with the layout shows an info dialog over it. ScanStateOverlay animates a
 * banner state in and out, and toReceiveProductUi builds a row with zeroed counts from a
 * consignment product.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import app.consignments.model.ConsignmentProductWithProduct
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.receive.ui.ReceiveProductUi
import com.garbenia.scanner.features.scanner.ScanFeedback
import dialogs.InfoDialog as errorHandler
import java.math.BigDecimal

/**
 * The scanner screens' shared composables (the bottom-sheet scanner screen and its scan-state
 * overlay), apart from the ScannerScreenKt state base so that the states build without them.
 */
public object ScannerScreenFunctions {
        /**
         * AnimatedVisibility keeps its content composed while the exit animation runs, so
         * TableHeaderListComposables must cope with being drawn with BannerDismissed itself.
         */
        @Composable
        @JvmStatic
        public fun ScanStateOverlay(
            state: ScanState,
        ) {
            // Visible for every state except BANNER_DISMISSED. zIndex 1 draws it above siblings
            // left at the default 0.
            AnimatedVisibility(
                visible = state !is BannerDismissed,
                modifier = Modifier.fillMaxSize().zIndex(1f),
                enter =
                    slideInVertically() +
                        expandVertically(expandFrom = Alignment.Top) +
                        fadeIn(initialAlpha = 0.3f),
                exit =
                    slideOutVertically() +
                        shrinkVertically(shrinkTowards = Alignment.Top) +
                        fadeOut(),
            ) {
                TableHeaderListComposables(scanState = state)
            }
        }

        /**
         * Callers own the scan mode and scanEvent. This function never changes scanScreenMode
         * itself and only reports a requested mode through onScanModeRequested. The sub-header
         * defaults to empty content.
         */
        @Composable
        @JvmStatic
        public fun ScannerBottomSheetScreen(
            topBar: @Composable () -> Unit,
            bottomSheetHeaderContent: @Composable () -> Unit,
            bottomSheetSubHeaderContent: @Composable () -> Unit = {},
            bottomSheetListContent: @Composable () -> Unit,
            scanScreenMode: ScannerCommand,
            isScanEnabled: Boolean,
            onBarcodeScan: (String) -> Unit,
            scanEvent: OneShotValue<*>?,
            onScanModeRequested: (ScannerCommand) -> Unit,
        ) {
            // Passed to bottomSheetScreenEffect. Unlike the LaunchedEffect's own scope, it is not
            // cancelled when a new scanEvent arrives, only when this screen leaves composition.
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            // Remembered without keys, so the first composition's context and the seven actions
            // are kept until the screen leaves composition. The actions include one
            // CompositeProduct per Source value.
            val scanFeedback =
                remember {
                    ScanFeedback(
                        context,
                        *arrayOf<ScannerActionBase>(
                            GS1HibcScanSourceSettings,
                            CreateDetailsSubcomponent,
                            InstallProviderCheckerState,
                            CompositeProduct(Source.Count),
                            CompositeProduct(Source.Receiving),
                            CompositeProduct(Source.List),
                            CompositeProduct(Source.Transfer),
                        ),
                    )
                }
            // Starts dismissed so the overlay stays hidden until a scan event moves it to another
            // state.
            val scanState = remember { mutableStateOf<ScanState>(BannerDismissed) }
            // Starts false, so the info dialog is absent at first. Nothing in this function sets
            // it to true.
            val bannerVisibility = remember { mutableStateOf(value = false) }
            // Slides the scanner off screen while scanning is stopped.
            val offsetYAnimation by animateFloatAsState(
                targetValue = if (scanScreenMode == ScanModeInactive) 0f else 300f,
                animationSpec = tween(durationMillis = 300),
            )
            // Restarts whenever a different scanEvent instance arrives and cancels any run still
            // in progress. Recomposing with the same instance does not replay the feedback.
            LaunchedEffect(key1 = scanEvent) {
                // Setting scanEvent to null is also a key change, so the effect runs once more
                // with a null event.
                bottomSheetScreenEffect(scanEvent, scanFeedback, scope, scanState)
            }
            io.ktor.util.pipeline.h_2.e(context)
            // The Scaffold's padding for the top bar is passed on as paddingValues, so the layout
            // can keep its content below the bar.
            Scaffold(topBar = topBar) {
                // scannerOffset is a lambda, so the animated value is read where
                // ScannerScreenLayout calls it rather than here. This function then need not
                // recompose on each frame of the 300 ms slide.
                ScannerScreenLayout(
                    paddingValues = it,
                    scannerMode = scanScreenMode,
                    scanState = scanState,
                    scannerOffset = { offsetYAnimation },
                    isScanEnabled = isScanEnabled,
                    onScan = onBarcodeScan,
                    bannerVisibility = bannerVisibility,
                    onScanModeRequested = onScanModeRequested,
                    subHeader = bottomSheetSubHeaderContent,
                    content = bottomSheetListContent,
                    header = bottomSheetHeaderContent,
                )
            }
            // ScannerScreenLayout receives the same state and may set it. Both confirm and dismiss
            // clear the flag, so the dialog closes either way.
            if (bannerVisibility.value) {
                // Shown with the warning-triangle drawable and the ok string as its button text.
                errorHandler(
                    title = com.google.common.util.concurrent.c_2.C(currentComposer, 2131951993),
                    body = com.google.common.util.concurrent.c_2.C(currentComposer, 2131951992),
                    buttonText = com.google.common.util.concurrent.c_2.C(currentComposer, R.string.ok),
                    onConfirm = { bannerVisibility.value = false },
                    onDismiss = { bannerVisibility.value = false },
                    errorImage = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, currentComposer),
                )
            }
        }

        /**
         * Only id, the key, addedAt and previousCount come from outside the product. With a null
         * product, name, variantName and sku become empty strings, isComposite becomes false and
         * both image urls are null. count and expectedCount always start at zero, and barcodes
         * starts empty.
         */
        @JvmStatic
        public fun ConsignmentProductWithProduct.toReceiveProductUi(previousCount: BigDecimal): ReceiveProductUi {
            // Read once into a local so the nullable property is not re-read for each field.
            val product = product
            // imageUrl fills both thumbnailUrl and imageUrl, so the row has no separate thumbnail
            // source.
            return ReceiveProductUi(
                id = consignmentProduct.id,
                name = product?.name ?: "",
                variantName = product?.variantName ?: "",
                sku = product?.sku ?: "",
                // Combined consignment and product ids
                key = consignmentProduct.consignmentId + consignmentProduct.productId,
                count = BigDecimal.ZERO,
                expectedCount = BigDecimal.ZERO,
                previousCount = previousCount,
                thumbnailUrl = product?.imageUrl,
                imageUrl = product?.imageUrl,
                barcodes = emptyList(),
                supplierCode = product?.supplierCode,
                isComposite = product?.isComposite ?: false,
                addedAt = consignmentProduct.addedAt,
            )
        }
    }
