/*
 * Renders the receiving screen body from the current ReceiveStateMarker, drawing content only for
 * a Count state and nothing for the error or empty states. For Count it writes the count title
 * into the caller's titleState and shows AnimatedItemsContent for a pending dialog item while not
 * loading. It then picks one of two layouts by isLoading. While loading, it passes the error, the
 * variant items and the save flag, with remembered ViewModel callbacks, to c_2.e. Otherwise it
 * draws a header and a LazyColumn whose items come from ListItemsBuilder.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garbenia.scanner.R
import com.google.common.util.concurrent.c_2
import com.garbenia.scanner.features.receive.ui.Count
import com.garbenia.scanner.features.receive.ui.ReceiveStateMarker
import com.garbenia.scanner.features.receive.ui.ReceivingEmptyState
import com.garbenia.scanner.features.receive.ui.ReceivingErrorState
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import theme.Dimens

@Composable
fun ReceiveScannerContent(
    uiState: State<ReceiveStateMarker>,
    viewModel: ReceivingViewModel,
    onItemEdit: (ConsignmentProduct) -> Unit,
    onItemRemove: (ConsignmentProduct) -> Unit,
    listState: LazyListState,
    selectedItems: State<ImmutableList<ConsignmentProduct>>,
    isEditable: Boolean,
    titleState: MutableState<String?>,
    dialogState: State<VariantItem?>,
    isLoading: State<Boolean>,
    onConfirm: (Int) -> Unit,
    errorMessage: State<String?>,
    items: State<ImmutableList<VariantItem>?>,
    isSaveEnabled: State<Boolean>,
    pendingQuantities: State<ImmutableMap<String, Int>>
) {
    // Reading value here subscribes this composable to uiState, so a new marker recomposes it and
    // re-runs the when below.
    val state = uiState.value
    val edge = Dimens.edgePadding
    val content = Dimens.contentPadding
    when (state) {
        is Count -> {
            Column(
                modifier = Modifier.padding(horizontal = edge, vertical = content),
                verticalArrangement = Arrangement.spacedBy(edge)
            ) {
                // Keep the screen title in sync with the current count
                titleState.value = state.countState.value.title
                // The panel shows only when a dialog item exists and loading is off; with
                // dialogState null or isLoading true it animates out.
                AnimatedVisibility(
                    visible = dialogState.value != null && !isLoading.value,
                    enter = androidx.compose.animation.y_2.d(null, null, 15),
                    exit = androidx.compose.animation.y_2.l(null, null, 15)
                ) {
                    AnimatedItemsContent(dialogState, onItemEdit, viewModel, onItemRemove, onConfirm)
                }
            }
            // isLoading selects the layout: true hands the error, items and save flag to c_2.e,
            // and false draws the header and the item list instead.
            if (isLoading.value) {
                val error = errorMessage.value
                val mediaList = items.value
                val saveEnabled = isSaveEnabled.value
                val modifier = Modifier.padding(horizontal = edge)
                // Each callback is remembered against the objects it captures, so its identity
                // stays the same across recompositions and it is recreated only when viewModel or
                // the passed lambdas change.
                val onResultSelected = remember(viewModel) { viewModel::onResultSelected }
                val onQueryChanged = remember(viewModel) { viewModel::onQueryChanged }
                val onListItemEdit = remember(onItemEdit, viewModel) { ScannedSkuHandler(onItemEdit, viewModel, 0) }
                val onListItemRemove = remember(viewModel, onItemRemove) { ScannedSkuHandler(viewModel, onItemRemove) }
                val onDone = remember(viewModel) { ViewModelAction(viewModel, 5) }
                c_2.e(
                    error,
                    mediaList,
                    saveEnabled,
                    modifier,
                    onListItemEdit,
                    onListItemRemove,
                    false,
                    onDone,
                    onQueryChanged,
                    onResultSelected,
                    currentComposer,
                    0,
                    64
                )
            } else {
                org.slf4j.helpers.c_2.i(
                    null,
                    c_2.C(currentComposer, R.string.list_header_product),
                    c_2.C(currentComposer, 2131951859),
                    true,
                    currentComposer,
                    3072,
                    1
                )
                // The builder is recreated only when state, selectedItems, isEditable or viewModel
                // change; pendingQuantities is not a key, so passing a different pendingQuantities
                // object alone keeps the earlier builder.
                val itemsContent = remember(state, selectedItems, isEditable, viewModel) {
                    ListItemsBuilder(state, isEditable, viewModel, pendingQuantities, selectedItems)
                }
                // listState comes from the caller, so the scroll position is kept across
                // recompositions of this branch.
                LazyColumn(
                    state = listState,
                    content = itemsContent
                )
            }
        }
        // These markers draw nothing and leave titleState at whatever value the last Count state
        // wrote.
        ReceivingErrorState, ReceivingEmptyState -> {
            // Do nothing
        }
    }
}
