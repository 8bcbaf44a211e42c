/*
 * Builds the sell screen in Jetpack Compose. SellScreen collects the view models' flows into
 * state, acts on one-shot events, and passes plain values and callbacks to SellScaffold.
 * SellScaffold lays out the top bar, dialog, overlay and SellContent. SellContent stacks the
 * search panel above a scrolling column of customer, line items, taxes and note, with PanelBox
 * below it. Two pieces of state are held locally: the search-active flag in SellScreen and the
 * note text in SaleTextField.
 */
@file:JvmName("SellComponentsKt")

package com.garbenia.scanner.features.sell.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState

import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.BIG_DECIMAL_PERCENTAGE
import com.garbenia.scanner.core.shared.util.format
import com.garbenia.scanner.core.shared.util.formatMoney
import com.garbenia.scanner.features.account.AccountViewModel
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import com.garbenia.scanner.features.sell.domain.LineItem
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.ui.components.CustomerDetails
import com.garbenia.scanner.features.sell.ui.components.PanelBox
import com.garbenia.scanner.features.sell.ui.lineItemDetails.LineItemDetail
import com.garbenia.scanner.features.sell.ui.components.SaleActionItem
import com.garbenia.scanner.core.navigation.parameters.OutletFilter
import androidx.compose.material3.CircularProgressIndicator
import kotlinx.collections.immutable.toImmutableList

import java.math.BigDecimal

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

import textfield.OutlinedTextField as InputFields
import app.ui.theme.AppDimens
import app.ui2.DialogComponents
import divider.FullWidthDivider
import domain.sell.SearchState
import topbar.CommonTopAppBar
import typography.LabelText
import typography.ValueText

/**
 * Plus-icon button whose tint falls back to onSurfaceVariant when disabled; the null
 * contentDescription leaves the icon without its own label for screen readers.
 */
@Composable
fun SaleActionButton(onClick: () -> Unit, enabled: Boolean) {
    IconButton(
        onClick = onClick,
        enabled = enabled
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            tint = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Top bar with back navigation and a single text action; both callbacks are passed straight
 * through, with no state of its own.
 */
@Composable
fun SellTopBar(
    onUp: () -> Unit,
    onNote: () -> Unit
) {
    CommonTopAppBar(
        title = stringResource(R.string.label_sell),
        onBack  = onUp,
        actions = {
            TextButton(
                onClick = onNote
            ) {
                Text(
                    text = stringResource(R.string.action_note),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    )
}

/**
 * Draws the sale's lines in one surface-coloured card; each line's computed values are looked up
 * by item.id, so a null map or a missing key hands LineItemDetail a null calculation.
 */
@Composable
fun LineItemsList(
    lines: ImmutableList<LineItem>,
    calculatedLines: ImmutableMap<String, CalculatedSale.CalculatedLineItem>?,
    isEditable: Boolean,
    onLineItemPressed: (LineItem) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = AppDimens.HorizontalPadding)
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
    ) {
        // The clickable wraps both the detail and its divider, so tapping the divider area also
        // reports that line.
        lines.forEachIndexed { index, item ->
            Column(modifier = Modifier.clickable(onClick = { onLineItemPressed(item) })) {
                // The quantity controls follow isEditable, so a read-only sale shows the lines
                // without them.
                LineItemDetail(item, calculatedLines?.get(item.id), showAdjustQuantity = isEditable)
                // Dividers go only between rows: with three items, indices 0 and 1 get one and
                // index 2 (lastIndex) does not.
                if (index != lines.lastIndex) {
                    FullWidthDivider(modifier = Modifier.padding(horizontal = AppDimens.HorizontalPadding))
                }
            }
        }
    }
}

/**
 * Emits nothing when the sale has no calculations yet; with calculations but an empty tax list,
 * the padded, coloured Column is still composed, just with no row inside.
 */
@Composable
fun TaxesSection(item: Sale, label: String, onClick: () -> Unit) {
    item.calculations?.let { data ->
        Column(
            modifier = Modifier
                .padding(horizontal = AppDimens.HorizontalPadding)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
        ) {
            if (data.taxes.isNotEmpty()) {
                // The row's total is the sale-level tax total, which TaxSummaryRow accepts as
                // nullable.
                TaxSummaryRow(
                    taxes = data.taxes.toImmutableList(),
                    totalAmount = data.totals.tax,
                    label = label,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
fun TaxSummaryRow(taxes: ImmutableList<CalculatedSale.Tax>, totalAmount: BigDecimal?, label: String, onClick: () -> Unit) {
    // Merging descendants makes the label and amount read as one accessibility node, and the whole
    // padded row is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = AppDimens.HorizontalPadding,
                vertical = AppDimens.VerticalPadding
            )
            .semantics(mergeDescendants = true) {}
    ) {
        // singleOrNull is null both for an empty list and for two or more taxes, so only exactly
        // one tax takes the named branch.
        val singleTaxOrNull = taxes.singleOrNull()
        val text = if (singleTaxOrNull != null) {
            // The tax's rate is scaled by BIG_DECIMAL_PERCENTAGE and formatted, then fills the
            // string's placeholders alongside the tax name.
            stringResource(R.string.common_text_tax_single_local, singleTaxOrNull.name, singleTaxOrNull.rate.multiply(BIG_DECIMAL_PERCENTAGE).format())
        } else {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument, so three taxes select the form for 3 and print 3.
            pluralStringResource(R.plurals.common_text_tax_multiple, taxes.size, taxes.size)
        }
        LabelText(
            text = text,
            modifier = Modifier.weight(1f)
        )
        // label here is the currency code handed down from SellContent through TaxesSection, and
        // formatMoney combines it with the possibly null total.
        ValueText(label.formatMoney(totalAmount))
    }
}

@Composable
fun SaleTextField(value: String, onValueChange: (String) -> Unit) {
    // rememberSaveable seeds the text from value only on first composition and keeps it across
    // configuration changes; later changes to value from outside do not replace what is shown.
    var text by rememberSaveable { mutableStateOf(value) }
    Column(modifier = Modifier.padding(horizontal = AppDimens.HorizontalPadding)) {
        // Each edit goes to the caller first and then to local state, so both always hold the same
        // string.
        InputFields(
            label = stringResource(R.string.label_note),
            value = text,
            onValueChange = {
                onValueChange(it)
                text = it
            },
            singleLine = false
        )
    }
}

/**
 * Wraps DialogComponents, wiring the search text, keypad visibility and result list to the
 * caller's state; submitting from the field does nothing.
 */
@Composable
fun SaleContent(
    searchText: String,
    searchState: SearchState,
    onSkuLookupRequested: () -> Unit,
    onSearchTextChange: (String) -> Unit,
    isSearchActive: Boolean,
    onSearchActiveChange: (Boolean) -> Unit,
    onSearchResultSelected: (String) -> Unit,
    lineItems: ImmutableList<LineItem>
) {
    // Clearing the filter both empties the text and turns search off, which also brings back the
    // sale details in SellContent.
    DialogComponents(
        filter = searchText,
        hint = stringResource(R.string.hint_enter_search_criteria),
        onFilterChange = onSearchTextChange,
        onTextSearch = onSkuLookupRequested,
        showKeypad = isSearchActive,
        onShowKeypadChange = onSearchActiveChange,
        onSearchSubmit = {},
        onFilterCleared = {
            onSearchTextChange("")
            onSearchActiveChange(false)
        },
        listItems = {
            SearchResultsList(searchText, searchState, onSearchResultSelected, onSearchActiveChange, lineItems)
        }
    )
}

/**
 * Stateless layout: every value and callback comes from the caller, and SellScreen is where they
 * are bound to the view model.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SellScaffold(
    sale: Sale,
    onAddCustomerToSale: () -> Unit,
    onRemoveCustomer: () -> Unit,
    onLineItemPressed: (LineItem) -> Unit,
    onCustomerPressed: (Sale) -> Unit,
    onLocationRequested: () -> Unit,
    topBarItems: ImmutableList<SaleActionItem>,
    locationState: LocationState,
    permissionState: PermissionState,
    onSkuLookupRequested: () -> Unit,
    isSearchActive: Boolean,
    onSearchActiveChange: (Boolean) -> Unit,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    searchState: SearchState,
    onSearchResultSelected: (String) -> Unit,
    dialogState: SellDialogState,
    onDialogConfirmed: () -> Unit,
    onDialogDismissed: () -> Unit,
    onNoteChange: (String) -> Unit,
    accountName: String,
    onUserAccountClicked: () -> Unit,
    overlayState: SellOverlayState,
    onOverlayConfirmed: () -> Unit,
    onOverlayDismissed: () -> Unit,
    onOverlayValueChange: (String) -> Unit,
    onTaxSummaryClick: () -> Unit,
    currencyCode: String,
    isEditable: Boolean,
    onTopBarItemSelected: (SaleActionItem) -> Unit
) {
    Scaffold(
        topBar = {
            SellTopAppBar(isSearchActive, sale, onAddCustomerToSale, topBarItems, onTopBarItemSelected, accountName, onUserAccountClicked)
        }
    ) { innerPadding ->
        SellDialog(dialogState, onDialogConfirmed, onDialogDismissed)
        // The dialog and overlay are composed inside the Scaffold content but outside the padded
        // Box, so innerPadding is not applied to them.
        SellOverlay(overlayState, sale, currencyCode, onOverlayValueChange, onOverlayDismissed, onOverlayConfirmed)
        // innerPadding keeps the sale content clear of the top bar.
        Box(modifier = Modifier.padding(innerPadding)) {
            SellContent(
                sale = sale,
                onCustomerPressed = onCustomerPressed,
                onRemoveCustomer = onRemoveCustomer,
                onLocationRequested = onLocationRequested,
                locationState = locationState,
                onLineItemPressed = onLineItemPressed,
                permissionState = permissionState,
                onSkuLookupRequested = onSkuLookupRequested,
                isSearchActive = isSearchActive,
                onSearchActiveChange = onSearchActiveChange,
                searchText = searchText,
                onSearchTextChange = onSearchTextChange,
                searchState = searchState,
                onSearchResultSelected = onSearchResultSelected,
                onNoteChange = onNoteChange,
                onTaxSummaryClick = onTaxSummaryClick,
                currencyCode = currencyCode,
                isEditable = isEditable
            )
        }
    }
}

/**
 * Entry composable. The view models come from Hilt by default, so a caller can pass its own
 * instances instead. Navigation is left to the callback parameters.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun SellScreen(
    sellViewModel: SellViewModel = hiltViewModel(),
    accountViewModel: AccountViewModel = hiltViewModel(),
    onAddCustomerToSale: () -> Unit,
    onSelectedCustomerPressed: () -> Unit,
    onLineItemPressed: (LineItem) -> Unit,
    onSalesHistoryRequested: (OutletFilter?) -> Unit,
    onSkuLookupRequested: () -> Unit,
    onSaleCompleted: () -> Unit,
    onUserAccountClicked: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values can be stale while the screen is in the background.
    val sale by sellViewModel.sale.collectAsStateWithLifecycle()
    val locationState by sellViewModel.locationState.collectAsStateWithLifecycle()
    val topBarItems by sellViewModel.topBarItems.collectAsStateWithLifecycle()
    // Events are held as state, so the same value stays visible until the view model changes it.
    val event by sellViewModel.event.collectAsStateWithLifecycle()
    // The fine-location permission state is not used here; it is only handed down to PanelBox.
    val locationPermissionState = rememberPermissionState("android.permission.ACCESS_FINE_LOCATION")
    val dialogState by sellViewModel.dialogState.collectAsStateWithLifecycle()
    val searchText by sellViewModel.searchText.collectAsStateWithLifecycle()
    val searchState by sellViewModel.searchState.collectAsStateWithLifecycle()

    // Kept with remember rather than rememberSaveable, so search starts inactive again after
    // recreation or a configuration change.
    var isSearchActive by remember { mutableStateOf(false) }
    // Passed down as the single setter, so the search panel and the clear action in SaleContent
    // both change this flag.
    val onSearchActiveChange: (Boolean) -> Unit = { isSearchActive = it }

    val currencyCode by sellViewModel.currencyCode.collectAsStateWithLifecycle()
    val isEditable by sellViewModel.isEditable.collectAsStateWithLifecycle()
    val overlayState by sellViewModel.overlayState.collectAsStateWithLifecycle()
    // accountName comes from the separate account view model, not from SellViewModel.
    val accountName by accountViewModel.accountName.collectAsStateWithLifecycle()

    // Runs again whenever event changes. Only ShowSalesHistory and SaleCompleted are acted on. Any
    // other value returns early and skips onEventHandled.
    LaunchedEffect(event) {
        // Copying into a local val lets the smart cast to each event subtype work, which the
        // delegated property would not allow.
        when (val currentEvent = event) {
            is SellEvent.ShowSalesHistory -> onSalesHistoryRequested(currentEvent.saleId)
            is SellEvent.SaleCompleted -> onSaleCompleted()
            else -> return@LaunchedEffect
        }
        // Called only after one of the two handled events, once its navigation callback has
        // returned.
        sellViewModel.onEventHandled()
    }

    // Nothing but a spinner until the stored sale has been read.
    val currentSale = sale ?: return CircularProgressIndicator()
    // Each view-model callback is passed as a method reference. The pairing between scaffold
    // parameter and view-model method exists only at this call, so a change on either side must be
    // matched here.
    SellScaffold(
        sale = currentSale,
        onAddCustomerToSale = onAddCustomerToSale,
        onRemoveCustomer = sellViewModel::onAddCustomerToSale,
        onLineItemPressed = onLineItemPressed,
        onCustomerPressed = { onSelectedCustomerPressed() },
        onLocationRequested = sellViewModel::onRequestLocation,
        topBarItems = topBarItems,
        locationState = locationState,
        permissionState = locationPermissionState,
        onSkuLookupRequested = onSkuLookupRequested,
        isSearchActive = isSearchActive,
        onSearchActiveChange = onSearchActiveChange,
        searchText = searchText,
        onSearchTextChange = sellViewModel::onPickupWarehouseChange,
        searchState = searchState,
        onSearchResultSelected = sellViewModel::handleCustomerLookupScan,
        dialogState = dialogState,
        onDialogConfirmed = sellViewModel::onScanBadge,
        onDialogDismissed = sellViewModel::onBadgeCheckPressed,
        onNoteChange = sellViewModel::onSearchChange,
        accountName = accountName,
        onUserAccountClicked = onUserAccountClicked,
        overlayState = overlayState,
        onOverlayConfirmed = sellViewModel::onBadgeScanPressed,
        onOverlayDismissed = sellViewModel::onSearchCleared,
        onOverlayValueChange = sellViewModel::onSaveNote,
        onTaxSummaryClick = sellViewModel::onAddDiscountClicked,
        currencyCode = currencyCode,
        isEditable = isEditable,
        onTopBarItemSelected = sellViewModel::onRemoveLineItem
    )
}

/**
 * Layout of the sale body. The search panel always sits on top, and the rest depends on
 * isSearchActive.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SellContent(
    sale: Sale,
    onCustomerPressed: (Sale) -> Unit,
    onRemoveCustomer: () -> Unit,
    onLocationRequested: () -> Unit,
    locationState: LocationState,
    onLineItemPressed: (LineItem) -> Unit,
    permissionState: PermissionState,
    onSkuLookupRequested: () -> Unit,
    isSearchActive: Boolean,
    onSearchActiveChange: (Boolean) -> Unit,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    searchState: SearchState,
    onSearchResultSelected: (String) -> Unit,
    onNoteChange: (String) -> Unit,
    onTaxSummaryClick: () -> Unit,
    currencyCode: String,
    isEditable: Boolean
) {
    // HorizontalPadding doubles as the vertical gap between the search panel and the body.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppDimens.HorizontalPadding)
    ) {
        // The search panel is given the sale's current line items along with the search state.
        SaleContent(
            searchText = searchText,
            searchState = searchState,
            onSkuLookupRequested = onSkuLookupRequested,
            onSearchTextChange = onSearchTextChange,
            isSearchActive = isSearchActive,
            onSearchActiveChange = onSearchActiveChange,
            onSearchResultSelected = onSearchResultSelected,
            lineItems = sale.lineItems
        )

        // fillMaxSize with SpaceBetween pins PanelBox to the bottom when the sale details are
        // short.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The sale details are hidden while the search is expanded
            if (!isSearchActive) {
                // weight(1f, fill = false) lets the scrolling part take only the height it needs,
                // up to the space left, so PanelBox stays visible below it instead of being
                // scrolled away.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(AppDimens.HorizontalPadding)
                ) {
                    // Customer details appear only when the sale has a customer; tapping reports
                    // the whole sale.
                    if (sale.customer != null) {
                        CustomerDetails(
                            Modifier.padding(horizontal = AppDimens.HorizontalPadding),
                            sale.customer,
                            { onCustomerPressed(sale) },
                            onRemoveCustomer
                        )
                    }

                    // Calculations can be null before the sale has been calculated, in which case
                    // every line gets no computed values.
                    LineItemsList(
                        lines = sale.lineItems,
                        calculatedLines = sale.calculations?.getItemsByIndex(),
                        isEditable = isEditable,
                        onLineItemPressed = onLineItemPressed
                    )

                    // Receives the currency code as the label used to format the tax total.
                    TaxesSection(
                        item = sale,
                        label = currencyCode,
                        onClick = onTaxSummaryClick
                    )

                    // The note field is shown for any non-null note, including an empty string,
                    // and fades in and out.
                    AnimatedVisibility(
                        visible = sale.note != null,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // orEmpty covers the fade-out, where the content is still composed after
                        // note has become null.
                        SaleTextField(sale.note.orEmpty(), onNoteChange)
                    }
                }

                // Always drawn under the details while search is inactive, with the location
                // request callback, location state and permission state.
                PanelBox(onLocationRequested, locationState, permissionState)
            }
        }
    }
}
