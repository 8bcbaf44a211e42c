/*
 * Copies uiState's animateFirstLineItemBackground flag into the first element of the pair and
 * leaves the second element unchanged.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun animateLineItemBackground(
    uiState: State<CountUiState>,
    animatingLineItemBackground: MutableState<Pair<Boolean, Any?>>
) {
    animatingLineItemBackground.value =
        Pair(uiState.value.animateFirstLineItemBackground, animatingLineItemBackground.value.second)
}
