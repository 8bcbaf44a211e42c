/*
 * Draws one variant row of a lazy list from the index given to the LazyItemScope invoke extension,
 * sharing detail info, the outlet flag and the selection callback across rows. The column animates
 * its size as the expandable entry opens or closes via a remembered flag, and the expanded content
 * shows receiving details for the variant.
 */
package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import inventory.report.DetailsInfo
import inventory.report.VariantProduct
import org.slf4j.helpers.c_2
import app.ui.theme.AppDimens

private class VariantProductItem(
    private val items: List<VariantProduct>,
    private val detailsInfo: DetailsInfo,
    private val allOutletsSelected: Boolean,
    private val onInventorySelected: (String) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index lies outside items.
        val product = items[index]

        Column(
            modifier = Modifier.animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
            horizontalAlignment = Alignment.Start
        ) {
            // Starts collapsed and is remembered per row, so a row leaving composition returns
            // collapsed.
            val expanded = remember { mutableStateOf(false) }
            // Expandable row for the variant; the content is shown when expanded.
            c_2.a(
                null,
                product.productInfo,
                expanded.value,
                { expanded.value = !expanded.value }
            ) {
                // Gets detail info where the composite row passes analytics.
                ReceivingContentLambda.ReceivingContent(
                    productInfo = product,
                    detailsInfo = detailsInfo,
                    onInventorySelected = onInventorySelected,
                    allOutletsSelected = allOutletsSelected
                )
            }
        }
    }
}
