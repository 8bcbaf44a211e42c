/*
 * Builds the top bar and body of the variant choice for a host screen that owns the ticks: a
 * SnapshotStateMap from variant id to Boolean, shared by both parts. Ticking a row, a scanned id
 * arriving as toastMessage, and Discard all write that one map. The bar's Next hands the same map
 * to ImportSelectionHandler. Back goes through onBackRequested, which either leaves at once or
 * posts a CatalogEventKindFirst. The host passes that event back in as activeEvent, and the body
 * turns it into a discard dialog. takeSingleEvent lets the host read such one-shot events once.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.jalderel.catalog.CatalogEvent
import com.garbenia.scanner.features.jalderel.catalog.CatalogEventKindFirst
import com.garbenia.scanner.features.jalderel.catalog.CatalogImportState
import com.garbenia.scanner.features.jalderel.catalog.ImportErrorState
import jalderel.form.JaldeRelImportVariantFormState
import topbar.CommonTopAppBar
import typography.BodyText
import typography.CaptionText

/** The pending event, taken once (null once taken). */
fun <T> OneShotValue<T>.takeSingleEvent(): T? = consume()

/**
 * The variant choice's top bar: back (asking first when variants are ticked) and Next with the number ticked,
 * held while offline, while an import runs or while nothing is ticked. Next hands the ticks to the view model
 * ([ImportSelectionHandler]) and goes on.
 */
@Composable
internal fun DialogContent(
    onBack: () -> Unit,
    selectedCount: Int,
    viewModel: JaldeRelImportVariantViewModel,
    selectedVariants: SnapshotStateMap<String, Boolean>,
    onConfirm: () -> Unit,
    hasConnection: Boolean,
    isImporting: Boolean,
) {
    // A new handler is built only when the view model, the map or onConfirm changes. It gets the
    // map object itself, so it reads the ticks as they are at click time.
    val onNext = remember(viewModel, selectedVariants, onConfirm) { ImportSelectionHandler(viewModel, selectedVariants, onConfirm) }
    // Passes whether anything is ticked. With one or more ticks, the view model posts the discard
    // confirmation instead of calling onBack.
    CommonTopAppBar(
        stringResource(R.string.import_variants_title),
        onBack = { viewModel.onBackRequested(selectedCount > 0, onBack) },
    ) {
        // All three conditions must hold for Next to be enabled. The count is appended in
        // parentheses, e.g. " (2)" with two ticks.
        TextButton(enabled = hasConnection && !isImporting && selectedCount > 0, onClick = onNext) {
            Text(stringResource(R.string.import_variants_import) + " ($selectedCount)")
        }
    }
}

/**
 * The variant choice's body: the family's variants to tick, how many are ticked, the progress while an import
 * runs, and the confirmation asked for ([activeEvent]: discard the ticks). A scanned variant ([toastMessage]: its
 * id) is ticked.
 */
@Composable
internal fun ImportVariantsSheetContent(
    toastMessage: String?,
    selectedVariants: SnapshotStateMap<String, Boolean>,
    activeEvent: CatalogEvent?,
    importState: CatalogImportState,
    variantState: JaldeRelImportVariantFormState,
    selectedCount: Int,
    listState: LazyListState,
) {
    // Keyed on toastMessage, so each new id ticks its variant once. The same id arriving twice in
    // a row does not relaunch the effect. A scan only ever sets true, never unticks, and null does
    // nothing.
    LaunchedEffect(toastMessage) {
        if (toastMessage != null) selectedVariants[toastMessage] = true
    }
    // A local copy of activeEvent, reset whenever activeEvent changes. Closing the dialog clears
    // only this copy. Since the key compares by equality, the same event passed again, with no
    // other value in between, stays closed.
    var shownEvent by remember(activeEvent) { mutableStateOf(activeEvent) }
    when {
        importState.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(AppDimens.spacing)) {
                CircularProgressIndicator()
                BodyText(stringResource(R.string.import_variants_importing))
            }
        }
        // Any error state replaces the list with the failure message, whether or not variants are
        // loaded.
        importState == ImportErrorState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            BodyText(stringResource(R.string.import_failure_msg))
        }
        else -> LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            // selectedCount comes from the host and is not recounted from the map here.
            item {
                CaptionText(
                    stringResource(R.string.import_variants_selected, selectedCount, variantState.variants.size),
                    modifier = Modifier.padding(AppDimens.spacing),
                )
            }
            items(variantState.variants) { variant ->
                Row(Modifier.fillMaxWidth().padding(horizontal = AppDimens.small), verticalAlignment = Alignment.CenterVertically) {
                    // A missing entry counts as unticked. Unticking stores false rather than
                    // removing the entry, so the map can hold false values.
                    Checkbox(
                        checked = selectedVariants[variant.variantId] == true,
                        onCheckedChange = { selectedVariants[variant.variantId] = it },
                    )
                    // Falls back to the family name when the variant has no name of its own.
                    BodyText(variant.variantName.ifEmpty { variant.familyName })
                }
            }
        }
    }
    if (shownEvent is CatalogEventKindFirst) {
        // Discard clears every tick, scanned ones included, and closes the dialog. It does not
        // leave the screen; a second back with nothing ticked then calls onBack straight away.
        // Cancel and dismissing only close the dialog.
        AlertDialog(
            onDismissRequest = { shownEvent = null },
            title = { Text(stringResource(R.string.import_variants_discard_changes_title)) },
            text = { Text(stringResource(R.string.import_variants_discard_changes_message)) },
            confirmButton = {
                TextButton(onClick = {
                    selectedVariants.clear()
                    shownEvent = null
                }) { Text(stringResource(R.string.import_variants_discard)) }
            },
            dismissButton = { TextButton(onClick = { shownEvent = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
