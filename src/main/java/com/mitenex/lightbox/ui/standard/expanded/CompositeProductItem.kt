/*
 * Draws one composite component row of a lazy list from the index passed to the LazyItemScope
 * invoke extension, sharing analytics, the outlet flag and the selection callback across all rows.
 * Each row puts the component quantity beside an expandable entry whose toggle lambda flips a
 * remembered flag, and the expanded content shows receiving details for that component.
 */
package com.mitenex.lightbox.ui.standard.expanded

import app.bridge.ObjectWrapper as AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.BodyText
import inventory.report.CompositeComponentProduct
import org.slf4j.helpers.c_2
import app.ui.theme.AppDimens

private class CompositeProductItem(
    private val items: List<CompositeComponentProduct>,
    private val analytics: AnalyticsTracker?,
    private val allOutletsSelected: Boolean,
    private val onInventorySelected: (String) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index lies outside items.
        val product = items[index]
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Starts collapsed and is remembered per row, so a row that leaves composition comes
            // back collapsed.
            val expanded = remember { mutableStateOf(false) }
            BodyText(product.quantity)
            // Expandable row for the component; the content is shown when expanded.
            c_2.a(
                null,
                product.productInfo,
                expanded.value,
                { expanded.value = !expanded.value }
            ) {
                // Gets analytics, where the variant row passes detail info instead.
                ReceivingContentLambda.ReceivingContent(
                    productInfo = product,
                    analytics = analytics,
                    onInventorySelected = onInventorySelected,
                    allOutletsSelected = allOutletsSelected
                )
            }
        }
    }
}
