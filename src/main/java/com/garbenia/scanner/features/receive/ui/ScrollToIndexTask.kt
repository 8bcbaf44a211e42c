package com.garbenia.scanner.features.receive.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun ReceivingViewModel.scrollToIndexTask(targetIndex: Int) {
        _scrollState.update { it.copy(animateLineItemScrollToIndex = targetIndex) }
        // Reset the scroll target after a short delay
        delay(250L)
        // Cleared so a later request for the same index counts as a new value.
        _scrollState.update { it.copy(animateLineItemScrollToIndex = null) }
}
