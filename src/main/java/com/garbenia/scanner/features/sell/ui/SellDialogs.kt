/*
 * Draws the sell screen's two overlays; each one returns early unless its state asks for it.
 * SellDialog shows a confirm/cancel alert that reuses the clear-cart text as both its title and
 * its confirm label. SellOverlay opens a bottom sheet listing the calculated sale's taxes. Each
 * tax row shows the tax's name, its scaled rate, its amount in the currency and its own remove
 * button. When there is more than one tax, a remove-all row is added at the end.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.BIG_DECIMAL_PERCENTAGE
import com.garbenia.scanner.core.shared.util.format
import com.garbenia.scanner.core.shared.util.formatMoney
import com.garbenia.scanner.features.sell.domain.Sale

/** The dialog over the cart: SaleMode.Default asks to confirm clearing the cart; nothing while null. */
@Composable
fun SellDialog(state: SellDialogState, onConfirmed: () -> Unit, onDismissed: () -> Unit) {
    // Null draws nothing, and Default is the only SaleMode declared, so a dialog shows only for
    // Default.
    if (state != SaleMode.Default) return
    // Tapping outside and the cancel button both end in onDismissed.
    AlertDialog(
        onDismissRequest = onDismissed,
        title = { Text(stringResource(R.string.clear_cart)) },
        confirmButton = { TextButton(onClick = onConfirmed) { Text(stringResource(R.string.clear_cart)) } },
        dismissButton = { TextButton(onClick = onDismissed) { Text(stringResource(R.string.cancel)) } },
    )
}

/**
 * The tax sheet over the cart while the state is Ready: each of the sale's taxes with its removal
 * ([onValueChange] gets the tax's id), and the removal of them all ([onConfirmed]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SellOverlay(
    state: SellOverlayState,
    sale: Sale,
    currencyCode: String,
    onValueChange: (String) -> Unit,
    onDismissed: () -> Unit,
    onConfirmed: () -> Unit,
) {
    // Only the Ready state opens the sheet; Idle or any other SellCallbacks value draws nothing.
    if (state != Ready) return
    // A sale that has not been calculated yet has no taxes, so the sheet opens with no tax rows
    // instead of failing.
    val taxes = sale.calculatedSale?.taxes.orEmpty()
    ModalBottomSheet(onDismissRequest = onDismissed) {
        Column(modifier = Modifier.padding(horizontal = AppDimens.HorizontalPadding)) {
            taxes.forEach { tax ->
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // tax.rate is multiplied by BIG_DECIMAL_PERCENTAGE before it is formatted, so
                    // the text shows the scaled rate, not the stored value.
                    Text(
                        stringResource(R.string.common_text_tax_single_local, tax.name, tax.rate.multiply(BIG_DECIMAL_PERCENTAGE).format()),
                        modifier = Modifier.weight(1f)
                    )
                    // The amount is formatted with the currency code passed in, not with anything
                    // read from the sale.
                    Text(currencyCode.formatMoney(tax.amount))
                    // Each button passes only its own tax's id, so it removes that tax alone.
                    TextButton(onClick = { onValueChange(tax.id) }) { Text(stringResource(R.string.button_remove)) }
                }
            }
            // With a single tax, its own button already removes everything, so the remove-all row
            // appears only from two taxes up.
            if (taxes.size > 1) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The count is passed twice: once to pick the plural form and once to fill it
                    // into the text.
                    Text(pluralStringResource(R.plurals.common_text_tax_multiple, taxes.size, taxes.size), modifier = Modifier.weight(1f))
                    TextButton(onClick = onConfirmed) { Text(stringResource(R.string.button_remove)) }
                }
            }
        }
    }
}
