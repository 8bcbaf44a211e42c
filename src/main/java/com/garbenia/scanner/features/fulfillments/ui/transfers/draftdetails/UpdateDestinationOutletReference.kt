/*
 * Bound callable for DraftDetailsViewModel.updateDestinationOutlet. It takes the picked outlet id,
 * launches updateDestinationOutletTask with it in viewModelScope, and then applies
 * withOutletSelected to the view model's state.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import androidx.lifecycle.viewModelScope
import formstate.withOutletSelected
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class UpdateDestinationOutletReference(private val viewModel: DraftDetailsViewModel) :
    kotlin.jvm.functions.Function1<kotlin.String, Any?>, FunctionReferenceImpl(
        1,
        viewModel,
        com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsViewModel::class.java,
        "updateDestinationOutlet",
        "updateDestinationOutlet(Ljava/lang/String;)V",
        0,
    ) {
    override fun invoke(outletId: String) {
        viewModel.viewModelScope.launch { updateDestinationOutletTask(viewModel, outletId) }
        // Unlike the date and reference callbacks, this one launches the task before it updates
        // the state.
        viewModel.mutableState.update { it.withOutletSelected(outletId) }
    }
}
