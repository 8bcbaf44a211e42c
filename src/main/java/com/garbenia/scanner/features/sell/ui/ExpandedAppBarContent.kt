/*
 * Draws a row of sale actions in a RowScope, but only while the bar is not collapsed. It places
 * the customer-clearing button and a tax-rate dropdown side by side, and passes the held callbacks
 * and list through unchanged.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.ui.components.ItemsDropdownMenu
import kotlinx.collections.immutable.ImmutableList

class ExpandedAppBarContent(
    private val isCollapsed: Boolean,
    private val sale: Sale?,
    private val onClearCustomerPressed: () -> Unit,
    private val taxRates: ImmutableList<TaxRate?>,
    private val onRemoveTax: (TaxRate) -> Unit,
) {
    @Composable fun RowScope.invoke() {
        // When collapsed, nothing is emitted, so neither child is in composition.
        if (isCollapsed) {
            return
        }
        Row(
            horizontalArrangement = androidx.compose.foundation.layout.h_2.b,
            verticalAlignment = androidx.compose.ui.d_2.k,
        ) {
            // The flag is true when there is no sale or the sale has no customer.
            SaleActionButton(sale?.customer == null, onClearCustomerPressed)
            ItemsDropdownMenu(listOfTaxRates = taxRates, onRemoveTaxPressed = onRemoveTax)
        }
    }
}
