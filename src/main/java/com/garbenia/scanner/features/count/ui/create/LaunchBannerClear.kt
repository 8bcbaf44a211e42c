/*
 * Starts clearBannerAfterDelay in the given scope, so the banner hides 4 seconds later unless that
 * scope is cancelled first.
 */
package com.garbenia.scanner.features.count.ui.create

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun launchBannerClear(
    scope: CoroutineScope,
    viewModel: CreateConsignmentViewModel,
) {
    scope.launch {
        clearBannerAfterDelay(viewModel)
    }
}
