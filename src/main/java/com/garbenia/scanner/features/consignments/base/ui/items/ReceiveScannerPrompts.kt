/*
 * Draws the receiving scanner's prompt for a scanned SKU that matched no item, plus a one-button
 * error dialog. LastScannedItemPrompt takes a ShowLastScannedItem and passes its sku and
 * showSecondary to SkuAddPrompt, along with its callbacks unchanged. SkuAddPrompt always shows the
 * title with the sku and a close button, and shows its action buttons only when showSecondary is
 * true. The JvmName and JvmMultifileClass annotations put these functions in the
 * ReceiveScannerScreenKt JVM facade class, which any other file naming the same class shares.
 */
@file:JvmMultifileClass
@file:JvmName("ReceiveScannerScreenKt")

package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import controls.IconTextButton as LightButton
import com.garbenia.scanner.R
import dialogs.InfoDialog as AlertDialog
import icons.AddIcon
import icons.LinkIcon
import icons.SearchIcon
import style.LightButtonStyle
import typography.TitleText
import theme.AppCore
import app.ui.theme.AppDimens

/**
 * Each action button hands the scanned sku to its callback. The search and link buttons appear
 * only when their callbacks are non-null, so passing null hides that action, while the add button
 * is always there once the prompt is expanded.
 */
@Composable
fun SkuAddPrompt(
    showSecondary: Boolean,
    sku: String,
    onDismiss: () -> Unit,
    onAddNewProductRequested: (String) -> Unit,
    modifier: Modifier,
    onSelectExisting: ((String) -> Unit)?,
    onSearchJaldeRelRequested: ((String) -> Unit)? = null,
) {
    // The background and the 1dp border use the same medium shape, so the border follows the
    // card's rounded outline.
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .border(1.dp, AppCore.colors.borderColor, MaterialTheme.shapes.medium),
    ) {
        // Padding is only at the start and bottom. The title adds its own top padding, and the
        // close button sits flush against the top end corner.
        Column(
            modifier = Modifier
                .padding(start = AppDimens.margin)
                .padding(bottom = AppDimens.inset),
            verticalArrangement = Arrangement.spacedBy(AppDimens.gap),
        ) {
            // SpaceBetween, together with the title's weight of 1f, gives the title all the width
            // the close button leaves free, so a long sku wraps instead of pushing the button off
            // the card.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                TitleText(
                    text = stringResource(R.string.add_sku_to_existing_product_item_not_found, sku),
                    singleLine = false,
                    modifier = Modifier
                        .padding(top = AppDimens.margin)
                        .weight(1f),
                )
                Box {
                    // Closing calls onDismiss without the sku, unlike the action buttons.
                    IconButton(
                        onClick = { onDismiss() },
                        modifier = Modifier.align(Alignment.TopEnd),
                    ) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            }
            // The actions are only offered when the prompt is expanded.
            if (showSecondary) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppDimens.gap),
                ) {
                    // The buttons are stacked in this order: catalogue search, then add, then link
                    // to an existing product.
                    if (onSearchJaldeRelRequested != null) {
                        LightButton(
                            style = LightButtonStyle.Primary,
                            text = stringResource(R.string.add_item_b2b_search_button),
                            icon = SearchIcon,
                            onClick = { onSearchJaldeRelRequested(sku) },
                        )
                    }
                    LightButton(
                        style = LightButtonStyle.Primary,
                        text = stringResource(R.string.add_item_to_existing_product_button),
                        icon = AddIcon,
                        onClick = { onAddNewProductRequested(sku) },
                    )
                    if (onSelectExisting != null) {
                        // The Tertiary style marks linking as the lesser action next to the two
                        // Primary buttons.
                        LightButton(
                            style = LightButtonStyle.Tertiary,
                            text = stringResource(R.string.add_sku_to_existing_product_create_item_button, sku),
                            icon = LinkIcon,
                            onClick = { onSelectExisting(sku) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun LastScannedItemPrompt(
    showLastScannedItem: ShowLastScannedItem,
    onAddNewProductRequested: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onSelectExisting: ((String) -> Unit)?,
    onSearchJaldeRelRequested: ((String) -> Unit)? = null,
) {
    // The parameter is a non-null ShowLastScannedItem, so this single branch is always the one
    // taken.
    when (showLastScannedItem) {
        is ShowLastScannedItem -> SkuAddPrompt(
            showSecondary     = showLastScannedItem.showSecondary,
            sku               = showLastScannedItem.sku,
            onAddNewProductRequested    = onAddNewProductRequested,
            onDismiss         = onDismiss,
            modifier          = modifier,
            onSearchJaldeRelRequested  = onSearchJaldeRelRequested,
            onSelectExisting  = onSelectExisting,
        )
    }
}

/**
 * Shows an error title and description with a single OK button and the error icon.
 */
@Composable
fun ErrorDialog(
    errorTitle: String,
    errorDescription: String,
    cancelButtonClickAction: () -> Unit,
) {
    // The OK button and any dismiss request both run cancelButtonClickAction, so the caller clears
    // its error state the same way whichever one closes the dialog.
    AlertDialog(
        title = errorTitle,
        description = errorDescription,
        cancelButtonText = stringResource(R.string.common_ok),
        onCancelButtonClicked = cancelButtonClickAction,
        onDismissRequest = cancelButtonClickAction,
        icon = painterResource(R.drawable.ic_error),
    )
}
