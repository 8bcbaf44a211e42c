/*
 * Builds the catalog import screen and two reusable sections, a lazy list of SKU rows and an
 * editable list of catalog items with an add button. CatalogScreen reads its state from the view
 * model as lifecycle-aware flows and keeps three pieces of local state: the open dialog, a scan
 * counter and a busy flag. It passes all of these down to the top bar and the content. Scan
 * results come back through an activity-result launcher, which forwards each one to the view model
 * and then bumps the counter.
 */
@file:JvmName("CatalogScreenKt")
@file:JvmMultifileClass

package com.garbenia.scanner.features.jalderel.catalog

import com.garbenia.scanner.R
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.button.ButtonTypes
import com.garbenia.scanner.core.shared.util.IdleState
import com.garbenia.scanner.core.shared.util.statusFlow
import com.garbenia.scanner.features.scanner.ScanFeedback
import controls.AppButton
import headers.SectionTitle
import icons.AppIcons
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.asStateFlow
import model.CatalogItem
import rows.CatalogItemRow
import app.ui.theme.AppDimens

@Composable
fun CatalogScreen(
    viewModel: JaldeRelImportViewModel?,
    onCancel: () -> Unit,
    onProductAdded: (AddProductResultParams) -> Unit,
) {
    // The NavHost passes null: the view model of the back-stack entry.
    val viewModel = viewModel ?: hiltViewModel()
    val state = viewModel.state.collectAsStateWithLifecycle()
    val debugMode = viewModel.debugMode.collectAsStateWithLifecycle()
    val totalVariants = viewModel.totalVariants.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Remembered so that the same ScanFeedback is used across recompositions, which also keeps the
    // launcher callback key below stable.
    val scanFeedback = remember { ScanFeedback(context) }
    // Counts scan results delivered during this composition and is passed to the content as
    // mutable state, so it can be read there.
    val scanCount = remember { mutableIntStateOf(0) }
    val skuRows = viewModel.skuRows.asStateFlow().collectAsStateWithLifecycle()
    val status = statusFlow(LocalContext.current).collectAsStateWithLifecycle(IdleState.INSTANCE)
    // derivedStateOf means readers recompose only when the flag flips, not on every status
    // emission; any status other than IdleState.INSTANCE counts as busy.
    val isBusy = remember { derivedStateOf { status.value != IdleState.INSTANCE } }
    // A null value means no dialog is shown.
    val dialog = remember { mutableStateOf<CatalogDialog?>(null) }

    // Dialog requests from the view model are mirrored into local state.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembering the observer passes the same instance on every recomposition, and LiveData
    // ignores a repeated observe call with the same owner, so registrations do not pile up.
    val dialogObserver = remember { Observer<CatalogDialog?> { dialog.value = it } }
    viewModel.dialogEvent.observe(lifecycleOwner, dialogObserver)

    // The callback is remembered with scanFeedback and viewModel as keys, so it is rebuilt only
    // when one of them changes.
    val launcher =
        rememberLauncherForActivityResult(
            androidx.fragment.app.b0_2(2),
            remember(scanFeedback, viewModel) {
                { result: Any? ->
                    viewModel.onScanResult(result, scanFeedback)
                    // Runs after onScanResult, so the counter changes only once the view model has
                    // handled the result.
                    scanCount.intValue++
                }
            }
        )

    val feedbackEvents = viewModel.feedbackEvents
    Scaffold(
        topBar = {
            CatalogTopBar(
                onCancel = onCancel,
                viewModel = viewModel,
                onProductAdded = onProductAdded,
                isBusy = isBusy.value,
            )
        }
    ) { padding ->
        CatalogContent(
            padding = padding,
            dialog = dialog,
            onCancel = onCancel,
            viewModel = viewModel,
            state = state.value,
            feedbackEvents = feedbackEvents,
            launcher = launcher,
            debugMode = debugMode.value,
            skuRows = skuRows.value,
            scanCount = scanCount,
            totalVariants = totalVariants.value,
        )
    }
}

@Composable
fun CatalogList(
    skuRows: ImmutableList<SkuRow>
) {
    // Rows are spaced by AppDimens.KEYLINE. No item keys are given, so rows are identified by
    // their position.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(AppDimens.KEYLINE)
    ) {
        items(skuRows) { skuRow ->
            SkuRowItem(skuRow)
        }
    }
}

@Composable
fun CatalogItemsSection(
    items: ImmutableList<CatalogItem>,
    onSelectionChange: (Boolean) -> Unit,
    onValueChange: (String) -> Unit,
    onItemClick: (CatalogItem) -> Unit,
    onItemRemove: (CatalogItem) -> Unit,
    onAddClick: () -> Unit,
) {
    // Read here so it can serve as a remember key inside the loop.
    val platformLocal = androidx.compose.ui.platform.f0_2.p.current
    // animateContentSize animates height changes when items are added or removed.
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.SPACING)
    ) {
        SectionTitle(
            stringResource(R.string.sku_section_title),
            modifier = Modifier.padding(bottom = AppDimens.SPACING)
        )
        for (item in items) {
            // Each wrapper passes only the new value, not the item. As a result, every row reports
            // through the same onValueChange callback without saying which item it belongs to.
            val onItemValueChange =
                remember(platformLocal, onValueChange) { { value: String -> onValueChange(value) } }
            val onItemSelectionChange =
                remember(onSelectionChange) { { selected: Boolean -> onSelectionChange(selected) } }
            CatalogItemRow(
                item,
                item.isSelected,
                onItemClick,
                onItemRemove,
                onItemValueChange,
                onItemSelectionChange,
            )
        }
        // Always placed after the last item, even when the list is empty.
        AppButton(
            icon = AppIcons.ActionIcon,
            text = stringResource(R.string.add_product_code),
            type = ButtonTypes.Secondary,
            onClick = onAddClick,
        )
    }
}
