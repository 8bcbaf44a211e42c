/*
 * Draws the create-count screen: a top bar that closes through onFinish, a product search field
 * with a scan button, and below it either the chosen filters, a spinner, search-result chips or a
 * not-found message. Form state and search state come from the view model as flows, and events
 * come as LiveData. Each user action is passed back to a view model method. Scan results from the
 * barcode activity go to a handler built from the view model and a ScanFeedback, and a
 * discard-changes dialog opens when the view model emits ConfirmDiscardChangesEvent.
 */
package com.garbenia.scanner.features.count.ui.create

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.a_2
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import com.garbenia.scanner.features.consignments.base.ui.ConsignmentScaffold
import com.garbenia.scanner.features.scanner.ScanBarcodeContract
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.livedata.observeAsState
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.ConfirmDiscardChangesEvent
import com.garbenia.scanner.features.scanner.ScanFeedback
import inputs.FormTextField as InputField
import app.ui2.DialogComponents
import kotlinx.collections.immutable.ImmutableList
import theme.Dimens
import app.ui.common.ViewDragCallback

@Composable
fun CreateConsignmentScreen(
    viewModel: CreateConsignmentViewModel,
    onFinish: () -> Unit
) {
    // Kept across recompositions; true while the discard dialog is showing, set by the event check
    // below and cleared by either dialog action.
    val openDiscardChangesDialog =
        remember { mutableStateOf(false) }
    val event by
    viewModel.eventChannel.observeAsState()
    val formState by
    viewModel.formState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Built once from the context of the first composition and reused after that, so the handler
    // below keeps the same feedback instance.
    val feedback =
        remember { ScanFeedback(context) }

    // Rebuilt only when feedback or viewModel is a different instance, so the launcher below keeps
    // a stable result callback.
    val scanResultHandler =
        remember(feedback, viewModel) {
            BarcodeScanResultHandler(
                feedback,
                viewModel
            )
        }

    // Starts the scan activity through ScanBarcodeContract with a null input and hands its result
    // to scanResultHandler.
    val barcodeScannerLauncher =
        rememberLauncherForActivityResult(
            ScanBarcodeContract(),
            scanResultHandler
        )

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            ConsignmentScaffold(
                title = stringResource(R.string.counts_create_new_count),
                icon = painterResource(id = R.drawable.ic_close),
                navigationAction = onFinish
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // The lambda passed as onFinish here does not close the screen; it is forwarded as the
            // search field's scan action and opens the barcode scanner.
            CreateConsignmentContent(
                formState.filters,
                viewModel,
                onFinish = { barcodeScannerLauncher.launch(null) }
            )
        }
    }


    // Checked on every recomposition: the value from the event's take() decides, and only
    // ConfirmDiscardChangesEvent opens the dialog, while a null event or any other value is
    // ignored. The close icon in the top bar calls onFinish directly, without this dialog.
    when(event?.take()) {
        ConfirmDiscardChangesEvent -> openDiscardChangesDialog.value = true
        else -> {}
    }

    if (openDiscardChangesDialog.value) {
        // Confirm clears the flag and then leaves through onFinish; dismiss only clears the flag,
        // so the form stays as it was.
        DiscardChangesDialog(
            onConfirm = {
                openDiscardChangesDialog.value = false
                onFinish()
            },
            onDismiss = { openDiscardChangesDialog.value = false })
    }
}

/**
 * One chip per search result (a product, brand, category, supplier or tag), never shown as
 * selected. Tapping a chip adds that result to the count's filters.
 */
@Composable
fun FilterItems(
    filters: ImmutableList<CreateConsignmentFilterUio>,
    viewModel: CreateConsignmentViewModel
) {
    // Both the chip and its label pass the same item to addFilter, so a tap on either one adds it.
    filters.forEach {
            FilterChip(
                selected = false,
                onClick = {
                    viewModel.addFilter(it)
                },
                label = {
                    FilterChipItemLabel(item = it, onClick = { viewModel.addFilter(it) })
                })
    }
}

@Composable
fun CreateConsignmentContent(
    filters: ImmutableList<CreateConsignmentFilterUio>,
    viewModel: CreateConsignmentViewModel,
    onFinish: () -> Unit
) {

    // The search term and the result state are collected separately, so the field updates as the
    // user types even while results are still loading.
    val searchTerm by viewModel.searchTermFlow.collectAsStateWithLifecycle()

    val productResults by viewModel.searchResultsFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.default),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        InputField(
            label = stringResource(id = R.string.counts_count_details_add_products),
            value = searchTerm,
            onValueChange = viewModel::updateSearchTerm,
            placeholder = stringResource(R.string.counts_count_details_search_product),
            trailingIcon = {
                SearchFieldTrailingIcon(viewModel, onFinish)
            },
            modifier = Modifier.fillMaxWidth(),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // Bound to a local value because the delegated property cannot be smart cast, and the
            // Success branch needs its result list.
            when (val results = productResults) {
                // The chosen filters show only in this initial state; once a search starts they
                // are replaced by a spinner, results or a message. Removal goes by the filter's
                // id.
                CreateScreenEvent.INITIAL -> {
                    FilterChipRow(filters, onRemove = { viewModel.removeFilter(it.id) })
                }
                CreateScreenEvent.LOADING -> {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(Dimens.default)
                                .align(Alignment.Center)
                        )
                    }
                }
                is Success -> {
                        FilterItems(results.result, viewModel)
                    }
                CreateScreenEvent.FAILURE -> {
                    // Shows the term that found nothing, formatted into the not-found string.
                    ViewDragCallback.BodyText(
                        text = stringResource(
                            R.string.counts_search_unable_find_product_for_term, searchTerm
                        ),
                    )
                }
            }
        }
    }
}

@Composable
fun DiscardChangesDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    DialogComponents.InfoDialog(
        title = stringResource(R.string.counts_discard_changes_title),
        body = stringResource(R.string.counts_discard_changes_description),
        buttonText = stringResource(R.string.counts_discard_changes_confirm),
        onClick = onConfirm,
        onDismiss = onDismiss,
        icon = a_2.B(R.drawable.ic_repeat_reset, 0)
    )
}

/** The search field's trailing action: a scan button that runs [onScan]. */
@Composable
fun SearchFieldTrailingIcon(viewModel: CreateConsignmentViewModel, onScan: () -> Unit) {
    IconButton(onClick = onScan) { Icon(painter = painterResource(R.drawable.ic_barcode), contentDescription = null) }
}
