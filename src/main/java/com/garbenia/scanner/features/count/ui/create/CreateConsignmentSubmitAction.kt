/*
 * When invoked, this starts the create request. viewModel.create gets a
 * CreateConsignmentSuccessCallback built from the stored form state and callbacks, with a
 * LazyValueFactory as its failure handler. The form state is fixed at construction.
 */
package com.garbenia.scanner.features.count.ui.create

import app.consignments.model.Consignment
import app.consignments.model.LazyValueFactory

class CreateConsignmentSubmitAction(
    private val formState: CreateConsignmentFormState,
    private val viewModel: CreateConsignmentViewModel,
    private val onFailure: () -> Unit,
    private val onSuccess: (
        Consignment
    ) -> Unit
): () -> Unit {

    override fun invoke() {
        val success =
            CreateConsignmentSuccessCallback(
                formState,
                viewModel,
                onFailure,
                onSuccess
            )
        val error = LazyValueFactory(23)
        viewModel.create(
            onSuccess = success,
            onFailure = error
        )
    }
}
