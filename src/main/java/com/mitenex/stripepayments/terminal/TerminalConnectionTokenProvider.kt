/*
 * Supplies connection tokens to the Stripe Terminal SDK by passing each request to the provider
 * held in TerminalInitializer, with the SDK callback wrapped in OpenRegisterRepository.
 */
package com.mitenex.stripepayments.terminal

import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import register.OpenRegisterRepository

class TerminalConnectionTokenProvider(
    private val terminalInitializer: TerminalInitializer
) : ConnectionTokenProvider {

    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        terminalInitializer.lightspeedConnectionTokenProvider.fetchConnectionToken(
            OpenRegisterRepository(
                callback
            )
        )
    }
}
