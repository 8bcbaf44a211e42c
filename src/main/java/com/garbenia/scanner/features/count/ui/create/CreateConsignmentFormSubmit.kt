/*
 * Validates the create-consignment form and, when it passes, creates the consignment through the
 * repository. The outcome is reported both in the form state and through the success or failure
 * callback. The isSaving flag blocks a second submission while one is running and is cleared after
 * either outcome. Validation stops at the first problem it finds, so each attempt marks only one
 * field or banner error.
 */
package com.garbenia.scanner.features.count.ui.create

import com.garbenia.scanner.features.consignments.base.data.createNewConsignment
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.logException
import app.consignments.model.Consignment

/**
 * Submits the create consignment form
 */
internal class CreateConsignmentFormSubmit(
    private val viewModel: CreateConsignmentViewModel,
    private val onSuccess: (Consignment) -> Unit,
    private val onFailure: () -> Unit
) {

    suspend operator fun invoke() {
        // The form is read once here, so the isSaving and error writes below do not change the
        // values sent.
        val form = viewModel.formState.value
        // Ignore action when form is saving
        if (form.isSaving) return
        // Check if all required fields have been specified
        if (checkRequiredFields()) return

        // Start the form submission
        viewModel.formStateFlow.value = viewModel.formStateFlow.value.copy(isSaving = true)
        try {
            // Filters are sent only for a partial count; a full count sends an empty list even if
            // filters were picked.
            val result = viewModel.consignmentsRepository.createNewConsignment(
                count = form.countNow,
                dueAt = form.dueAt,
                filters = if (form.isPartialCount) form.filters else listOf(),
                isShowInactive = form.showInactive,
                name = form.name.inputValue,
                outletId = form.outletsInput.selectedItem ?: ""
            )

            viewModel.formStateFlow.value = viewModel.formStateFlow.value.copy(
                error = CreateConsignmentError.Success
            )
            onSuccess(result)
        } catch (e: Exception) {
            // Any exception is logged and shows the banner with the Error state before onFailure
            // runs; isSaving is still reset afterwards.
            viewModel.lazyScope.value.logException(e)
            viewModel.formStateFlow.value = viewModel.formStateFlow.value.copy(
                isShowBannerEnabled = true,
                error = CreateConsignmentError.Error
            )
            onFailure()
        }
        viewModel.formStateFlow.value = viewModel.formStateFlow.value.copy(isSaving = false)
    }

    /**
     * Returns true when submission must stop, after writing the matching field or banner error
     * into the form state.
     */
    private fun checkRequiredFields(): Boolean {
        val form = viewModel.formStateFlow.value
        // Check outlet field
        if (form.outletsInput.selectedItem.isNullOrEmpty()) {
            viewModel.formStateFlow.value = form.copy(
                outletsInput = form.outletsInput.copy(error = FieldError.REQUIRED)
            )
            return true
        }
        // Check name field
        if (form.name.inputValue.isEmpty()) {
            viewModel.formStateFlow.value = form.copy(
                name = form.name.copy(error = FieldError.REQUIRED)
            )
            return true
        }
        // Check filter products
        form.filters.let { filters ->
            val error = when {
                // For example, a partial count with no filters gives NoPartCountFilter, while a
                // full count passes whatever the filters are.
                filters.isNotEmpty() -> CreateConsignmentError.Success // filters were specified
                form.isPartialCount -> CreateConsignmentError.NoPartCountFilter // no product selected
                else -> CreateConsignmentError.Success // filters are disabled
            }
            if (error != CreateConsignmentError.Success) {
                viewModel.formStateFlow.value = form.copy(
                    isShowBannerEnabled = true,
                    error = error
                )
                return true
            }
        }
        return false
    }
}
