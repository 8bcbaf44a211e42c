/*
 * Stores each email edit in formState with an error recomputed on every call, which
 * SubmitCustomerAction later reads to decide whether the form may be submitted.
 */
package com.garbenia.scanner.features.customer.ui.addCustomer

import com.garbenia.scanner.core.shared.util.InvalidEmailError
import com.garbenia.scanner.core.shared.util.StringInput
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl
import validation.EmailValidation

/**
 * Delegate for [AddCustomerViewModel] handling the update customer email.
 */
internal class UpdateEmailReference(private val viewModel: AddCustomerViewModel) :
    FunctionReferenceImpl(
        1, viewModel, AddCustomerViewModel::class.java, "updateEmail",
        "updateEmail(Ljava/lang/String;)V", 0,
    ),
    Function1<String, Any?> {

    override operator fun invoke(email: String) {
        viewModel.formState.update {
            // The rest of the state goes through trimmed() first, while the email itself is stored
            // exactly as typed.
            it.trimmed().copy(
                email = StringInput(
                    inputValue = email,
                    // An empty email is allowed; only a non-empty invalid one is flagged.
                    error = if (!EmailValidation.pattern.matcher(email)
                            .matches() && email.isNotEmpty()
                    ) {
                        // matches() requires the whole string to fit the pattern, not just part of
                        // it.
                        InvalidEmailError
                    } else {
                        null
                    },
                ),
            )
        }
    }
}
