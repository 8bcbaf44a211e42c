/*
 * Builds the picking scan screen's pieces: a top bar, the line list with its progress header, the
 * progress dialog's body, and a rule that pauses scanning while loading. The list reads lines from
 * FulfillmentsScanState and sends checkbox changes to FulfillmentScanViewModel.updateLineItem. Its
 * header hands the Finish question to onFinishRequested and a progress snapshot to onShowProgress.
 * Outlet shows that snapshot and closes by clearing the MutableState it was given.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.formatQuantity
import com.garbenia.scanner.features.count.ui.scanner.ScanModeInactive
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import java.math.BigDecimal

/** Scanning is held while the picklist loads or saves. */
internal fun ScanScreenModeTransform(mode: ScannerCommand, isLoading: Boolean): ScannerCommand =
    if (isLoading) ScanModeInactive else mode

/** One line's picking progress as the progress dialog lists it. */
data class ImportProgress(val name: String, val picked: BigDecimal, val expected: BigDecimal)

/**
 * The bar's Finish calls onSavePressed directly, while the list header's Finish passes
 * PickingPrompt.CONFIRM to onFinishRequested instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FulfillmentsScanTopBar(onBackPressed: () -> Unit, onSavePressed: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.fulfillment_scan_title)) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.draft_details_back))
            }
        },
        actions = { TextButton(onClick = onSavePressed) { Text(stringResource(R.string.fulfillment_scan_finish)) } },
    )
}

/**
 * The picklist's lines: how many were picked of how many ordered, checked once complete (checking
 * picks them all, unchecking none). The header shows the progress and opens its list; Finish asks
 * whether picking is done ([onFinishRequested] with the question).
 */
@Composable
internal fun FulfillmentsScanList(
    lazyListState: LazyListState,
    scanState: FulfillmentsScanState,
    billingError: String?,
    viewModel: FulfillmentScanViewModel,
    onFinishRequested: (ScanEvent?) -> Unit,
    onShowProgress: (List<ImportProgress>?) -> Unit,
) {
    val lines = scanState.lineItems
    // A line counts as picked once totalReceived reaches expectedCount, the same test the row's
    // checkbox uses. For example, three lines at received/expected 2/2, 5/4 and 1/3 give 2 picked
    // of 3.
    val picked = lines.count { it.totalReceived >= it.expectedCount }
    Column {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.fulfillment_scan_progress, picked, lines.size),
                modifier = Modifier.clickable {
                    // The snapshot is built at tap time into ImportProgress values, so later scans
                    // do not change a progress list that is already open.
                    onShowProgress(lines.map { ImportProgress(it.productName, it.totalReceived, it.expectedCount) })
                },
            )
            // Finish does not finish by itself: it hands PickingPrompt.CONFIRM to
            // onFinishRequested, the event FinishDialog treats as the question of whether picking
            // is done.
            TextButton(onClick = { onFinishRequested(PickingPrompt.CONFIRM) }) {
                Text(stringResource(R.string.fulfillment_scan_finish))
            }
        }
        HorizontalDivider()
        LazyColumn(state = lazyListState) {
            // Rows are keyed by lineItemId so each keeps its state when lines update. Duplicate
            // ids would make LazyColumn throw.
            items(lines, key = { it.lineItemId }) { line ->
                val complete = line.totalReceived >= line.expectedCount
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(line.productName, style = MaterialTheme.typography.bodyMedium)
                        Text(line.productSku, style = MaterialTheme.typography.bodySmall)
                        // billingError holds a line id, not a message: only the row whose
                        // lineItemId equals it shows the error text, and null means no row does.
                        if (billingError == line.lineItemId) {
                            Text(stringResource(R.string.fulfillment_scan_line_error), color = MaterialTheme.colorScheme.error)
                        }
                    }
                    // Shows picked over ordered, for example 1/3, with formatQuantity applied to
                    // each BigDecimal.
                    Text("${formatQuantity(line.totalReceived)}/${formatQuantity(line.expectedCount)}")
                    // Checking sets the count to expectedCount and unchecking sets it to zero,
                    // whatever was scanned before. For example, a 2/5 line becomes 5/5 when
                    // checked and 0/5 when unchecked. The change goes through updateLineItem
                    // tagged as Checkbox input.
                    Checkbox(
                        checked = complete,
                        onCheckedChange = { check ->
                            val count = if (check) line.expectedCount else BigDecimal.ZERO
                            viewModel.updateLineItem(line, count, FulfillmentCountInputType.Checkbox)
                        },
                    )
                }
                HorizontalDivider()
            }
        }
    }
}

/** The progress dialog's body: each line's picked over ordered quantity, and Close. */
@Composable
internal fun Outlet(progress: List<ImportProgress>, importList: MutableState<List<ImportProgress>?>) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.fulfillment_scan_progress_title), style = MaterialTheme.typography.titleMedium)
        progress.forEach { line ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(line.name, modifier = Modifier.weight(1f))
                Text("${formatQuantity(line.picked)}/${formatQuantity(line.expected)}")
            }
        }
        // Closing works by setting importList to null, and the button shows the cancel string.
        TextButton(onClick = { importList.value = null }, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.draft_form_cancel))
        }
    }
}
