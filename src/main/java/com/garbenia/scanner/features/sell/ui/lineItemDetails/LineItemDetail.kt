package com.garbenia.scanner.features.sell.ui.lineItemDetails

import androidx.compose.runtime.Composable
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import com.garbenia.scanner.features.sell.domain.LineItem

/** A line of the cart, under the name the cart calls; the flag goes to the row as its tax-exclusive setting. */
@Composable
fun LineItemDetail(lineItem: LineItem, calculatedLineItem: CalculatedSale.CalculatedLineItem?, showAdjustQuantity: Boolean) =
    renderLineItem(lineItem, calculatedLineItem, showAdjustQuantity)
