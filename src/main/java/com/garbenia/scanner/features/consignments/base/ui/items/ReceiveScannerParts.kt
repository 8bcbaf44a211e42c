/*
 * Builds the receive scanner's screen pieces around a ReceivingViewModel and several MutableStates
 * that the caller owns. The top bar's field writes searchQuery and the list's filter reads it; the
 * manual code row owns inputText; scrollRequest is only written here, and the caller acts on it
 * through listState. Taps never navigate by themselves. The prompt buttons first report the action
 * to the model and then hand the SKU to the screen's callback. Selection toggles and variant picks
 * write to the model directly. The extension at the top falls back to NoProductSelected when there
 * is no Count.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.inventory.ReceiveProductFragment
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.titleOrDefault
import com.garbenia.scanner.features.receive.ui.Count
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.receive.ui.NoProductSelected
import com.garbenia.scanner.features.receive.ui.ProductSelection
import com.garbenia.scanner.features.receive.ui.ReceiveStateMarker
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import components.TopBar
import typography.Text

/** The picker the receive scanner shows over the count; none before the order has loaded. */
val Count?.productSelection: ProductSelection get() = this?.productSelection ?: NoProductSelected

/** The receive scanner's top bar: back, finish (submit the counts), and the search over the order's lines. */
@Composable
fun ReceiveScannerTopBar(
    onBackPressed: () -> Unit,
    searchQuery: MutableState<String>,
    onFinished: () -> Unit,
) {
    Column {
        // onBackPressed is passed through unchanged, so any check before leaving belongs to the
        // caller.
        TopBar(title = stringResource(R.string.p07_receive_scan_title), onBack = onBackPressed)
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every keystroke goes into searchQuery, which ReceiveScannerContent trims and filters
            // by. The caller must give both the same MutableState, or the search has no effect.
            // weight(1f) gives the field the spare width, and Finish keeps its natural width.
            OutlinedTextField(
                value = searchQuery.value,
                onValueChange = { searchQuery.value = it },
                singleLine = true,
                placeholder = { Text(text = stringResource(R.string.p07_receive_search_hint)) },
                modifier = Modifier.weight(1f),
            )
            // Finish is always enabled; it does not depend on progress, loading or saving.
            TextButton(onClick = onFinished) { Text(text = stringResource(R.string.p07_receive_finish)) }
        }
    }
}

/**
 * The receive scanner's actions: a code typed by hand, taken as a scan; while lines are selected, the button that
 * leaves the selection.
 */
@Composable
fun ReceiveScannerActions(
    model: ReceivingViewModel,
    inputText: MutableState<String>,
    isSelectionMode: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
    ) {
        // Selection mode replaces the manual entry row with a single clear-selection button, so no
        // code can be typed while lines are selected.
        if (isSelectionMode) {
            TextButton(onClick = { model.exitSelectionMode() }) { Text(text = stringResource(R.string.p07_receive_clear_selection)) }
        } else {
            // inputText is held by the caller, so a half-typed code is still there after selection
            // mode ends.
            OutlinedTextField(
                value = inputText.value,
                onValueChange = { inputText.value = it },
                singleLine = true,
                placeholder = { Text(text = stringResource(R.string.p07_receive_code_hint)) },
                modifier = Modifier.weight(1f),
            )
            // The button is disabled for blank text, so a whitespace-only entry is never sent. The
            // code is trimmed before it goes to the model with the current scanner state and a
            // true flag; "  4006 " is sent as "4006". The field is then cleared for the next code.
            TextButton(
                enabled = inputText.value.isNotBlank(),
                onClick = {
                    model.onBarcodeScanned(inputText.value.trim(), model.scannerState.value, true)
                    inputText.value = ""
                },
            ) { Text(text = stringResource(R.string.p07_receive_enter_code)) }
        }
    }
}

/**
 * The receive scanner's list: lines counted so far, the prompt for a code no product has (add a product, add the
 * code to a product, search the supplier catalogue, or dismiss), and the order's lines matching the search, the
 * last counted one scrolled to (through [scrollRequest]); a line is selected by a tap while selecting.
 */
@Composable
fun ReceiveScannerContent(
    scannerState: ReceiveStateMarker,
    model: ReceivingViewModel,
    onAddNewProductRequested: (String) -> Unit,
    onSearchJaldeRelRequested: (String) -> Unit,
    listState: LazyListState,
    progress: Pair<Int, Int>,
    isLoading: Boolean,
    searchQuery: MutableState<String>,
    lineItems: List<LocalCountLineItem>?,
    isSelectionMode: Boolean,
    onAddSkuToExistingProductRequested: (String) -> Unit,
    inputText: MutableState<String>,
    isSaving: Boolean,
    isCompleting: Boolean,
    scrollRequest: MutableState<Pair<Boolean, Int>>,
) {
    // Both flows are collected as state, so a new prompt or a changed selection in the model
    // recomposes this list.
    val lastScanned by model.lastScannedItem.collectAsState()
    val selected by model.selectedLineItems.collectAsState()
    // The query is trimmed once, so surrounding spaces never hide matches, and a blank query shows
    // every line.
    val query = searchQuery.value.trim()
    // Null lineItems are treated as an empty list. A line is kept when its name or SKU contains
    // the query, ignoring case; for example, "ab" keeps SKU "XAB-1".
    val shown = lineItems.orEmpty().filter {
        query.isEmpty() || it.productName.contains(query, ignoreCase = true) || it.productSku.contains(query, ignoreCase = true)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // Any of the three busy flags shows the bar, but the list below stays interactive.
        if (isLoading || isSaving || isCompleting) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The progress line appears only while the state is a Count; progress.first and
        // progress.second fill the string's two placeholders in that order.
        if (scannerState is Count) {
            Text(
                text = stringResource(R.string.p07_receive_progress, progress.first, progress.second),
                modifier = Modifier.padding(horizontal = AppDimens.spacingSmall),
            )
        }
        // The not-found card appears whenever the model holds a last scanned item, whatever the
        // search filter shows.
        lastScanned?.let { prompt ->
            Card(modifier = Modifier.fillMaxWidth().padding(AppDimens.spacingSmall)) {
                Column(modifier = Modifier.padding(AppDimens.spacingSmall)) {
                    Text(text = stringResource(R.string.p07_scan_product_not_found, prompt.sku))
                    Row(horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall)) {
                        // Each action is reported to the model before the screen callback runs
                        // with the prompt's SKU, so the model's reaction to the action happens
                        // before the callback runs.
                        TextButton(onClick = {
                            model.onLastScannedItemAction(ReceivingViewModel.LastScannedItemAction.AddProduct)
                            onAddNewProductRequested(prompt.sku)
                        }) { Text(text = stringResource(R.string.p07_sku_add_product)) }
                        TextButton(onClick = {
                            model.onLastScannedItemAction(ReceivingViewModel.LastScannedItemAction.AddSkuToProduct)
                            onAddSkuToExistingProductRequested(prompt.sku)
                        }) { Text(text = stringResource(R.string.p07_receive_add_sku_to_product)) }
                        TextButton(onClick = {
                            model.onLastScannedItemAction(ReceivingViewModel.LastScannedItemAction.SearchJaldeRel)
                            onSearchJaldeRelRequested(prompt.sku)
                        }) { Text(text = stringResource(R.string.p07_sku_search_catalogue)) }
                        // Dismiss only informs the model; there is no screen callback for it.
                        TextButton(onClick = {
                            model.onLastScannedItemAction(ReceivingViewModel.LastScannedItemAction.Dismiss)
                        }) { Text(text = stringResource(R.string.p07_sku_close)) }
                    }
                }
            }
        }
        // The line counted last is scrolled to once the list shows it.
        val lastCounted = shown.indexOfLast { it.hasBeenCounted }
        // The effect is keyed on the list and the query, and lastCounted is derived from both. It
        // reruns whenever that index could change and does not scroll itself; it raises
        // scrollRequest for the caller. With shown = [A counted, B, C counted, D], lastCounted is
        // 2 and the request becomes (true, 2). When no shown line is counted, the index is -1 and
        // the request is left unchanged.
        LaunchedEffect(lineItems, query) {
            if (lastCounted >= 0) scrollRequest.value = true to lastCounted
        }
        // The LazyColumn holds only the shown lines, so an index into shown is also the list's
        // item index for listState.
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            // productId is the item key, so it must be unique among the shown lines; LazyColumn
            // rejects duplicate keys.
            items(shown, key = { it.productId }) { item ->
                val isSelected = selected.any { it.productId == item.productId }
                // The row is clickable only in selection mode; otherwise, taps do nothing.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = isSelectionMode) {
                            // The tap replaces the model's selection with a new list rather than
                            // changing it in place. Membership is by productId: a selected line is
                            // removed, including any duplicate entries with the same id, and an
                            // unselected one is appended.
                            model.selectedLineItems.value =
                                if (isSelected) selected.filterNot { it.productId == item.productId } else selected + item
                        }
                        .padding(AppDimens.spacingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = item.productName)
                        Text(text = item.productSku)
                    }
                    // Quantities have trailing zeros stripped and are printed in plain form: an
                    // expected 10.00 becomes 1E+1 after stripping and prints as "10", and 2.50
                    // prints as "2.5". Selected lines show their count in the primary colour.
                    Text(
                        text = stringResource(
                            R.string.p07_received_of_expected,
                            item.totalReceived.stripTrailingZeros().toPlainString(),
                            item.expectedCount.stripTrailingZeros().toPlainString(),
                        ),
                        color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    )
                }
            }
        }
    }
}

/** The products a scanned barcode found, to pick the ones the order should take (or all of them). */
@Composable
fun VariantPickerSheet(model: ReceivingViewModel, variants: List<ReceiveProductFragment>) {
    Column(modifier = Modifier.fillMaxWidth().padding(AppDimens.spacingSmall)) {
        Text(text = stringResource(R.string.p07_receive_pick_variants))
        // Tapping a single variant passes it to the model as a one-element list.
        variants.forEach { variant ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { model.selectVariants(listOf(variant)) }.padding(AppDimens.spacingSmall),
            ) {
                // The title comes from titleOrDefault, so a variant without its own title still
                // gets a label before its SKU.
                Text(text = "${variant.titleOrDefault()} (${variant.sku})")
            }
        }
        // Add all hands the whole list to selectVariants at once; closing the sheet is left to the
        // model.
        TextButton(onClick = { model.selectVariants(variants) }) { Text(text = stringResource(R.string.p07_receive_add_all)) }
    }
}
