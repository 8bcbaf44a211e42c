/*
 * Wraps DraftDetailsViewModel as a no-argument callable standing for clearError, which sets error
 * in the view model's mutable state to null.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

internal class ClearErrorReference(private val viewModel: DraftDetailsViewModel) :
    kotlin.jvm.functions.Function0<Any?>, FunctionReferenceImpl(
        0,
        viewModel,
        com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsViewModel::class.java,
        "clearError",
        "clearError()V",
        0,
    ) {
    override fun invoke() {
        // copy replaces only error and keeps every other field of the state.
        viewModel.mutableState.update { it.copy(error = null) }
    }
}
