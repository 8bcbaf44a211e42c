package com.garbenia.scanner.features.sell.ui.components

import androidx.compose.runtime.Composable
import com.garbenia.scanner.features.sell.ui.TaxRate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The sale's taxes as a menu, each labelled by its name; choosing one hands it to [onRemoveTaxPressed]. */
@Composable
fun ItemsDropdownMenu(listOfTaxRates: ImmutableList<TaxRate?>, onRemoveTaxPressed: (TaxRate) -> Unit) =
    ItemsDropdownMenu(
        items = listOfTaxRates.filterNotNull().map { TaxMenuItem(it) }.toImmutableList(),
        onDropDownMenuItemClicked = { item: TaxMenuItem -> onRemoveTaxPressed(item.tax) },
    )

/** A menu entry: the generic menu labels entries by toString(). */
private class TaxMenuItem(val tax: TaxRate) {
    override fun toString(): String = tax.name
}
