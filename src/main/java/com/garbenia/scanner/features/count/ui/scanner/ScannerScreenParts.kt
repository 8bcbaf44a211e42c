package com.garbenia.scanner.features.count.ui.scanner

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.ui2.UiComponents
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.scanner.ScanFeedback
import com.mitenex.design.compose.ui.feedback.BannerType
import kotlinx.coroutines.CoroutineScope
import typography.Text

/** The scan screens' banner state under the names their composables use. */
typealias ScanState = ScannerUiState

/** The scan screens' banner state under the name the SKU look-up uses. */
typealias BannerState = ScannerUiState

/** A scan screen's back (or other) action that runs its callback: the navigation host's name for ScannerCallback. */
typealias ScannerScreenCallback = ScannerCallback

/**
 * Rejection reasons the scan sheet's feedback singles out besides composite products: a code no product has (the
 * list's scan refuses it as NoProductFound), and two that no scan emits yet.
 */
val GS1HibcScanSourceSettings: ScannerActionBase get() = NoProductFound

object CreateDetailsSubcomponent : ScannerActionBase()

object InstallProviderCheckerState : ScannerActionBase()

/** The reason the SKU look-up's feedback singles out: a barcode no product has. */
val DefaultScanFeedbackConfig: ScannerActionBase = ScanRejectReason.NotFound

/**
 * A scan's outcome, once: its sound and vibration, and the banner it shows in [scanState] (a rejection's reason, or
 * what an accepted scan did), hidden again by its timer.
 */
internal fun bottomSheetScreenEffect(
    scanEvent: OneShotValue<*>?,
    scanFeedback: ScanFeedback,
    scope: CoroutineScope,
    scanState: MutableState<ScannerUiState>,
) {
    val event = scanEvent?.take() as? ScanFilter ?: return
    scanFeedback.handleEvent(event, ScanEventHandler(scope, scanState, 0)) { accepted ->
        if (accepted != null) ScanEventHandler(scope, scanState, 1).invoke(accepted)
    }
}

/** The banner of a scan screen's state: what the last scan did or why it was refused. */
@Composable
internal fun TableHeaderListComposables(scanState: ScannerUiState) {
    val (type, message) = when (scanState) {
        is FailureState -> BannerType.ERROR to stringResource(
            if (scanState.reason == NoProductFound) R.string.scan_error_product_not_found else R.string.p07_scan_rejected,
        )
        // Set for a product handed back to the screen (added, edited or added to the order): a confirmation.
        is ProductNotFound -> BannerType.INFO to stringResource(R.string.p07_scan_item_added, scanState.productName)
        is OrderNotFound -> BannerType.ERROR to stringResource(R.string.p07_scan_order_not_found, scanState.orderId)
        is OrderMismatch -> BannerType.WARNING to stringResource(R.string.p07_scan_order_mismatch, scanState.orderNumber)
        is ProductOutOfStock -> BannerType.INFO to stringResource(R.string.p07_scan_item_added, scanState.productName)
        is ProductLimitReached -> BannerType.INFO to stringResource(R.string.p07_scan_item_removed, scanState.productName)
        is ProductQuantityExceeded ->
            BannerType.WARNING to stringResource(R.string.p07_scan_quantity_exceeded, scanState.productName)
        is ScannerFailed -> BannerType.ERROR to stringResource(R.string.p07_scan_rejected)
        else -> return
    }
    UiComponents.Banner(modifier = Modifier.fillMaxWidth().padding(8.dp), type = type, message = message)
}

/** The SKU look-up's scan banner: the scan sheet's banner for [state]. */
@Composable
fun ScanBanner(state: BannerState) = ScannerScreenFunctions.ScanStateOverlay(state)

/**
 * The scan sheet's body ([ScannerScreenLayout] in compiled shape): the camera preview sized by [scannerOffset], the
 * header row with the scan mode button, the sub-header and the list. [isScanEnabled] goes on as the layout's
 * scanningPaused flag, as the screens pass it (the picking and edit-list sheets pass false and take camera scans).
 */
@Composable
internal fun ScannerScreenLayout(
    scannerMode: ScannerCommand,
    scanState: MutableState<ScannerUiState>,
    scannerOffset: () -> Float,
    isScanEnabled: Boolean,
    onScan: (String) -> Unit,
    bannerVisibility: MutableState<Boolean>,
    onScanModeRequested: (ScannerCommand) -> Unit,
    subHeader: @Composable () -> Unit,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit,
    paddingValues: PaddingValues = PaddingValues(),
) {
    val previewHeight = remember { derivedStateOf<Any?> { Dp(scannerOffset()) } }
    val toolbar = remember(header) { composableLambdaInstance(-1, true, header) }
    val subHeaderLambda = remember(subHeader) { composableLambdaInstance(-2, true, subHeader) }
    val footer = remember(content) { composableLambdaInstance(-3, true, content) }
    val onBarcode: (ScannedBarcode) -> Unit = { onScan(it.rawValue ?: it.displayValue) }
    @Suppress("UNCHECKED_CAST")
    ScannerScreenLayout(
        scannerMode, scanState, previewHeight, isScanEnabled, onBarcode, bannerVisibility, onScanModeRequested,
        subHeaderLambda as Function2<Composer, Int, Unit>, footer, toolbar,
    ).invoke(paddingValues, currentComposer, 0)
}

/** The camera's error callback of the scan sheet: kind 9 opens the camera error dialog ([state] set to true). */
class StateSetterLambda(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(error: Any?) {
        if (kind == 9) (state as MutableState<Boolean>).value = true
    }
}

/** Keeps the screen on while the scan sheet shows (a scanning session should not sleep between scans). */
@Composable
fun KeepScreenOn(context: Context) {
    DisposableEffect(context) {
        var base: Context? = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        val window = (base as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
}
