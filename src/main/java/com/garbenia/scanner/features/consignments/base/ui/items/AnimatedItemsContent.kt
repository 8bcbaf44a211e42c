/*
 * Shows the prompt for the last scanned item inside an animated-visibility scope. The screen's
 * callbacks are wrapped in numbered ScannedSkuHandler instances, so each prompt action first
 * reaches the view model's bookkeeping and then the screen.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel

class AnimatedItemsContent(
    val state: MutableState<*>,
    val onEdit: (Any?) -> Unit,
    val viewModel: ReceivingViewModel,
    val onPrimary: (Any?) -> Unit,
    val onSecondary: (Any?) -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // When the state holds null, nothing is composed.
        val lastItemState = state.value as LastScannedItemState?
        lastItemState?.let { state ->
            val onCreateProduct = ScannedSkuHandler(onEdit, viewModel, 2)
            val callback = ReceivingViewModelAction(viewModel, 6)
            // Kind 3 passes the raw SKU and records SearchJaldeRel. Kind 4 falls to the else
            // branch and records AddSkuToProduct.
            val onPrimaryAction = ScannedSkuHandler(onPrimary, viewModel, 3)
            val onSecondaryAction = ScannedSkuHandler(onSecondary, viewModel, 4)
            LastScannedItemPrompt(
                state,
                onCreateProduct,
                callback,
                onSearchJaldeRelRequested = onPrimaryAction,
                onSelectExisting = onSecondaryAction,
            )
        }
    }
}
