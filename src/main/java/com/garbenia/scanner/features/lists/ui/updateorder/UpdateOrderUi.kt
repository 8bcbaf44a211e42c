/*
 * Renders the update-order screen from the view model's state and reacts to its submit progress.
 * UpdateOrderScreen collects the state flow and maps each submit state to a navigation callback,
 * the error flag or the saving call. It lays out a scaffold whose list shows one OrderItemRow per
 * existing line update. The bottom button sends the list's quantities to the order through the
 * view model. A failed submit opens a dialog whose buttons both close it and go back.
 */
@file:JvmName("UpdateOrderUi")

package com.garbenia.scanner.features.lists.ui.updateorder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.garbenia.scanner.R
import components.IconTextItem
import dialogs.InfoDialog
import app.ui.components.ListDivider as ItemDivider
import drawables.arrowIcon
import icons.TintedIcon
import org.slf4j.helpers.c_2
import theme.standardSpacing
import typography.BodyText

/**
 * Shows one line update as a checkbox, the product's name and image, and its expected count beside
 * the new quantity, and reports a flipped selection through onSelectionToggle.
 */
@Composable
fun OrderItemRow(item: LineItemUpdate, selected: Boolean, onSelectionToggle: (Boolean) -> Unit) {
    val itemData = item.remoteItem

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .clickable { onSelectionToggle(!item.selected) }
            .padding(horizontal = standardSpacing)
            .padding(top = standardSpacing)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(standardSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox passes its new checked value straight to the callback, while a click
            // anywhere on the row sends the negation of item.selected.
            Checkbox(
                checked = item.selected,
                onCheckedChange = onSelectionToggle
            )

            // The variant name is shown when present, otherwise the product name, which also
            // appears as body text.
            IconTextItem(
                productName = itemData.variantName ?: itemData.productName,
                productSku = itemData.getDisplayImageUrl(),
                content = { BodyText(itemData.productName, bold = false) }
            )

            // Expected count -> new quantity
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reads as expected count, arrow, new quantity, so an expected count of 5 updated
                // to 8 shows 5, the arrow, then 8.
                BodyText(itemData.expectedCount.toString(), bold = false)
                // The arrow icon is shrunk to 80 percent and turned half a turn.
                TintedIcon(
                    icon = arrowIcon,
                    modifier = Modifier.scale(0.8f, 0.8f).rotate(180f),
                    tint = MaterialTheme.colorScheme.onBackground
                )
                BodyText(item.newQuantity.toString(), bold = false)
            }
        }

        // Selected rows end with a divider below the content, and unselected rows get a plain gap
        // of the same spacing instead.
        if (selected) {
            ItemDivider(Modifier.padding(top = standardSpacing))
        } else {
            Spacer(Modifier.height(standardSpacing))
        }
    }
}

/**
 * The when below runs during composition, so it is evaluated again on each recomposition while the
 * submit state is unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateOrderScreen(
    viewModel: UpdateOrderViewModel?,
    onBackPressed: () -> Unit,
    onPurchaseOrderUpdated: (Pair<Int, String>) -> Unit,
    onTransferOrderUpdated: (Pair<Int, String>) -> Unit
) {
    // The routes pass null and take the view model of the current entry.
    val viewModel = viewModel ?: hiltViewModel<UpdateOrderViewModel>()
    // Collection follows the lifecycle, so updates pause while the screen is not at least started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Kept across recompositions, so a dismissed dialog stays closed until a later Failed state
    // sets the flag again.
    var showErrorDialog by remember { mutableStateOf(false) }

    when (val submitState = state.submitState) {
        is Completed -> {
            // Completed carries the count and order number, and the order type from the navigation
            // arguments picks the callback; any other type, or none, leads to no navigation.
            if (viewModel.orderType == "PURCHASE") {
                onPurchaseOrderUpdated(Pair(submitState.count, submitState.orderNumber))
            } else if (viewModel.orderType == "TRANSFER") {
                onTransferOrderUpdated(Pair(submitState.count, submitState.orderNumber))
            }
        }
        UpdateOrderSubmitState.Failed -> showErrorDialog = true
        UpdateOrderSubmitState.Initial -> {}
        UpdateOrderSubmitState.Loading -> c_2.c(stringResource(R.string.action_saving), true)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = viewModel.orderNumber) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        // The list's quantities go to the order (AddRequestedAction kind 0: the view model's onAddRequested).
        bottomBar = {
            Button(onClick = AddRequestedAction(viewModel, 0), modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(com.garbenia.scanner.R.string.list_detail_add))
            }
        },
        content = { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // Rows come only from existingProducts, each showing the selected flag its
                // LineItemUpdate already carries.
                items(state.existingProducts) { lineItem ->
                    OrderItemRow(item = lineItem, selected = lineItem.selected, onSelectionToggle = {})
                }
            }
        }
    )

    if (showErrorDialog) {
        // The texts are resolved here in composable scope, since stringResource cannot be called
        // inside the dialog's callbacks.
        val title = stringResource(R.string.update_order_error_title)
        val message = stringResource(R.string.error_connection_message)
        val confirmLabel = stringResource(R.string.update_order_ok)
        InfoDialog(
            title,
            message,
            confirmLabel,
            {
                // Confirming and dismissing behave alike: the flag is cleared and then the screen
                // is left.
                showErrorDialog = false
                onBackPressed()
            },
            {
                showErrorDialog = false
                onBackPressed()
            }
        )
    }
}
