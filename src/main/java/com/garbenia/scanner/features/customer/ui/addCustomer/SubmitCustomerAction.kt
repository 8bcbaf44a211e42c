/*
 * Submits the add-customer form as a no-argument function: in viewModelScope it reads one
 * formState snapshot, marks all three text fields Required if all are empty, and otherwise passes
 * the snapshot and onSuccess to submitCustomer unless the email has an error.
 */
package com.garbenia.scanner.features.customer.ui.addCustomer

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.FieldError
import kotlinx.coroutines.launch

internal class SubmitCustomerAction(private val viewModel: AddCustomerViewModel, private val onSuccess: () -> Unit) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            // Edits made after this read are not part of this submission.
            val state = viewModel.formState.value

            val first = state.firstName
            val last  = state.lastName
            val email = state.email

            // The form is only rejected as incomplete when every field is empty.
            val allFieldsEmpty = first.inputValue.isEmpty() &&
                    last.inputValue.isEmpty()  &&
                    email.inputValue.isEmpty()

            if (allFieldsEmpty) {
                viewModel.formState.value = state.copy(
                    firstName = first.copy(error = FieldError.Required),
                    lastName  = last.copy(error  = FieldError.Required),
                    email     = email.copy(error = FieldError.Required),
                )
                return@launch
            }

            // Only the email error is checked; first name "Ann" with empty last name and email is
            // submitted.
            val hasValidationError = email.error != null
            if (!hasValidationError) {
                viewModel.isSubmitting.value = true
                viewModel.submitCustomer(state, onSuccess)
            }
        }
    }
}
