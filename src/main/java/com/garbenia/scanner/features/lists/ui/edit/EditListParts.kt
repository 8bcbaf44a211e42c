package com.garbenia.scanner.features.lists.ui.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import com.garbenia.scanner.features.count.ui.scanner.ScannerScreenFunctions
import com.garbenia.scanner.features.products.ui.LightboxRequest
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.mitenex.lightbox.data.domain.EntryType
import domain.sell.Success
import domain.sell.VariantGroup
import image.ProductImage
import inventory.report.EntryTypeParcel
import kotlinx.collections.immutable.ImmutableList
import java.math.BigDecimal
import typography.BodyText

/** A product of the list as the edit screen browses it. */
typealias ListProduct = LocalCountLineItem

/** The local and catalog results of a search on the edit screen. */
typealias LookupResults = SearchResults

/** The list's products an order is to be made from or added to. */
data class PurchaseOrderDraft(val productIds: List<String>)

/** What the edit screen's rows and actions sheet ask of the view model. */
sealed class EditListAction {
    /** Open the list's read-only view. */
    data object ViewList : EditListAction()

    /** Set a product's quantity on the list. */
    data class UpdateQuantity(val productId: String, val quantity: BigDecimal) : EditListAction()

    /** Take a product off the list. */
    data class RemoveProduct(val productId: String) : EditListAction()
}

/** A search's products under the name the edit screen reads them by. */
val Success.items: List<domain.sell.ProductListItem>
    get() = result

/** A variant family's name. */
val VariantGroup.name: String
    get() = title

/** A variant family opens in the lightbox on its parent, searched, with no variant entry. */
val VariantGroup.lightboxRequest: LightboxRequest
    get() = LightboxRequest(id, EntryTypeParcel(EntryType.SEARCHED, null), EntryType.SEARCHED)

/** The edit screen's top bar with a more button that opens the actions sheet. */
@Composable
fun EditListTopBar(onBackPressed: () -> Unit, onMoreClicked: () -> Unit) {
    val menuExpanded = remember { mutableStateOf(false) }
    if (menuExpanded.value) {
        menuExpanded.value = false
        onMoreClicked()
    }
    EditListTopBar(onBack = onBackPressed, menuExpanded = menuExpanded)
}

/** The number of products on the list. */
@Composable
fun ListProductCount(products: ImmutableList<ListProduct>) {
    BodyText(
        text = pluralStringResource(R.plurals.edit_list_product_count, products.size, products.size),
        modifier = Modifier.padding(horizontal = AppDimens.paddingMedium),
    )
}

/** The search field over the list and the catalog. */
@Composable
fun EditListSearchBar(query: String, isSearching: Boolean, onQueryChange: (String) -> Unit) {
    search.SearchField(
        hint = stringResource(R.string.edit_list_search_hint),
        isActive = true,
        modifier = Modifier.padding(horizontal = AppDimens.paddingMedium),
        onTextChange = onQueryChange,
        query = query,
        onClear = {},
    )
}

/** One product of the list: name and SKU, its quantity field when expanded, and a remove button. */
@Composable
fun EditListItem(
    product: ListProduct,
    isHighlighted: Boolean,
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onAction: (EditListAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onExpandedChange(!isExpanded) }
            .padding(horizontal = AppDimens.paddingMedium, vertical = AppDimens.paddingSmall),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                BodyText(text = product.variantName ?: product.productName, bold = isHighlighted)
                BodyText(text = product.productSku, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            BodyText(text = product.expectedCount.stripTrailingZeros().toPlainString())
            IconButton(onClick = { onAction(EditListAction.RemoveProduct(product.productId)) }) {
                androidx.compose.material3.Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.edit_list_remove))
            }
        }
        if (isExpanded) {
            val text = remember(product.productId) { mutableStateOf(product.expectedCount.stripTrailingZeros().toPlainString()) }
            OutlinedTextField(
                value = text.value,
                onValueChange = { value ->
                    text.value = value
                    // Only a number is sent; anything else stays in the field until corrected.
                    value.toBigDecimalOrNull()?.let { onAction(EditListAction.UpdateQuantity(product.productId, it)) }
                },
                singleLine = true,
                label = { Text(stringResource(R.string.edit_list_quantity_header)) },
            )
        }
    }
}

/** A product's thumbnail. */
@Composable
fun ProductThumbnail(imageUrl: String?) = ProductImage(imageUrl = imageUrl, modifier = Modifier.size(44.dp))

/** A search result row: leading content, then its title over its subtitle. */
@Composable
fun ProductListItem(modifier: Modifier, title: String, subtitle: String, leadingContent: @Composable () -> Unit) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(AppDimens.paddingSmall), verticalAlignment = Alignment.CenterVertically) {
        leadingContent()
        Column {
            BodyText(text = title)
            BodyText(text = subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** The approval dialog's body: the list is made from what is pending; OK closes it. */
@Composable
fun ApprovalContent(viewModel: EditListViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(AppDimens.paddingSmall)) {
        BodyText(text = stringResource(R.string.edit_list_approve_message))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = viewModel::dismissDialog) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

/**
 * The list's actions: make a purchase order or a transfer from it, add it to an existing one, or view it. Order
 * actions need products on the list; each closes the sheet.
 */
@Composable
fun EditListActionsSheet(
    products: ImmutableList<ListProduct>,
    pendingItems: ImmutableList<ScannedBarcode>,
    catalogResults: ImmutableList<ListProduct>,
    onCreatePurchaseOrderRequested: (PurchaseOrderDraft) -> Unit,
    onAddToExistingPurchaseOrderRequested: (PurchaseOrderDraft) -> Unit,
    onCreateStockTransferRequested: (PurchaseOrderDraft) -> Unit,
    onAddToExistingTransferRequested: (PurchaseOrderDraft) -> Unit,
    onViewListRequested: (EditListAction.ViewList) -> Unit,
    onAction: (EditListAction) -> Unit,
    onDismiss: () -> Unit,
) {
    val draft = PurchaseOrderDraft(products.map { it.productId })
    // Scans still waiting for their product keep the orders from being made from a partial list.
    val canOrder = products.isNotEmpty() && pendingItems.isEmpty()
    Column(modifier = Modifier.padding(bottom = AppDimens.paddingMedium)) {
        SheetAction(stringResource(R.string.edit_list_create_purchase_order), canOrder) {
            onDismiss()
            onCreatePurchaseOrderRequested(draft)
        }
        SheetAction(stringResource(R.string.edit_list_add_to_purchase_order), canOrder) {
            onDismiss()
            onAddToExistingPurchaseOrderRequested(draft)
        }
        SheetAction(stringResource(R.string.edit_list_create_transfer), canOrder) {
            onDismiss()
            onCreateStockTransferRequested(draft)
        }
        SheetAction(stringResource(R.string.edit_list_add_to_transfer), canOrder) {
            onDismiss()
            onAddToExistingTransferRequested(draft)
        }
        SheetAction(stringResource(R.string.edit_list_view), products.isNotEmpty()) {
            onDismiss()
            onViewListRequested(EditListAction.ViewList)
        }
    }
}

@Composable
private fun SheetAction(text: String, enabled: Boolean, onClick: () -> Unit) {
    BodyText(
        text = text,
        color = if (enabled) Color.Unspecified else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(AppDimens.paddingMedium),
    )
}

/** The save dialog's body, closing through onBackButtonPressed when the list is deleted. */
@Composable
@JvmName("EditListContentWithBack")
fun EditListContent(viewModel: EditListViewModel, onBackButtonPressed: () -> Any?) =
    EditListContent(viewModel = viewModel, onDeleteConfirmed = { onBackButtonPressed() })

/** A dialog button as the edit-list dialog names its style. */
@Composable
fun app.ui2.DialogComponents.ActionButton(type: app.ui.button.ButtonType, text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    ActionButton(modifier = modifier, buttonType = type, text = text, onClick = onClick)

/** The scan sheet as the edit screen calls it: ScannerScreenFunctions.ScannerBottomSheetScreen. */
@Composable
fun ScannerBottomSheetScreen(
    topBar: @Composable () -> Unit,
    bottomSheetHeaderContent: @Composable () -> Unit,
    bottomSheetSubHeaderContent: @Composable () -> Unit,
    bottomSheetListContent: @Composable () -> Unit,
    scanScreenMode: ScannerCommand,
    isScanEnabled: Boolean,
    onBarcodeScan: (String) -> Unit,
    scanEvent: OneShotValue<*>?,
    onScanModeRequested: (ScannerCommand) -> Unit,
) = ScannerScreenFunctions.ScannerBottomSheetScreen(
    topBar, bottomSheetHeaderContent, bottomSheetSubHeaderContent, bottomSheetListContent,
    scanScreenMode, isScanEnabled, onBarcodeScan, scanEvent, onScanModeRequested,
)
