package com.garbenia.scanner.features.lists.ui.addproduct

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import inventory.report.InventoryTab
import inventory.report.ItemsSoldTab
import inventory.report.TabType

import java.math.BigDecimal

import kotlinx.coroutines.flow.update

/**
 * Handles edits for one product row: a BigDecimal sets the quantity and a Boolean sets selection.
 * Any other value is ignored.
 */
class ProductEditCallback(
    private val viewModel: AddProductViewModel,
    private val product: LightBoxProductWithQuantity,
    private val selectedState: MutableState<Boolean>,
) : (Any?) -> Unit, () -> Unit {

    private var onLinkSelected: Function1<*, *>? = null
    private var link = 0

    /**
     * A product card's lightbox link (compiled callers): link 0 opens the inventory tab, any other the items-sold tab.
     * A tap selects the product, then hands the tab to onLinkSelected, as SelectEntryTypeAction does.
     */
    constructor(
        viewModel: AddProductViewModel?,
        product: LightBoxProductWithQuantity,
        onLinkSelected: Function1<*, *>?,
        link: Int,
    ) : this(viewModel!!, product, mutableStateOf(false)) {
        this.onLinkSelected = onLinkSelected
        this.link = link
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        viewModel.selectProduct(product)
        (onLinkSelected as ((TabType) -> Any?)?)?.invoke(if (link == 0) InventoryTab.INVENTORY else ItemsSoldTab.ITEMS_SOLD)
    }

    override fun invoke(data: Any?) {
        when (data) {
            is BigDecimal -> {
                // A quantity change only applies to a product that is already being edited
                viewModel.edits[product.productState.footer().productId]?.let { edit ->
                    viewModel.edits[product.productState.footer().productId] =
                        edit.copy(quantity = data, selected = true)
                    // Publishes a copy of edits, so later changes to the live map do not reach the
                    // published state.
                    viewModel.state.update {
                        it.copy(
                            edits = viewModel.edits.toMap(),
                        )
                    }
                }
                // The checkbox is ticked even when the product has no edit entry, so the UI can
                // show selected with no matching edit.
                selectedState.value = true
            }

            is Boolean -> {
                // A selection change only applies to a product that is already being edited
                viewModel.edits[product.productState.footer().productId]?.let { edit ->
                    selectedState.value = data
                    viewModel.edits[product.productState.footer().productId] =
                        edit.copy(selected = data)
                    viewModel.state.update {
                        it.copy(
                            edits = viewModel.edits.toMap(),
                        )
                    }
                }
            }
        }
    }
}
