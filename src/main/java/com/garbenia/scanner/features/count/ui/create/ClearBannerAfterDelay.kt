/*
 * After a 4 second pause, hides the create form's banner by updating its form state.
 */
package com.garbenia.scanner.features.count.ui.create

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun clearBannerAfterDelay(viewModel: CreateConsignmentViewModel) {
    // This suspends without blocking, so a cancelled caller scope stops the clear.
    delay(4000.milliseconds)
    viewModel.formStateFlow.update { it.copy(isShowBannerEnabled = false) }
}
