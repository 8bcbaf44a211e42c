package com.garbenia.scanner.features.addproduct.shared

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.callbacks.MappingFunction
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import jalderel.form.AddProduct
import jalderel.form.EditProduct
import jalderel.form.FieldState
import com.garbenia.scanner.features.addproduct.ui.model.ViewState
import com.garbenia.scanner.features.scanner.FullscreenScanActivity
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import jalderel.form.CurrencyInfo
import jalderel.form.FormState
import jalderel.form.PricingInput
import com.garbenia.scanner.core.shared.util.FieldError
import jalderel.form.ProductImage
import kotlinx.collections.immutable.ImmutableMap
import productform.ImageType
import skucode.SkuCode
import java.io.File

/**
 * The add/edit product screen's bar: the title (adding or editing), close (which asks first), help, and save,
 * which saves the edits of an edited product or the new product; save waits while offline or loading.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEditProductTopBar(
    viewModel: AddEditProductViewModel,
    isScannerActive: FieldState?,
    isOffline: Boolean,
    onClose: () -> Unit,
    onHelp: () -> Unit,
) {
    val editing = isScannerActive is EditProduct
    val loading = when (isScannerActive) {
        is AddProduct -> isScannerActive.isLoading
        is EditProduct -> isScannerActive.isLoading
        else -> true
    }
    TopAppBar(
        title = { Text(stringResource(if (editing) R.string.edit_product_title else R.string.add_product_title)) },
        navigationIcon = { IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) } },
        actions = {
            IconButton(onClick = onHelp) { Icon(Icons.Filled.Info, contentDescription = null) }
            TextButton(
                onClick = { if (editing) viewModel.saveEdits() else viewModel.saveNewProduct() },
                enabled = !isOffline && !loading,
            ) { Text(stringResource(R.string.product_details_save)) }
        },
    )
}

/**
 * The form: the product's name, its product codes (each can be filled by a camera scan or removed), its images (picked or
 * photographed), its bin locations per outlet (add one, or tap one to edit it), the form's error and the scanned
 * code waiting to be saved, with code suggestions.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AddEditProductContent(
    padding: PaddingValues,
    viewModel: AddEditProductViewModel,
    formError: ViewState.Error?,
    scanLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    focusRequester: FocusRequester,
    bringIntoViewRequester: BringIntoViewRequester,
    onAddLocationSelected: () -> Unit,
    onEditLocationSelected: (location: Location) -> Unit,
    isScannerActive: FieldState?,
    state: FormState,
    cameraPermissionState: PermissionState,
    cameraLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    photoUri: MutableState<Uri?>,
    photoPickerLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    selectedImagesMap: ImmutableMap<Uri, ProductImage>,
    pendingImageType: MutableState<ImageType>,
    imagePickerState: MutableIntState,
    uiState: CurrencyInfo,
    pendingScanSave: ScannedBarcode?,
    suggestions: List<SkuCode>,
) {
    val context = LocalContext.current
    // The product whose codes and locations are shown: the selected variant, the edited product, else the new one.
    val productId = (isScannerActive as? EditProduct)?.let { edit ->
        edit.selectedVariant?.productInfo?.productId ?: edit.product.productInfo.productId
    }
    val key = productId ?: viewModel.sessionId
    // The first commit's SKU callbacks (ImportFailureEffect) take the product the codes belong to from a state.
    val codesOf = remember(key) { mutableStateOf<Any?>(key) }
    val onRemoveSku = remember(viewModel, codesOf) { ImportFailureEffect(viewModel, codesOf, 1) }
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        OutlinedTextField(
            value = state.productName.inputValue,
            onValueChange = viewModel::setProductName,
            modifier = Modifier.fillMaxWidth(),
            isError = state.productName.error != null,
        )
        OutlinedTextField(
            value = state.productDescription,
            onValueChange = ProductFormCallback(viewModel, 2),
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.product_details_description)) },
        )
        // The supply price, markup and retail price as typed, each as its field's pricing input (MappingFunction's
        // kinds 5 to 7) that the view model applies (ProductFormCallback's kind 1); the linked prices follow.
        val onPricing: (Any?) -> Any = ProductFormCallback(viewModel, 1)
        listOf(
            Triple(state.pricingInfo.supplyPrice, R.string.scan_supply_price, 5),
            Triple(state.pricingInfo.markup, R.string.sale_list_item_markup, 6),
            Triple(state.pricingInfo.retailPrice, R.string.scan_retail_price, 7),
        ).forEach { (input, label, kind) ->
            OutlinedTextField(
                value = input.rawInputValue,
                onValueChange = { MappingFunction(onPricing, kind)(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(label)) },
                isError = input.error != null,
            )
        }
        // A removed code of an edited product stays in the list, flagged deleted, for the save; it shows no row.
        viewModel.skuLists[key].orEmpty().filterNot { it.isDeleted }.forEach { code ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(code.sku, Modifier.weight(1f), color = if (code.error != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
                TextButton(onClick = {
                    imagePickerState.intValue = code.position
                    scanLauncher.launch(Intent(context, FullscreenScanActivity::class.java))
                }) { Text(stringResource(R.string.p07_scan_barcode_title)) }
                TextButton(onClick = { onRemoveSku(code) }) { Text(stringResource(R.string.button_remove)) }
            }
            if (code.error == FieldError.DuplicateProduct) {
                Text(stringResource(R.string.sku_error_in_use), color = MaterialTheme.colorScheme.error)
            }
        }
        TextButton(onClick = { viewModel.addSku(productId) }) { Text(stringResource(R.string.add_product_code)) }
        suggestions.forEach { suggestion -> Text(suggestion.sku, style = MaterialTheme.typography.bodySmall) }
        pendingScanSave?.let { Text(it.displayValue, style = MaterialTheme.typography.bodySmall) }
        Column(
            Modifier.bringIntoViewRequester(bringIntoViewRequester).focusRequester(focusRequester),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            selectedImagesMap.forEach { (uri, image) ->
                // The primary image is marked.
                Text((uri.lastPathSegment ?: uri.toString()) + if (image.isPrimaryImage) " *" else "")
            }
            Row {
                TextButton(onClick = { photoPickerLauncher.launch("image/*") }) { Text(stringResource(R.string.product_image_choose)) }
                TextButton(onClick = {
                    // The photo goes to a new file of the app's own, which the image result then uploads.
                    photoUri.value = Uri.fromFile(File(context.cacheDir, "product-${System.currentTimeMillis()}.jpg"))
                    if (cameraPermissionState.status == com.google.accompanist.permissions.PermissionStatus.Granted) {
                        cameraLauncher.launch(photoUri.value)
                    } else {
                        cameraPermissionState.launchPermissionRequest()
                    }
                }) { Icon(icons.ProductIcon, contentDescription = null) }
            }
        }
        viewModel.locations[key].orEmpty().forEach { location ->
            Text(
                location.outlet.name,
                Modifier.fillMaxWidth().clickable { onEditLocationSelected(location) }.padding(vertical = 8.dp),
            )
        }
        TextButton(onClick = onAddLocationSelected) { Text("+") }
        if (formError != null) {
            Text(formError.toString(), color = MaterialTheme.colorScheme.error)
        }
    }
}
