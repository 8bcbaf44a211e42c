/*
 * Refreshes the receiving view model and logs reviewCount each time its lifecycle reaches
 * ON_START, but only if refreshOnStart is set.
 */
package com.garbenia.scanner.features.receive.ui.info

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import app.analytics.events.ReceivingEvents

class ReceivingStartObserver(
    val refreshOnStart: Boolean,
    val viewModel: ReceivingViewModel,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START && refreshOnStart) {
            val receivingViewModel = viewModel
            // refresh(true) runs before the event is logged, and every other lifecycle event is
            // ignored.
            receivingViewModel.refresh(true)
            receivingViewModel.trackEvent(ReceivingEvents.reviewCount)
        }
    }
}
