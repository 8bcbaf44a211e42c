/*
 * Renders one line item row with the quantity, name and optional variant on the left and the
 * charged total on the right, with the undiscounted total struck through beneath it when that is
 * higher. The unit price comes from computeLinePrice, falling back to the original price when that
 * returns null, and is multiplied by the quantity. The price column and a progress indicator share
 * one Box, and alpha swaps which is visible depending on whether calculatedLineItem is present, so
 * both stay measured.
 */
@file:JvmName("LineItemRowContent")

package com.garbenia.scanner.features.sell.ui.lineItemDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.roundToCents
import com.garbenia.scanner.core.shared.util.toPlainAmount
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import com.garbenia.scanner.features.sell.domain.LineItem
import com.garbenia.scanner.features.sell.remote.computeLinePrice
import components.BodyText
import components.CaptionText
import typography.BodyText as DecoratedText
import app.ui.theme.AppDimens
import app.ui.theme.currentExtendedColors as extendedColors

/**
 * Renders a line item row: quantity, name, variant and total price.
 * A loading indicator is shown instead of the price until the calculated line item is available.
 */
@Composable
fun renderLineItem(
    lineItem: LineItem,
    calculatedLineItem: CalculatedSale.CalculatedLineItem?,
    isTaxExclusive: Boolean,
) {
    // This may return null, which makes the total fall back to the line's original price.
    val price = computeLinePrice(
        calculatedLineItem,
        isTaxExclusive,
        lineItem.overridePrice,
        lineItem.discount,
        lineItem.originalPrice,
    )

    // For example, a quantity of 3 at a unit price of 2.50 gives 7.50 before rounding to cents.
    val totalPrice = lineItem.quantity * (price ?: lineItem.originalPrice)
    val roundedTotal = totalPrice.roundToCents()

    // The same string is used for the visible total and for the accessibility text.
    val totalPriceAmount = roundedTotal.toString()
    // The original price is only shown when it is higher than the charged total.
    val originalPrice = (lineItem.quantity * lineItem.originalPrice).roundToCents().takeIf { roundedTotal < it }?.toString()

    val priceText =
        buildAnnotatedString {
            // For example, a quantity of 2 at an original 5.00 charged 4.00 gives 8.00 against
            // 10.00, so the "was" wording is used; with no reduction, or a markup, only the total
            // is read.
            if (originalPrice == null) {
                append(totalPriceAmount)
            } else {
                append(stringResource(R.string.sell_line_price_was, totalPriceAmount, originalPrice))
            }
        }

    // Merging descendants makes a screen reader treat the whole row as a single node.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {}
                .padding(
                    horizontal = AppDimens.spacingMedium,
                    vertical = AppDimens.spacingSmall,
                ),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The weight gives the left side all the remaining width, which pushes the price column to
        // the end.
        Row(
            modifier = Modifier.weight(1f),
        ) {
            BodyText(lineItem.quantity.toPlainAmount())
            Column(
                modifier = Modifier.padding(horizontal = AppDimens.spacingMedium),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
            ) {
                BodyText(lineItem.name)

                // The caption is added only when the line has a variant name.
                lineItem.variantName?.let { name ->
                    CaptionText(
                        name,
                        color = extendedColors().textSecondary,
                    )
                }
            }
        }

        Box {
            Column(
                modifier =
                    if (calculatedLineItem == null) {
                        // With zero alpha the column is still laid out, so the Box keeps its size
                        // when the calculation arrives, and its semantics are cleared so nothing
                        // is read while it is hidden.
                        Modifier.alpha(0f).clearAndSetSemantics {}
                    } else {
                        // The children's separate texts are replaced with priceText, so both
                        // amounts are read together in one phrase.
                        Modifier.clearAndSetSemantics { text = priceText }
                    },
                horizontalAlignment = Alignment.End,
            ) {
                BodyText(totalPriceAmount)
                // The struck-through amount appears only when it exceeds the charged total.
                if (originalPrice != null) {
                    DecoratedText(
                        originalPrice,
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
            }
            Column(
                modifier = Modifier.align(Alignment.TopEnd),
                horizontalAlignment = Alignment.End,
            ) {
                // The spinner is visible only while calculatedLineItem is null; after that it
                // stays in the layout but is fully transparent.
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .size(AppDimens.loadingIndicatorSize)
                            .then(if (calculatedLineItem == null) Modifier else Modifier.alpha(0f)),
                    color = extendedColors().accent,
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}
