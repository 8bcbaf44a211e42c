/*
 * Turns a chosen source outlet id into two effects on DraftDetailsViewModel: a coroutine running
 * updateSourceOutletTask in viewModelScope, and a state update through withSourceOutlet.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import androidx.lifecycle.viewModelScope
import formstate.withSourceOutlet
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Bound reference to DraftDetailsViewModel.updateSourceOutlet, with the method body written out
internal class UpdateSourceOutletReference(private val viewModel: DraftDetailsViewModel) :
    kotlin.jvm.functions.Function1<kotlin.String, Any?>, FunctionReferenceImpl(
        1,
        viewModel,
        com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsViewModel::class.java,
        "updateSourceOutlet",
        "updateSourceOutlet(Ljava/lang/String;)V",
        0,
    ) {
    override fun invoke(outletId: String) {
        viewModel.viewModelScope.launch { updateSourceOutletTask(viewModel, outletId) }
        // Ordered like the destination callback: the task is launched before the state changes,
        // and both receive the same outletId.
        viewModel.mutableState.update { it.withSourceOutlet(outletId) }
    }
}
