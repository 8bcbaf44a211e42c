/*
 * Shows a screen for adjusting a product's stock at an outlet. It loads data through the view
 * model for the given outlet, then draws a top bar with back and save actions, the adjustment
 * content, and a set of dialogs and a bottom sheet. State comes from the view model's flows and a
 * LiveData event stream. Local remembered flags decide which dialog or sheet is visible. Saving is
 * gated on connectivity before the confirmation sheet opens, and view-model events are routed back
 * to the caller's callbacks. The other composables render the quantity input with its resulting
 * total, a fixed reason picker and a product section.
 */
@file:JvmName("AdjustInventoryStandardScreenKt")

package com.garbenia.scanner.features.inventory

import adjustment.AdjustmentInput
import alerts.ZeroStockDialog
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mitenex.apollogql.type.StockAdjustmentReason
import com.garbenia.scanner.LightboxProductType
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.ConnectivityStatus
import com.garbenia.scanner.core.shared.util.observeConnectivity
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import dialogs.BottomSheet
import dialogs.ErrorDialog
import events.CloseEvent
import events.ErrorEvent
import events.InventoryAdjustedEvent
import events.result
import jalderel.form.InventoryAdjusted
import options.PickerOption
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import picker.OptionPicker
import product.ProductItem
import theme.Spacing
import app.ui.theme.currentExtendedColors as appColors
import typography.BodyText
import typography.CaptionText
import typography.HelperText
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * Screen entry point. The view model owns the adjustment data and submission, while this function
 * owns only which dialog or sheet is open and translates events into the onBack and
 * onInventoryAdjusted callbacks.
 */
@Composable
fun AdjustInventoryStandardScreen(
    viewModel: AdjustInventoryViewModel,
    onBack: () -> Unit,
    entryPoint: LightboxProductType,
    outlet: Outlet,
    onInventoryAdjusted: (InventoryAdjusted) -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val dialogState by viewModel.dialogState.collectAsStateWithLifecycle()
    val isSubmitting by viewModel.isSubmitting.collectAsStateWithLifecycle()
    // Events arrive as LiveData wrappers and are consumed once through getContentIfNotHandled
    // below, so a recomposition does not replay an already handled event.
    val event by viewModel.events.observeAsState()
    // Starts as Unknown until the connectivity flow emits, so isOnline is false at first and a
    // save pressed before the first emission opens the generic error dialog.
    val connectivity by observeConnectivity(LocalContext.current)
        .collectAsStateWithLifecycle(ConnectivityStatus.Unknown)

    // isOnline is true only for Connected, so both Unknown and any other status block saving.
    val isOnline by remember { derivedStateOf { connectivity == ConnectivityStatus.Connected } }
    // Holds the pair handed over by the top bar's onSave; while it is non-null the confirmation
    // bottom sheet is shown, and setting it back to null closes the sheet.
    var pendingValue by remember { mutableStateOf<Pair<Int, Int>?>(null) }
    // Despite its name, this flag drives the discard-changes confirmation shown when leaving with
    // unsaved changes.
    var showZeroStockDialog by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }

    // System back follows the same rule as the top bar's back action: if the view model reports
    // changes, confirmation is asked first, otherwise the screen closes at once.
    BackHandler {
        if (viewModel.hasChanges()) showZeroStockDialog = true else onBack()
    }

    // Keyed on Unit, so load runs once when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.load(outlet)
    }

    // The content receives the Scaffold's inner padding so it is not drawn under the top bar.
    Scaffold(
        topBar = {
            AdjustInventoryTopBar(
                entryPoint = entryPoint,
                uiState = uiState,
                isSubmitting = isSubmitting,
                onBack = { if (viewModel.hasChanges()) showZeroStockDialog = true else onBack() },
                onSave = { value ->
                    if (isOnline) pendingValue = value else showErrorDialog = true
                }
            )
        }
    ) { padding ->
        AdjustInventoryContent(uiState, viewModel, Modifier.padding(padding))
    }

    // Confirming discards by calling onBack; dismissing only hides the dialog and keeps the edits
    // on screen.
    if (showZeroStockDialog) {
        ZeroStockDialog(
            R.string.discard_changes_title,
            R.string.discard_changes_message,
            onDismiss = {
                showZeroStockDialog = false
            },
            onConfirm = {
                showZeroStockDialog = false
                onBack()
            }
        )
    }

    // Error dialog
    if (showErrorDialog) {
        // Shared by offline save attempts and ErrorEvent. Both of its actions only hide the
        // dialog; nothing is resubmitted from here.
        ErrorDialog(
            stringResource(R.string.error_generic_title),
            stringResource(R.string.error_generic_message),
            stringResource(R.string.ok),
            onDismiss = { showErrorDialog = false },
            onRetry = { showErrorDialog = false },
            painterResource(R.drawable.icon_warning_triangle)
        )
    }

    // Save-failure dialogs are driven by the view model's dialogState rather than local flags.
    // ExitDialog's action clears the dialog and leaves the screen, while RetryDialog's action
    // calls retry with the entry point.
    when (dialogState) {
        null -> Unit
        is ExitDialog -> ErrorDialog(
            stringResource(R.string.error_save_title),
            stringResource(R.string.error_connection_message),
            stringResource(R.string.action_dismiss),
            onDismiss = { viewModel.dismissDialog() },
            onRetry = {
                viewModel.dismissDialog()
                onBack()
            },
            painterResource(R.drawable.icon_warning_triangle)
        )
        is RetryDialog -> ErrorDialog(
            stringResource(R.string.error_save_title),
            stringResource(R.string.error_connection_message),
            stringResource(R.string.action_try_again),
            onDismiss = { viewModel.dismissDialog() },
            onRetry = { viewModel.retry(entryPoint) },
            painterResource(R.drawable.icon_warning_triangle)
        )
    }

    // Both the sheet's own dismiss and the sheet content's onDismiss clear pendingValue, so either
    // path closes the sheet.
    pendingValue?.let { value ->
        BottomSheet(onDismiss = { pendingValue = null }) {
            ConfirmAdjustmentSheet(value, viewModel, entryPoint, onDismiss = { pendingValue = null })
        }
    }

    // Handle events
    when (val adjustmentEvent = event?.getContentIfNotHandled()) {
        is InventoryAdjustedEvent -> onInventoryAdjusted(adjustmentEvent.result)
        is CloseEvent -> onBack()
        // ErrorEvent is matched as a value rather than by type and reuses the same generic error
        // dialog as an offline save.
        ErrorEvent -> showErrorDialog = true
        else -> Unit
    }
}

/**
 * Left column takes the quantity to remove with its validation message. Right column shows the
 * existing quantity beside the total that results after subtracting it.
 */
@Composable
fun InventorySummary(adjustment: InventoryAdjustment, onChange: (BigDecimal) -> Unit) {
    // Uses the device's default locale and is created on every recomposition. For example, 1234.5
    // shows as "1,234.5" in a US locale, with at most three fraction digits by default.
    val numberFormatter = NumberFormat.getNumberInstance()

    Row(
        modifier = Modifier.height(IntrinsicSize.Min)
    ) {
        Column(
            modifier = Modifier.widthIn(max = 200.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.small)
        ) {
            // quantityError is a string resource id; null means no helper text, which also keeps
            // QuantityInput's thin border.
            val helperText = adjustment.quantityError?.let { stringResource(it) }
            CaptionText(
                text = stringResource(R.string.total_quantity_remaining)
            )

            // Input field for adjustment
            QuantityInput(
                quantity = adjustment.adjustmentQuantity,
                helperText = helperText,
                onQuantityUpdated = onChange
            )
        }

        Column(
            modifier = Modifier.padding(start = Spacing.extraLarge),
            verticalArrangement = Arrangement.spacedBy(Spacing.small)
        ) {
            // New total after adjustment
            CaptionText(
                text = stringResource(R.string.new_quantity)
            )

            // fillMaxHeight works because the outer Row measures at IntrinsicSize.Min, so this row
            // matches the input column's height and centres the numbers against the field.
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The remaining total is computed here and not validated. For example, existing 10
                // and adjustment 3 give 7, while adjustment 12 gives -2, which is shown in the
                // error colour.
                val newQuantity = adjustment.existingQuantity.subtract(adjustment.adjustmentQuantity)
                val formattedExistingQuantity = numberFormatter.format(adjustment.existingQuantity)
                // An existing quantity that is already negative is also shown in the error colour.
                val textColor = if (adjustment.existingQuantity < BigDecimal.ZERO) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onSurface
                }
                BodyText(
                    text = formattedExistingQuantity,
                    color = textColor
                )

                // Decorative separator between the old and new totals; the empty
                // contentDescription keeps it out of accessibility announcements.
                Image(
                    painter = painterResource(R.drawable.ic_inventory_outlet),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.outline)
                )

                val formattedNewQuantity = numberFormatter.format(newQuantity)
                val newColor = if (newQuantity < BigDecimal.ZERO) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onSurface
                }
                BodyText(
                    text = formattedNewQuantity,
                    color = newColor
                )
            }
        }
    }
}

/**
 * Offers five fixed reasons. Labels are localised, but each option's value is the
 * StockAdjustmentReason raw string, so adjustmentReason is stored and compared as that raw value.
 */
@Composable
fun AdjustmentReasonPicker(adjustment: InventoryAdjustment, onChange: (String) -> Unit) {
    Column {
        val helperText = adjustment.reasonError?.let { stringResource(it) }

        val options = listOf(
            PickerOption(stringResource(R.string.damage), StockAdjustmentReason.DAMAGE.rawValue),
            PickerOption(stringResource(R.string.expiry), StockAdjustmentReason.EXPIRY.rawValue),
            PickerOption(stringResource(R.string.internal_use), StockAdjustmentReason.INTERNAL_USE.rawValue),
            PickerOption(stringResource(R.string.theft), StockAdjustmentReason.THEFT.rawValue),
            PickerOption(stringResource(R.string.donation), StockAdjustmentReason.DONATION.rawValue)
        )

        OptionPicker(
            label = stringResource(R.string.adjustment_reason),
            options = options,
            value = adjustment.adjustmentReason,
            title = stringResource(R.string.reason),
            onValueChange = { onChange(it) },
            helperText = helperText
        )
    }
}

/**
 * Full-width block with a "select reason" caption followed by the given title. Below it, the
 * product's name and description are shown with AdjustmentDetails as the item content.
 */
@Composable
fun AdjustmentSection(adjustment: AdjustmentInput, title: String) {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background, RectangleShape)
            .padding(horizontal = Spacing.medium, vertical = Spacing.large)
            .fillMaxWidth()
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.medium)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.extraSmall)
            ) {
                CaptionText(stringResource(R.string.select_reason))
                BodyText(title)
            }
            ProductItem(
                Modifier,
                adjustment.name,
                adjustment.description,
                content = { AdjustmentDetails(adjustment) }
            )
        }
    }
}

/**
 * Keeps its own text state separate from the numeric quantity, so partial or invalid typing stays
 * visible. Only text that parses as a number is reported upward.
 */
@Composable
fun QuantityInput(quantity: BigDecimal, helperText: String?, onQuantityUpdated: (BigDecimal) -> Unit) {
    val focusRequester = remember { FocusRequester() }

    // Starts empty; on the first run of the effect below, empty text parses to null, so the field
    // is filled from the initial quantity.
    var text by remember { mutableStateOf("") }

    // A visible error gets a thicker error-coloured border
    val border = if (helperText != null) {
        BorderStroke(2.dp, MaterialTheme.colorScheme.error)
    } else {
        BorderStroke(1.dp, appColors().border)
    }

    LaunchedEffect(quantity) {
        // Compare numerically rather than by text so that partial input such as "5." or "05" is
        // not overwritten while the user types. compareTo also ignores scale, so "5.0" matches 5.
        // Empty or unparseable text gives null, which is never 0, so the field is refilled from
        // the plain quantity. The effect re-runs only when quantity changes.
        if (text.toBigDecimalOrNull()?.compareTo(quantity) != 0) {
            // toPlainString avoids exponent notation; for example, a quantity of 1E+3 is shown as
            // "1000".
            text = quantity.toPlainString()
        }
    }

    // Every keystroke updates the text, but text such as "", "." or "abc" does not call
    // onQuantityUpdated. The parent therefore keeps the last valid quantity, and because that
    // quantity does not change, the effect does not overwrite the field.
    TextField(
        value = text,
        onValueChange = { newText ->
            text = newText
            newText.toBigDecimalOrNull()?.let(onQuantityUpdated)
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .border(border, RectangleShape)
            .fillMaxWidth(),
        textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End),
        placeholder = { BodyText("0") },
        leadingIcon = { BodyText("-") },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        shape = RectangleShape,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )

    // The helper row is drawn only when an error message exists, matching the thicker error border
    // chosen above.
    helperText?.let { text ->
        Row(
            modifier = Modifier.padding(top = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative icon with an empty description; the message itself is carried by the
            // HelperText beside it.
            Icon(
                painter = painterResource(R.drawable.ic_info_line_24),
                contentDescription = "",
                modifier = Modifier.size(Spacing.medium),
                tint = MaterialTheme.colorScheme.error
            )
            HelperText(
                text,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(start = Spacing.extraSmall)
            )
        }
    }
}
