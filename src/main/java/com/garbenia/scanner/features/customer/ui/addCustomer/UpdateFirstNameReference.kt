/*
 * Forwards a first-name edit to the view model's own updateFirstName, unlike its sibling delegates
 * that rewrite formState directly.
 */
package com.garbenia.scanner.features.customer.ui.addCustomer

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Delegate for [AddCustomerViewModel] handling the update customer first name.
 */
internal class UpdateFirstNameReference(private val viewModel: AddCustomerViewModel) :
    FunctionReferenceImpl(
        1, viewModel, AddCustomerViewModel::class.java, "updateFirstName",
        "updateFirstName(Ljava/lang/String;)V", 0,
    ),
    Function1<String, Any?> {

    override operator fun invoke(name: String) {
        // Nothing is trimmed or validated in this class.
        viewModel.updateFirstName(name)
    }
}
