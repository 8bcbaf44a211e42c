/*
 * Draws the payment area of a sell screen with Compose. PaySection chooses what to show from the
 * permission status and the SaleLine state. When permission is granted, it shows a disabled
 * spinner button while the sale is loading, and otherwise a summary row that can be clicked only
 * in EnabledState. When permission is denied, it asks for the permission from an effect and shows
 * a disabled notice button. ItemsDropdownMenu is a separate generic overflow menu that keeps its
 * own open or closed state.
 */
package com.garbenia.scanner.features.sell.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import buttons.ActionButton
import app.ui.button.ButtonTypes
import com.garbenia.scanner.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.garbenia.scanner.core.shared.util.formatQuantity
import com.garbenia.scanner.core.shared.util.isEqualTo
import com.garbenia.scanner.features.sell.ui.EnabledState
import com.garbenia.scanner.features.sell.ui.LoadingState
import com.garbenia.scanner.features.sell.ui.SaleLine
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import theme.Dimens
import app.ui.theme.currentExtendedColors as appColors
import typography.CaptionText
import typography.LabelText

/**
 * Disabled placeholder with an empty click handler, showing a progress spinner on the inactive
 * background while the sale line loads.
 */
@Composable
fun PayButton() {
    IconButton(
        onClick = {},
        modifier = Modifier.fillMaxWidth().background(appColors().inactiveBackground, RectangleShape),
        enabled = false
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun PaymentSummary(paymentButtonState: SaleLine, onPayPressed: () -> Unit) {
    val contentColor = MaterialTheme.colorScheme.onPrimary
    // Only EnabledState gets the primary colour and a working click. Any other non-loading
    // SaleLine still shows its quantity and total, but on the inactive background and without a
    // click.
    val isEnabled = paymentButtonState is EnabledState
    val backgroundColor = if (isEnabled) {
        MaterialTheme.colorScheme.primary
    } else {
        appColors().inactiveBackground
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .background(backgroundColor, RectangleShape)
            .clickable(enabled = isEnabled, onClick = onPayPressed)
            .semantics(mergeDescendants = true) {}
            .padding(Dimens.contentPadding)
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                verticalAlignment = Alignment.Bottom
            ) {
                LabelText(text = stringResource(R.string.sell_pay), color = contentColor)
                val resources = LocalContext.current.resources
                val quantity = paymentButtonState.quantity
                // Fractional quantities between one and two still take the plural form.
                val pluralCount = if (quantity.isEqualTo(BigDecimal.ONE)) {
                    1
                } else {
                    // BigDecimal.toInt drops the fraction, so 1.5 becomes 1 and is then mapped to
                    // 2 to pick the plural form. A quantity of 3.7 gives 3, and 0.5 gives 0.
                    quantity.toInt().let { if (it == 1) 2 else it }
                }
                // The count only selects the plural form. The placeholder is filled with the
                // formatted decimal quantity, not with pluralCount.
                val quantityString = resources.getQuantityString(
                    R.plurals.sell_pay_item_count,
                    pluralCount,
                    paymentButtonState.quantity.formatQuantity()
                )
                CaptionText(text = quantityString, color = contentColor, modifier = Modifier)
            }
            LabelText(text = paymentButtonState.total, color = contentColor)
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PaySection(onPayPressed: () -> Unit, paymentButtonState: SaleLine, permissionState: PermissionState) {
    Column(modifier = Modifier.padding(Dimens.contentPadding)) {
        // The when covers both Granted and Denied, so every status renders something inside the
        // padded column.
        when (permissionState.status) {
            PermissionStatus.Granted -> {
                if (paymentButtonState is LoadingState) {
                    PayButton()
                } else {
                    PaymentSummary(paymentButtonState, onPayPressed)
                }
            }
            is PermissionStatus.Denied -> {
                val coroutineScope = rememberCoroutineScope()
                // Keyed on permissionState, the effect requests the permission when this branch
                // first enters composition or the state object changes, not on every
                // recomposition.
                LaunchedEffect(permissionState) {
                    coroutineScope.launch {
                        permissionState.launchPermissionRequest()
                    }
                }
                // The button is a disabled message only, with a no-op click. The permission prompt
                // comes from the effect above.
                ActionButton(
                    modifier = Modifier.fillMaxWidth().padding(top = Dimens.contentPadding),
                    type = ButtonTypes.Secondary,
                    text = stringResource(R.string.sell_location_permission_needed),
                    enabled = false,
                    onClick = {}
                )
            }
        }
    }
}

/**
 * Each item's label is its toString value. Clicking an item closes the menu first and then passes
 * the item to the callback.
 */
@Composable
fun <T> ItemsDropdownMenu(items: ImmutableList<T>, onDropDownMenuItemClicked: (T) -> Unit) {
    // The menu starts closed. The state is remembered so that opening it survives recomposition,
    // and both dismissal and item clicks reset it to false.
    var isOpen by remember { mutableStateOf(false) }
    Box(modifier = Modifier) {
        IconButton(onClick = { isOpen = true }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }

        DropdownMenu(expanded = isOpen, onDismissRequest = { isOpen = false }) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(text = item.toString()) },
                    onClick = {
                        isOpen = false
                        onDropDownMenuItemClicked(item)
                    }
                )
            }
        }
    }
}
