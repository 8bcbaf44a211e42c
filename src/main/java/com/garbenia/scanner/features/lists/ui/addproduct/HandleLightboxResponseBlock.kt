/*
 * Turns a lightbox's state flow into AddProductViewState updates for adding products to a list. It
 * first loads the list's current products, then collects viewModel.lightbox.state with
 * collectLatest, so each new emission cancels the handling of the previous one. On a ready state
 * it creates or refreshes entries in viewModel.lookups, keyed by product id. Each entry merges
 * earlier edits, the requested variant and the quantities already on the list. It then publishes a
 * copy of lookups as edits. invoke stays suspended for as long as the flow is being collected.
 */
package com.garbenia.scanner.features.lists.ui.addproduct

import com.garbenia.scanner.features.products.ui.LightboxRequest
import inventory.report.EntryTypeParcel
import inventory.report.HiddenEntry
import inventory.report.IdleState
import inventory.report.LoadedState
import inventory.report.LoadingState
import inventory.report.NoEntry
import inventory.report.ReadyState
import inventory.report.VariantGroup2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import java.math.BigDecimal

internal class HandleLightboxResponseBlock(
    private val viewModel: AddProductToListViewModel,
    private val lightboxRequest: LightboxRequest
) {
    suspend operator fun invoke() {
        // Fetched once, before collecting starts, so changes to the list made during collection
        // are not seen here.
        val listItems = viewModel.listsRepository.getProductsForList(viewModel.listId)
        // With no lightbox, the state is marked as an error and nothing is collected.
        if (viewModel.lightbox == null) {
            viewModel.state.update {
                it.copy(loading = false, error = "Error")
            }
        } else {
            viewModel.lightbox?.state?.collectLatest { state ->
                when (state) {
                    is LoadingState -> {
                        viewModel.state.update {
                            it.copy(loading = false, edits = emptyMap())
                        }
                    }

                    is LoadedState -> {
                        viewModel.state.update {
                            it.copy(loading = false, error = "Error")
                        }
                    }

                    is IdleState -> {
                        viewModel.state.update {
                            it.copy(loading = true)
                        }
                    }

                    is ReadyState -> {
                        val details = state.details
                        // HiddenEntry and NoEntry carry no requested variant. A parcel yields a
                        // VariantSelection built from its entryType and entryName.
                        val selection = when (lightboxRequest.productType) {
                            HiddenEntry, NoEntry -> null
                            is EntryTypeParcel -> lightboxRequest.productType.let {
                                VariantSelection(it.entryType, it.entryName)
                            }
                        }
                        when (details) {
                            is VariantGroup2 -> {
                                // Each product in the group gets an entry. Entries for ids outside
                                // this group stay in lookups and are published too.
                                details.products.forEach { item ->
                                    val productId = item.productInfo.id
                                    // Earlier edits win over the requested variant and the list contents.
                                    val selected = viewModel.lookups[productId]?.selected ?: when {
                                        // This applies only when there is no earlier edit. For
                                        // example, a product whose id equals the selection's
                                        // productId is selected. Any other product is selected
                                        // only if it is already on the list.
                                        productId == selection?.productId -> true
                                        else -> listItems.any { productId == it.productId }
                                    }
                                    // Priority is the earlier edit, then the list's quantity, then
                                    // 1. For example, an unedited product on the list with
                                    // quantity 3 gets 3, and a product not on the list gets 1.
                                    val quantity  = viewModel.lookups[productId]?.quantity
                                        ?: listItems.find { productId == it.productId }?.quantity
                                        ?: BigDecimal.ONE
                                    viewModel.lookups[productId] = LightBoxProductWithQuantity(item, quantity, selected, selection, lightboxRequest.lookupMethod)
                                }
                                // toMap copies lookups, so later changes to lookups don't alter
                                // the state already emitted.
                                viewModel.state.update {
                                    it.copy(
                                        loading = false,
                                        error = null,
                                        isVariant = true,
                                        edits = viewModel.lookups.toMap(),
                                        productName = details.productInfo.name
                                    )
                                }
                            }

                            else -> {
                                // Anything other than a group is treated as one product, with its
                                // id and name taken from getFooter().
                                val productId = details.getFooter().id
                                val quantity =
                                    listItems.find { it.productId == productId }?.quantity
                                        ?: BigDecimal.ONE
                                // Unlike the group branch, this entry is always selected and
                                // ignores earlier edits. It overwrites any previous entry with the
                                // list quantity, or 1.
                                viewModel.lookups[productId] =
                                    LightBoxProductWithQuantity(details,
                                        quantity, true,
                                        selection,
                                        lightboxRequest.lookupMethod)
                                // isVariant false makes the content screen render a single product
                                // item instead of a group.
                                viewModel.state.update {
                                    it.copy(
                                        loading = false,
                                        error = null,
                                        isVariant = false,
                                        edits = viewModel.lookups.toMap(),
                                        productName = details.getFooter().name
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
