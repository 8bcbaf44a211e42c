/*
 * Renders the edit form for the selected variant of a loaded product, with a scan overlay on top
 * and the product's variants listed below. Field values come from formState, the variant from
 * loadState, and every edit or selection is passed back to the view model. After the form, a
 * pending result is read from resultState and turned into a success callback or a change to one of
 * the two shared dialog flags. Those flags, showDiscardDialog and showBottomSheet, are owned by
 * the caller and decide which dialog is drawn.
 */
package com.garbenia.scanner.features.addproduct.editvariant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.a_2
import com.google.common.util.concurrent.c_2
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.count.ui.scanner.ScanStateOverlay
import com.garbenia.scanner.features.count.ui.scanner.ScannerLoaded
import dialogs.InfoDialog
import components.scannerMessage
import dialogs.ThemedDialog
import editproduct.AddEditProductUiState
import editproduct.AddProductResult
import jalderel.form.EditProduct
import editproduct.Location
import jalderel.form.ProductEdited
import editproduct.ProductLoadState
import editproduct.SearchState
import jalderel.form.UiError
import fields.ValueText
import inventory.report.ParcelableModel
import typography.SectionHeader
import text.hasValue
import app.ui.theme.AppDimens
import variants.productRow
import widgets.EmptyStateText

@Composable
private fun EditVariantProductContent(
    viewModel: AddEditProductViewModel,
    onNavigateBack: () -> Unit,
    scanState: State<Location?>,
    loadState: State<ProductLoadState>,
    formState: State<AddEditProductUiState>,
    resultState: State<OneShotValue<AddProductResult>?>,
    onSuccess: (String, ParcelableModel) -> Unit,
    showDiscardDialog: MutableState<Boolean>,
    showBottomSheet: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    // The overlay is drawn only while scanState holds a non-null Location.
    scanState.value?.let { ScanStateOverlay(ScannerLoaded(scannerMessage(it))) }
    Column(
        modifier =
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(AppDimens.spacing)
                .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
    ) {
        // If the load state is not EditProduct, the safe cast gives null. The fields then get null
        // variant values and the variant section is skipped.
        val state = loadState.value as? EditProduct
        val variant = state?.selectedVariant
        a_2.h(
            formState.value.productName,
            variant?.productInfo?.displayName,
            viewModel::updateProductName,
        )
        ValueText(
            formState.value.productDescription,
            variant?.parentName,
            { viewModel.updateProductDescription(it) },
            hasValue(variant?.parentName),
        )
        EmptyStateText()
        val displayVariants = variant?.variants
        if (displayVariants != null) {
            SectionHeader(c_2.C(R.string.add_variants))
            // The sorted copy is made mutable so the default variant can be moved to the front.
            val sorted = displayVariants.sortedBy { it.parentName }.toMutableList()
            // The variant that has product codes is listed first.
            val defaultIndex = sorted.indexOfFirst { it.productCodes != null }
            // -1 means no variant has codes and 0 means it is already first, so both leave the
            // order as is. For example, [A, B(codes), C] has index 1 and becomes [B, A, C]. Only
            // the first variant with codes is moved.
            if (defaultIndex > 0) {
                val defaultVariant = sorted.removeAt(defaultIndex)
                sorted.add(0, defaultVariant)
            }
            // Each row gets its own options content and a callback that selects that variant in
            // the view model.
            sorted.forEach { variant ->
                productRow(
                    variant,
                    { VariantOptions(variant = variant, viewModel = viewModel) },
                    { viewModel.selectVariant(variant) },
                )
            }
        }
    }
    // The result is read with take() on every composition. A null resultState gives a null result,
    // and then none of the branches below runs.
    val result = resultState.value?.take()
    if (result is ProductEdited) {
        onSuccess(result.id, result.trackingIdName)
    } else if (result == UiError) {
        showDiscardDialog.value = true
    } else if (result == SearchState) {
        showBottomSheet.value = false
    }
    // Dismissing or acknowledging the dialog both clear the flag, so it stays closed until the
    // next UiError.
    if (showDiscardDialog.value) {
        InfoDialog(
            heading = c_2.C(R.string.error_generic_title),
            message = c_2.C(R.string.error_generic_message),
            ackButtonText = c_2.C(R.string.ok),
            onDismiss = { showDiscardDialog.value = false },
            onAcknowledgement = { showDiscardDialog.value = false },
            icon = a_2.B(R.drawable.icon_warning_triangle),
        )
    }

    if (showBottomSheet.value) {
        // On confirm, the flag is cleared before deleteProduct is called, and onNavigateBack is
        // passed to it.
        ThemedDialog(
            header = R.string.discard_changes_title,
            message = R.string.discard_changes_message,
            onCancelClick = { showBottomSheet.value = false },
            onConfirmClick = {
                showBottomSheet.value = false
                viewModel.deleteProduct(onNavigateBack)
            },
        )
    }
}
