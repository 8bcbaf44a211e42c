/*
 * Fills a lazy list with a title item, then a header item, then one VariantRow per variant, in
 * that order. Every row gets the same selection callback and the same shared update state. The
 * rows come from whatever list the variants state holds when this runs.
 */
package com.garbenia.scanner.features.inventory.variant

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import kotlinx.collections.immutable.ImmutableList
import inventory.report.ProductInfo

internal class VariantRowsBuilder(
    private val variants: MutableState<ImmutableList<VariantProductInformation>>,
    private val onVariantSelected: (ProductInfo, InventoryAdjustment) -> Unit,
    private val update: MutableState<InventoryUpdate?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            content = VariantComposables.titleItem,
        )
        lazyListScope.item(
            content = VariantComposables.headerItem,
        )
        // Items are added without keys, so they are identified by position. An empty list leaves
        // only the title and header.
        for (element in variants.value) {
            lazyListScope.item {
                VariantRow(
                    variant = element,
                    onVariantSelected = onVariantSelected,
                    update = update,
                )
            }
        }
    }
}
