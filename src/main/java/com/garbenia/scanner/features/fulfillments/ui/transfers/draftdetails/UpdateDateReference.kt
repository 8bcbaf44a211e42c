/*
 * Bound callable for DraftDetailsViewModel.updateDate: it writes the picked date into the view
 * model's state as dueAt, then launches updateDateTask with that same date in viewModelScope.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Arity 1 here matches the single Date that invoke takes.
 */
internal class UpdateDateReference(private val viewModel: DraftDetailsViewModel) :
    kotlin.jvm.functions.Function1<Date, Any?>, FunctionReferenceImpl(
        1,
        viewModel,
        com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsViewModel::class.java,
        "updateDate",
        "updateDate(Ljava/util/Date;)V",
        0,
    ) {
    override fun invoke(date: Date) {
        viewModel.mutableState.update { it.copy(dueAt = date) }
        viewModel.viewModelScope.launch { updateDateTask(viewModel, date) }
    }
}
