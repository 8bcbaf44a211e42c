/*
 * Bound callable for DraftDetailsViewModel.updateReference. It stores the typed text as the
 * reference input together with its validation error, then launches updateReferenceTask with the
 * same text in viewModelScope.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.StringInput
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class UpdateReferenceReference(private val viewModel: DraftDetailsViewModel) :
    kotlin.jvm.functions.Function1<kotlin.String, Any?>, FunctionReferenceImpl(
        1,
        viewModel,
        com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsViewModel::class.java,
        "updateReference",
        "updateReference(Ljava/lang/String;)V",
        0,
    ) {
    override fun invoke(name: kotlin.String) {
        viewModel.mutableState.update {
            // An empty name is kept but flagged FieldError.EMPTY. For example, "" gives
            // StringInput("", EMPTY), while "A1" gives StringInput("A1", null).
            it.copy(reference = StringInput(name, if (name.isEmpty()) FieldError.EMPTY else null))
        }
        viewModel.viewModelScope.launch { updateReferenceTask(viewModel, name) }
    }
}
