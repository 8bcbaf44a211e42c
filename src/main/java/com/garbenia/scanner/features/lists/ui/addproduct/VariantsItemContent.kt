/*
 * Renders one row of a lazy product list, with a divider above the first row only. Rows share
 * expandedItem, which holds the id of the one expanded product, so tapping a row stores its id and
 * collapses any other. On first composition, a row expands itself when its selected variant's
 * productId equals its own id.
 */
package com.garbenia.scanner.features.lists.ui.addproduct

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.mitenex.lightbox.ui.standard.SheetState
import app.ui.components.ListDivider as FullWidthDivider

class VariantsItemContent(
    private val items: List<LightBoxProductWithQuantity>,
    private val viewModel: AddProductViewModel,
    private val onLightboxLinkSelected: (Int) -> Unit,
    private val popOverState: SheetState,
    private val onUpdate: (Int) -> Unit,
    private val expandedItem: MutableState<String?>,
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val product = items[index]
        if (index == 0) {
            FullWidthDivider()
        }

        // Keyed on Unit, so this runs once when the row enters composition, not when product
        // changes.
        LaunchedEffect(Unit) {
            val selected = product.hasVariantSelected
            val variantSelected = selected?.productId
            if (variantSelected == product.productState.details().id) {
                expandedItem.value = product.productState.details().id
            }
        }

        VariantItem(
            expanded = product.productState.details().id == expandedItem.value,
            onExpand = remember(product) {
                { expandedItem.value = product.productState.details().id }
            },
            viewModel = viewModel,
            onProductDetails = onLightboxLinkSelected,
            product = product,
            hasVariantSelected = product.selected,
            popOverState = popOverState,
            onUpdate = onUpdate,
        )
    }
}
