/*
 * Writes each last-name edit into formState as a fresh input, after applying trimmed() to the rest
 * of the state.
 */
package com.garbenia.scanner.features.customer.ui.addCustomer

import com.garbenia.scanner.core.shared.util.StringInput
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Delegate for [AddCustomerViewModel] to update the last name.
 */
internal class UpdateLastNameReference(private val viewModel: AddCustomerViewModel) :
    FunctionReferenceImpl(
        1, viewModel, AddCustomerViewModel::class.java, "updateLastName",
        "updateLastName(Ljava/lang/String;)V", 0,
    ),
    Function1<String, Any?> {

    override operator fun invoke(name: String) {
        // The new StringInput takes only the text, so an earlier error such as Required is not
        // carried over.
        viewModel.formState.update {
            it.trimmed().copy(
                lastName = StringInput(name),
            )
        }
    }
}
