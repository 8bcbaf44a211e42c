package com.garbenia.scanner.features.inventory

import adjustment.AdjustmentInput
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.LightboxProductType
import com.garbenia.scanner.R
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import com.garbenia.scanner.features.inventory.data.InventoryRecord
import com.garbenia.scanner.features.inventory.data.Loaded
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import kotlinx.coroutines.flow.StateFlow
import theme.Spacing
import topbar.CommonTopAppBar
import typography.BodyText
import typography.CaptionText

/** The adjustment failed and the form can only be left. */
object ExitDialog : InventoryEntry()

/** The adjustment failed and can be sent again. */
object RetryDialog : InventoryEntry()

/** The form's state (empty until the outlet and product are in, then Loaded), under the screen's name. */
val AdjustInventoryViewModel.uiState: StateFlow<InventoryRecord> get() = formState

/** The dialog the form shows, if any. */
val AdjustInventoryViewModel.dialogState: StateFlow<InventoryEntry?> get() = dialogFlow

/** Whether leaving would lose something typed: a quantity or a reason. */
fun AdjustInventoryViewModel.hasChanges(): Boolean {
    val adjustment = adjustmentStateFlow.value.adjustment
    return adjustment.adjustmentQuantity.signum() != 0 || adjustment.adjustmentReason != null
}

/** Opens the form for [outlet]: the product loads once the outlet is selected. */
fun AdjustInventoryViewModel.load(outlet: Outlet) = adjustInventoryStandardSelect(outlet, this)

fun AdjustInventoryViewModel.dismissDialog() = clearDialog()

/** Sends the adjustment again, the dialog closed first. */
fun AdjustInventoryViewModel.retry(entryPoint: LightboxProductType) {
    clearDialog()
    submitInventoryAdjustments(entryPoint)
}

/** The string resource of the quantity's error, if any. */
val InventoryAdjustment.quantityError: Int? get() = adjustmentQuantityError

/** The string resource of the reason's error, if any. */
val InventoryAdjustment.reasonError: Int? get() = adjustmentReasonError

/**
 * The standard adjustment's top bar: back, and Save once the product is loaded. Save reports the quantity to take
 * off and the stock it comes from; a progress indicator replaces it while the adjustment is sent.
 */
@Composable
fun AdjustInventoryTopBar(
    entryPoint: LightboxProductType,
    uiState: InventoryRecord,
    isSubmitting: Boolean,
    onBack: () -> Unit,
    onSave: (Pair<Int, Int>) -> Unit,
) {
    CommonTopAppBar(title = stringResource(R.string.inventory_adjust_title), onBack = onBack) {
        if (isSubmitting) {
            CircularProgressIndicator(Modifier.size(24.dp))
        } else {
            TextButton(
                enabled = uiState is Loaded,
                onClick = {
                    val adjustment = (uiState as Loaded).inventoryAdjustment
                    onSave(adjustment.adjustmentQuantity.toInt() to adjustment.existingQuantity.toInt())
                },
            ) { Text(stringResource(if (entryPoint == LightboxProductType.VARIANT_PRODUCT_TYPE) R.string.inventory_adjust_confirm else R.string.product_details_save)) }
        }
    }
}

/** The form: the product at its outlet, the quantity to take off with the stock it leaves, and the reason. */
@Composable
fun AdjustInventoryContent(uiState: InventoryRecord, viewModel: AdjustInventoryViewModel, modifier: Modifier) {
    if (uiState !is Loaded) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    val adjustment = uiState.inventoryAdjustment
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Spacing.medium)) {
        AdjustmentSection(
            AdjustmentInput(uiState.productInfo.productNameValue, uiState.productInfo.getDisplayName(), uiState.productInfo.sku),
            uiState.outlet.name,
        )
        Column(Modifier.padding(horizontal = Spacing.medium), verticalArrangement = Arrangement.spacedBy(Spacing.large)) {
            InventorySummary(adjustment) { AdjustInventoryFieldUpdater(viewModel, 1).invoke(it) }
            AdjustmentReasonPicker(adjustment) { AdjustInventoryFieldUpdater(viewModel, 0).invoke(it) }
        }
    }
}

/** The product's SKU under its name in the adjustment section. */
@Composable
fun AdjustmentDetails(adjustment: AdjustmentInput) {
    if (adjustment.sku.isNotEmpty()) CaptionText(adjustment.sku)
}

/**
 * Asks to confirm taking the first of [value] off the second (the stock); confirming sends the adjustment (the
 * view model checks the form first) and closes the sheet.
 */
@Composable
fun ConfirmAdjustmentSheet(
    value: Pair<Int, Int>,
    viewModel: AdjustInventoryViewModel,
    entryPoint: LightboxProductType,
    onDismiss: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(Spacing.medium), verticalArrangement = Arrangement.spacedBy(Spacing.medium)) {
        BodyText(stringResource(R.string.inventory_adjust_confirm_title), bold = true)
        BodyText(stringResource(R.string.inventory_adjust_confirm_message, value.first, value.second))
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                viewModel.submitInventoryAdjustments(entryPoint)
                onDismiss()
            },
        ) { Text(stringResource(R.string.inventory_adjust_confirm)) }
        TextButton(modifier = Modifier.fillMaxWidth(), onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
    }
}
