/*
 * Wraps the view model's error dismissal as a no-argument function object whose reference metadata
 * names onDismissError; calling it clears submitError.
 */
package com.garbenia.scanner.features.customer.ui.addCustomer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Delegate for [AddCustomerViewModel] to clear the error state.
 */
internal class OnDismissErrorReference(private val viewModel: AddCustomerViewModel) :
    FunctionReferenceImpl(
        0, viewModel, AddCustomerViewModel::class.java, "onDismissError",
        "onDismissError()V", 0,
    ),
    Function0<Any?> {

    override operator fun invoke() {
        // The reset is launched in viewModelScope, so submitError is cleared asynchronously rather
        // than before invoke returns.
        viewModel.viewModelScope.launch {
            viewModel.submitError.value = null
        }
    }
}
