@file:JvmName("CatalogScreenKt")
@file:JvmMultifileClass

package com.garbenia.scanner.features.jalderel.catalog

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.button.ButtonTypes
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.scanner.FullscreenScanActivity
import controls.AppButton
import icons.AppIcons
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import skucode.SkuCode
import typography.BodyText

/** A SKU row of the catalog import: the form's SKU code entry. */
typealias SkuRow = SkuCode

/** The dialogs of the catalog import. */
sealed class CatalogDialog {
    /** The scanned code is already on a row. */
    data class DuplicateSku(val sku: String) : CatalogDialog()

    /** Nothing to import: no catalog id, or no SKU filled in. */
    object MissingSku : CatalogDialog()

    /** The import was refused or failed. */
    object ImportFailed : CatalogDialog()
}

/**
 * The SKU rows as a state flow of read-only snapshots: the rows now, then after each change. Two flows of the
 * same rows are equal, so a screen that asks for it on each recomposition keeps one collection.
 */
fun SnapshotStateList<SkuCode>.asStateFlow(): StateFlow<ImmutableList<SkuRow>> = SkuRowsFlow(this)

private class SkuRowsFlow(private val rows: SnapshotStateList<SkuCode>) : StateFlow<ImmutableList<SkuRow>> {
    override val value: ImmutableList<SkuRow> get() = rows.toImmutableList()
    override val replayCache: List<ImmutableList<SkuRow>> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<ImmutableList<SkuRow>>): Nothing {
        snapshotFlow { rows.toImmutableList() }.collect(collector)
        awaitCancellation()
    }

    override fun equals(other: Any?) = other is SkuRowsFlow && other.rows === rows
    override fun hashCode() = System.identityHashCode(rows)
}

/** The import's top bar: close (cancel) and Import, which is held while the device is offline or an import runs. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogTopBar(
    onCancel: () -> Unit,
    viewModel: JaldeRelImportViewModel,
    onProductAdded: (AddProductResultParams) -> Unit,
    isBusy: Boolean,
) {
    TopAppBar(
        title = { Text(stringResource(R.string.import_variants_import)) },
        navigationIcon = {
            IconButton(onClick = onCancel) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cancel)) }
        },
        actions = {
            TextButton(
                onClick = { viewModel.onSaveRequested(onProductAdded) },
                enabled = !isBusy && !viewModel.state.value.isLoading,
            ) { Text(stringResource(R.string.import_variants_import)) }
        },
    )
}

/**
 * The import's body: the progress while it runs, the SKU rows with a button that scans a code into them, what
 * the scans did, and the dialog asked for (closing it clears it here and in the view model).
 */
@Composable
fun CatalogContent(
    padding: PaddingValues,
    dialog: MutableState<CatalogDialog?>,
    onCancel: () -> Unit,
    viewModel: JaldeRelImportViewModel,
    state: CatalogImportState,
    feedbackEvents: MutableStateFlow<ImmutableList<String>>,
    launcher: ManagedActivityResultLauncher<Any?, Any?>,
    debugMode: Boolean,
    skuRows: ImmutableList<SkuRow>,
    scanCount: MutableIntState,
    totalVariants: Int,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(padding).padding(AppDimens.spacing).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
    ) {
        if (state.isLoading) CircularProgressIndicator()
        if (state is ImportErrorState) BodyText(stringResource(R.string.import_failure_msg))
        if (debugMode) BodyText("${viewModel.addProductParams?.lspcId} · $totalVariants · ${scanCount.intValue}")
        CatalogList(skuRows)
        AppButton(
            icon = AppIcons.Barcode,
            text = stringResource(R.string.add_product_code),
            type = ButtonTypes.Secondary,
            onClick = { launcher.launch(Intent(context, FullscreenScanActivity::class.java)) },
        )
        for (message in feedbackEvents.collectAsState().value) BodyText(message)
    }
    when (val shown = dialog.value) {
        null -> {}
        else -> AlertDialog(
            onDismissRequest = {
                dialog.value = null
                viewModel.dismissDialog()
            },
            confirmButton = {
                TextButton(onClick = {
                    dialog.value = null
                    viewModel.dismissDialog()
                    if (shown is CatalogDialog.ImportFailed) onCancel()
                }) { Text(stringResource(R.string.ok)) }
            },
            title = {
                Text(
                    stringResource(
                        if (shown is CatalogDialog.DuplicateSku) R.string.failed_to_import_catalog_item_already_exists_title
                        else R.string.import_failure
                    )
                )
            },
            text = {
                Text(
                    when (shown) {
                        is CatalogDialog.DuplicateSku -> shown.sku
                        CatalogDialog.MissingSku -> stringResource(R.string.catalog_import_missing_sku)
                        CatalogDialog.ImportFailed -> stringResource(R.string.import_failure_msg)
                    }
                )
            },
        )
    }
}

/** One SKU row: its code (or the type when empty) and whether it is the primary code. */
@Composable
fun SkuRowItem(skuRow: SkuRow) {
    ListItem(
        headlineContent = { Text(skuRow.sku.ifEmpty { skuRow.codeType.value }) },
        supportingContent = if (skuRow.isPrimary) ({ Text(stringResource(R.string.sku_section_title)) }) else null,
    )
}
