/*
 * Writes each mobile edit into formState as a fresh input, leaving every other field untouched.
 */
package com.garbenia.scanner.features.customer.ui.addCustomer

import com.garbenia.scanner.core.shared.util.StringInput
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Delegate for [AddCustomerViewModel] to update the mobile.
 */
internal class UpdateMobileReference(private val viewModel: AddCustomerViewModel) :
    FunctionReferenceImpl(
        1, viewModel, AddCustomerViewModel::class.java, "updateMobile",
        "updateMobile(Ljava/lang/String;)V", 0,
    ),
    Function1<String, Any?> {

    override operator fun invoke(mobile: String) {
        // Unlike the email and last-name delegates, trimmed() is not applied here, and the
        // previous mobile error gives way to the constructor's default.
        viewModel.formState.update { state ->
            state.copy(mobile = StringInput(mobile))
        }
    }
}
