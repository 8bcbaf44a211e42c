/*
 * Flips the promotional opt-in flag in formState through a function object whose reference
 * metadata names togglePromoOptIn.
 */
package com.garbenia.scanner.features.customer.ui.addCustomer

import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Delegate for [AddCustomerViewModel] to toggle the promo opt-in.
 */
internal class TogglePromoOptInReference(private val viewModel: AddCustomerViewModel) :
    FunctionReferenceImpl(
        0, viewModel, AddCustomerViewModel::class.java, "togglePromoOptIn",
        "togglePromoOptIn()V", 0,
    ),
    Function0<Any?> {

    override operator fun invoke() {
        // update applies the flip to the latest state atomically, so two calls restore the
        // original value.
        viewModel.formState.update { state ->
            state.copy(promotionalOptIn = !state.promotionalOptIn)
        }
    }
}
