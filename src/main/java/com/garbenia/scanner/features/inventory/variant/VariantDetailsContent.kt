/*
 * Composable content chosen by kind that reads one shared state of unchecked type. Kind 0 expects
 * an InventoryUpdate or null and shows a single quantity. Any other kind expects a ListInfo and
 * shows its name and creation time in a padded column. Because state.value is read during
 * composition, changes to the state recompose this content.
 */
package com.garbenia.scanner.features.inventory.variant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import com.garbenia.scanner.features.lists.ui.edit.ListInfo
import java.math.BigDecimal
import app.ui.theme.AppDimens
import ui.ReceiveRoutes

internal class VariantDetailsContent(
    private val state: MutableState<*>,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Stays null when there is no update or no adjustment quantity, which makes the
                // text below fall back to "0".
                var quantity: String? = null
                val update = state.value as InventoryUpdate?
                if (update != null) {
                    val adjustmentQuantity = update.adjustmentQuantity
                    // For example, an adjustmentQuantity of 5 shows as "-5" and -2.50 as "2.50".
                    // Subtracting from BigDecimal.ZERO keeps the larger scale, so trailing zeros
                    // stay.
                    if (adjustmentQuantity != null) {
                        // Shown with the opposite sign of the adjustment.
                        quantity = BigDecimal.ZERO.subtract(adjustmentQuantity).toString()
                    }
                }
                ReceiveRoutes.BodyText(
                    text = quantity ?: "0"
                )
            }
            else -> {
                // The state is cast to ListInfo on each read, so a state holding any other type
                // throws during composition.
                Column(
                    modifier = Modifier.padding(AppDimens.contentPadding),
                    verticalArrangement = Arrangement.spacedBy(AppDimens.contentPadding),
                    horizontalAlignment = Alignment.Start,
                ) {
                    ReceiveRoutes.SubtitleText(
                        text = (state.value as ListInfo).name,
                        modifier = Modifier.padding(top = AppDimens.titlePadding),
                    )
                    ReceiveRoutes.BodyText(
                        text = (state.value as ListInfo).createdAt,
                    )
                }
            }
        }
    }
}
