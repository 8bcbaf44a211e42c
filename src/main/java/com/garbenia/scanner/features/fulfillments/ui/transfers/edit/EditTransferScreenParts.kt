/*
 * Builds the edit-transfer screen's parts: the top bar, the scan-mode chips, the product search
 * field, a list that switches between search results and the transfer's lines, and the rows and
 * menu items inside them. The data comes from EditTransferViewModel.searchState, which
 * ProductsHeader and ListContent each collect with lifecycle awareness. User actions go back to
 * the view model as calls: setLoading and updateSearchTerm while typing, addProduct or
 * updateItemQuantity on a pick, and changeScannerMode from the chips. ScannerBottomSheetScreen
 * wraps the count feature's sheet, keeps the scan mode picked on the sheet in local state, and
 * reports each scan event as consumed. The extension properties on LocalCountLineItem and the
 * Theme object give the screen its keys, variant flag and styling values.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.inventory.ReceiveProductFragment
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScanModeInactive
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import com.garbenia.scanner.features.count.ui.scanner.ScannerScreenFunctions
import androidx.compose.foundation.layout.BoxWithConstraints
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import typography.BodyText

/** The edit screen passes a transfer on by its id. */
typealias TransferId = String

/** The scan mode the edit screen's sheet shows: the chosen [mode] while scanning is [enabled], else off. */
operator fun ScanModeActive.invoke(enabled: Boolean, mode: ScannerCommand): ScannerCommand =
    if (enabled) mode else ScanModeInactive

/** Whether the last scan found its product (the edit list then returns to its top). */
enum class BarcodeScanStatus { Idle, Success }

/** A line of the edit screen keyed by product and line. */
val LocalCountLineItem.id: String get() = productId
/**
 * localOrderId maps to the line's lineItemId, while id above maps to productId.
 */
val LocalCountLineItem.localOrderId: String get() = lineItemId
/**
 * True only when variantName is neither null nor empty, so an empty name counts as no variant.
 */
val LocalCountLineItem.isVariant: Boolean get() = !variantName.isNullOrEmpty()

/** The edit screen's colours, text styles and dialog measures, read from the app theme. */
object Theme {
    // colors and typography are @Composable getters that read MaterialTheme on each call, so they
    // follow the current theme; the Dimensions values are fixed.
    val dimensions = Dimensions
    val colors: androidx.compose.material3.ColorScheme @Composable get() = MaterialTheme.colorScheme
    // Each read builds a new Typography wrapper whose only style is bodyMedium, exposed as
    // bodyText.
    val typography: Typography @Composable get() = Typography(MaterialTheme.typography.bodyMedium)

    object Dimensions {
        val dialogShape = RoundedCornerShape(12.dp)
        val dialogPadding: Dp = AppDimens.horizontalPadding
        val dialogSpacing: Dp = AppDimens.itemSpacing
        const val dividerAlpha = 0.3f
    }

    class Typography(val bodyText: androidx.compose.ui.text.TextStyle)
}

/**
 * surface20 is simply the scheme's surfaceVariant.
 */
val androidx.compose.material3.ColorScheme.surface20 get() = surfaceVariant

/**
 * The edit screen's call of the scan sheet (its list told the height it may take, a scan's outcome handed back
 * through [onScanEventConsumed] once the sheet has taken it): the sheet is the count's
 * [ScannerScreenFunctions.ScannerBottomSheetScreen]; the mode chosen on the sheet holds until the screen's changes.
 */
@Composable
internal fun ScannerBottomSheetScreen(
    topBar: @Composable () -> Unit,
    bottomSheetHeaderContent: @Composable () -> Unit,
    bottomSheetSubHeaderContent: @Composable () -> Unit,
    bottomSheetListContent: @Composable (Dp) -> Unit,
    scanScreenMode: ScannerCommand,
    isScanEnabled: Boolean,
    onBarcodeScan: (String) -> Unit,
    scanEvent: OneShotValue<*>?,
    onScanEventConsumed: () -> Unit,
) {
    // Because remember is keyed on scanScreenMode, a new value from the caller resets the local
    // mode. Otherwise the mode picked on the sheet through onScanModeRequested is kept. Example:
    // the caller passes ScanModeActive and the user picks the camera, so mode is camera until the
    // caller passes a different scanScreenMode.
    var mode by remember(scanScreenMode) { mutableStateOf(scanScreenMode) }
    // BoxWithConstraints measures the sheet's list slot, so bottomSheetListContent receives the
    // maxHeight it may fill.
    ScannerScreenFunctions.ScannerBottomSheetScreen(
        topBar = topBar,
        bottomSheetHeaderContent = bottomSheetHeaderContent,
        bottomSheetSubHeaderContent = bottomSheetSubHeaderContent,
        bottomSheetListContent = { BoxWithConstraints { bottomSheetListContent(maxHeight) } },
        scanScreenMode = mode,
        isScanEnabled = isScanEnabled,
        onBarcodeScan = onBarcodeScan,
        scanEvent = scanEvent,
        onScanModeRequested = { mode = it },
    )
    // The effect restarts only when scanEvent changes by equality and runs after the composition
    // that received it. A null event does nothing; a non-null one is reported through
    // onScanEventConsumed once.
    LaunchedEffect(scanEvent) {
        if (scanEvent != null) onScanEventConsumed()
    }
}

/**
 * The edit screen's bar: back through onBackPressed, and a continue action that is disabled while
 * loading is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditTransferTopBar(loading: Boolean, onBackPressed: () -> Unit, onContinuePressed: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.fulfillments_edit_items)) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                // The back arrow is announced with the shared close label.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_ui_close))
            }
        },
        actions = {
            TextButton(onClick = onContinuePressed, enabled = !loading) { Text(stringResource(R.string.fulfillments_continue)) }
        },
    )
}

/** The scan mode choice (device scanner or camera); off while [enabled] is false. */
@Composable
fun ScanStateOverlay(scanModeState: Any?, enabled: Boolean, viewModel: EditTransferViewModel) {
    Row(
        modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
    ) {
        // Selection compares scanModeState by equality. Any value other than ScanModeActive or
        // CameraScannerMode, such as ScanModeInactive, leaves both chips unselected. With enabled
        // false both chips are disabled but still show which one is selected.
        FilterChip(
            selected = scanModeState == ScanModeActive,
            enabled = enabled,
            onClick = { viewModel.changeScannerMode(ScanModeActive) },
            label = { Text(stringResource(R.string.count_scan_scanner)) },
        )
        FilterChip(
            selected = scanModeState == CameraScannerMode,
            enabled = enabled,
            onClick = { viewModel.changeScannerMode(CameraScannerMode) },
            label = { Text(stringResource(R.string.count_scan_camera)) },
        )
    }
}

/** The search field over the transfer's products; typing searches the transfer and the catalog. */
@Composable
fun ProductsHeader(viewModel: EditTransferViewModel, products: List<LocalCountLineItem>, searching: Boolean) {
    val search by viewModel.searchState.collectAsStateWithLifecycle()
    // setLoading runs before updateSearchTerm. Any non-empty text turns loading on, and clearing
    // the field turns it off.
    OutlinedTextField(
        value = search.searchTerm,
        onValueChange = {
            viewModel.setLoading(it.isNotEmpty())
            viewModel.updateSearchTerm(it)
        },
        label = { Text(stringResource(R.string.fulfillments_search_products, products.size)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
    )
}

/** The search's results while searching, else the transfer's lines. */
@Composable
fun ListContent(
    viewModel: EditTransferViewModel,
    products: kotlinx.collections.immutable.ImmutableList<LocalCountLineItem>,
    maxSheetHeight: Dp,
    loading: Boolean,
    searching: Boolean,
) {
    val search by viewModel.searchState.collectAsStateWithLifecycle()
    // The branch follows the caller's searching flag, not search.searchTerm, so an empty term with
    // searching true still shows the results list.
    if (searching) {
        SearchResultsList(
            onCatalogProductSelected = { id ->
                search.catalogSearch?.firstOrNull { it.id == id }?.let {
                    // The id is looked up in search.catalogSearch. If that list is null or has no
                    // match, nothing is added; a match is added with the SEARCH entry point.
                    viewModel.addProduct(it, com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint.SEARCH)
                }
            },
            searchResult = search,
            onTransferProductSelected = { id ->
                products.firstOrNull { it.productId == id }?.let {
                    // Picking one of the transfer's own products adds exactly one to its
                    // totalReceived, for example 3 becomes 4. onConfirmExitMode below runs even
                    // when no product matched the id.
                    viewModel.updateItemQuantity(it, it.totalReceived + java.math.BigDecimal.ONE, true, true)
                }
                viewModel.onConfirmExitMode()
            },
        )
    } else {
        TransferProductLineItems(products, viewModel)
    }
}

/** One section of search results: a header and the products, each chosen by its id. */
fun LazyListScope.searchResult(
    headerTitle: Int,
    lineItems: List<Any>,
    isCatalogResult: Boolean,
    onProductSelected: (String) -> Unit,
) {
    // The header's title comes from the resource id, with no subtitle and extra top padding.
    item { ProductInfoPanelHeader(stringResource(headerTitle), null, Modifier.padding(top = AppDimens.itemSpacing), false) }
    // The rows have no keys, so they are tracked by position. A LocalCountLineItem and a
    // ReceiveProductFragment each show the variant name when it is non-null, else the product
    // name, with the SKU below. Any other type falls back to toString for both id and name and
    // shows an empty SKU.
    items(lineItems) { line ->
        val (id, name, sku) = when (line) {
            is LocalCountLineItem -> Triple(line.productId, line.variantName ?: line.productName, line.productSku)
            is ReceiveProductFragment -> Triple(line.id, line.variantName ?: line.name, line.sku)
            else -> Triple(line.toString(), line.toString(), "")
        }
        // A tap passes only the id; the caller has to look the object up again, as ListContent
        // does.
        TextButton(onClick = { onProductSelected(id) }, modifier = Modifier.fillMaxWidth()) {
            Column(Modifier.fillMaxWidth()) {
                BodyText(text = name)
                BodyText(text = sku, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
fun PlainText(text: String, modifier: Modifier = Modifier) = BodyText(text = text, modifier = modifier)

@Composable
fun ProductInfoPanelHeader(title: String, subtitle: String?, modifier: Modifier = Modifier, isOpenToOverride: Boolean) {
    Column(modifier.padding(horizontal = AppDimens.horizontalPadding)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // The subtitle line is drawn only for a non-null subtitle; an empty string still adds an
        // empty line.
        if (subtitle != null) BodyText(text = subtitle, style = MaterialTheme.typography.bodySmall)
    }
}

/** One line of the transfer: name, SKU and count; a long press opens its actions. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReceiveProductItemTransfer(lineItem: LocalCountLineItem, onLongClick: () -> Unit) {
    // The onClick is empty, so a tap does nothing and only a long press calls onLongClick.
    Row(
        modifier = Modifier.fillMaxWidth().combinedClickable(onClick = {}, onLongClick = onLongClick)
            .padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            // Only a null variantName falls back to productName here, so an empty variant name
            // shows as blank even though isVariant calls it no variant.
            BodyText(text = lineItem.variantName ?: lineItem.productName)
            BodyText(text = lineItem.productSku, style = MaterialTheme.typography.bodySmall)
        }
        // stripTrailingZeros().toPlainString() drops trailing zeros and avoids exponent notation.
        // For example, 5.000 shows as "5", 1.50 as "1.5", and 10, which strips to 1E+1, still
        // shows as "10".
        BodyText(text = lineItem.totalReceived.stripTrailingZeros().toPlainString())
    }
}

@Composable
fun DialogDropDownMenuItem(iconResId: Int, textResId: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            modifier = Modifier.fillMaxWidth()) {
            // The icon has no content description, so accessibility services read only the text
            // beside it.
            Icon(painterResource(iconResId), contentDescription = null)
            Text(stringResource(textResId))
        }
    }
}
