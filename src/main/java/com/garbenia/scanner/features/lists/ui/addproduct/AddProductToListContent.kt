/*
 * Renders the body of the add-product screen from a shared MutableState<AddProductViewState>,
 * picking a loading view, a failure message, a variant group or a single product item. The class
 * is called like a composable function with the scaffold's padding. It reads the state on every
 * recomposition, so updates made by the view model redraw the screen. Quantity and selection
 * changes go to the view model. Link choices go through a LinkSelectionListener, which then calls
 * onClose. Sheet state reported by the children is written back into lightboxState.
 */
package com.garbenia.scanner.features.lists.ui.addproduct

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mitenex.lightbox.ui.standard.SheetState
import com.garbenia.scanner.R
import typography.BodyText
import typography.TitleText
import org.slf4j.helpers.c
import theme.Dimens

class AddProductToListContent(
    private val viewModel: AddProductToListViewModel,
    private val state: MutableState<AddProductViewState>,
    private val onClose: () -> Unit,
    private val lightboxState: MutableState<SheetState>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val state = this.state.value
        Column(modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()) {
            if (state.loading) {
                c(stringResource(R.string.products_loading), true)
            } else if (state.error != null || state.editsList.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(verticalArrangement = Arrangement.spacedBy(Dimens.spacing)) {
                        TitleText(
                            text = stringResource(R.string.products_lookup_failed)
                        )
                        BodyText(stringResource(R.string.products_lookup_failed_message))
                    }
                }
            } else {
                // Keyed on the state holder, the view model and onClose, so one listener instance
                // is reused across recompositions until one of these changes.
                val onLinkSelected = remember(this@AddProductToListContent.state, viewModel, onClose) {
                    LinkSelectionListener(this@AddProductToListContent.state, viewModel, onClose)
                }
                // For a variant, the whole editsList is shown as a group. Otherwise only its first
                // entry is shown.
                if (state.isVariant) {
                    ProductGroup(
                        products = state.editsList,
                        viewModel = viewModel,
                        productName = state.productName,
                        lightboxState = lightboxState.value,
                        onSelected = onLinkSelected
                    ) {
                        // The group reports new sheet state here, which keeps the lightbox state
                        // held by this class.
                        lightboxState.value = it
                    }
                } else state.editsList.first().let { item ->
                    viewModel.selectProduct(item)
                    // Keyed on item, so the effect runs again only when a different first entry
                    // arrives.
                    LaunchedEffect(item) {
                        viewModel.selectProduct(item)
                    }
                    ProductItem(
                        product = item,
                        onQuantityChange = { viewModel.updateQuantity(item, it) },
                        lightboxState = lightboxState.value,
                        onSelected = onLinkSelected
                    ) {
                        // Same write-back of sheet state as in the group branch.
                        lightboxState.value = it
                    }
                }
            }
        }
    }
}
