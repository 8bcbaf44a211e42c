/*
 * Draws one of two composable sections from three observed states and the transfer view model,
 * with the section picked by a kind that each public constructor fixes. Kind 0 shows a clickable
 * action row when items exist, nothing is loading and scanning is inactive, and otherwise just
 * spacing. Kind 1 shows search results while searching and the product line items otherwise. Each
 * constructor also fixes which state fills each slot, and invoke's casts rely on that order.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListCallback
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import icons.AppIcon
import image.AppIconImage
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme
import theme.Spacing
import typography.BodyText

/**
 * States are stored untyped and cast on every read, so a state whose value does not match its
 * slot's expected type throws ClassCastException during composition.
 */
class EditTransferContentLambda private constructor(
    val kind: Int,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val viewModel: EditTransferViewModel,
) {
    /**
     * Slot order for kind 0 is items list, loading flag, then scan mode.
     */
    constructor(
        itemsState: MutableState<*>,
        isLoadingState: MutableState<*>,
        scanModeState: MutableState<*>,
        viewModel: EditTransferViewModel,
    ) : this(0, itemsState, isLoadingState, scanModeState, viewModel)

    /**
     * Slot order for kind 1 is searching flag, search results, then items list; putting the view
     * model first keeps this overload distinct from the kind-0 one.
     */
    constructor(
        viewModel: EditTransferViewModel,
        isSearchingState: MutableState<*>,
        searchResultsState: MutableState<*>,
        itemsState: MutableState<*>,
    ) : this(1, isSearchingState, searchResultsState, itemsState, viewModel)

    @Composable
    operator fun invoke() {
        // Any kind other than 0 falls to the search branch.
        when (kind) {
            0 -> {
                // The action row is only offered when there are items, nothing is loading and the scanner is not active.
                if ((firstState.value as ImmutableList<*>).isNotEmpty() && !(secondState.value as Boolean) && thirdState.value != ScanModeActive) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = Spacing.medium, vertical = Spacing.small)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.b,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Keyed on the view model, so the same handler instance survives
                        // recompositions until the view model changes.
                        val onClick = remember(viewModel) { EditTransferActionHandler(viewModel, 3) }
                        Row(
                            modifier = Modifier.clickable(onClick = onClick),
                            horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AppIconImage(AppIcon.Action, Modifier.size(16.dp), tint = AppTheme.colors.textSecondary)
                            BodyText(stringResource(2131952492), textDecoration = TextAlign.c)
                        }
                    }
                } else {
                    // Reserves vertical space where the hidden action row would sit.
                    Spacer(Modifier.padding(vertical = Spacing.medium))
                }
            }
            else -> {
                // Reading the flag here makes this section recompose whenever searching turns on
                // or off.
                if (firstState.value as Boolean) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.medium),
                        verticalArrangement = Arrangement.spacedBy(Spacing.small),
                    ) {
                        val focusManager = LocalFocusManager.current
                        val searchResults = secondState.value as SearchResults
                        val onValueChange = remember(viewModel) { EditStateUpdater(viewModel, 4) }
                        // Keyed on both the view model and the focus manager, so a change to
                        // either builds a new callback.
                        val onAction = remember(viewModel, focusManager) { FulfillmentListCallback(5, viewModel, focusManager) }
                        // The list's string argument is dropped, and the updater is called with no
                        // input.
                        SearchResultsList({ _: String -> onValueChange() }, searchResults, onAction)
                    }
                } else {
                    // The element type is not checked here, so a list holding other elements fails
                    // only when an element is read.
                    @Suppress("UNCHECKED_CAST")
                    TransferProductLineItems(thirdState.value as ImmutableList<LocalCountLineItem>, viewModel)
                }
            }
        }
    }
}
