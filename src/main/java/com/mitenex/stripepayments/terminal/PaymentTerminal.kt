package com.mitenex.stripepayments.terminal

import paymentresult.PaymentResult

/** The device's card terminal as the sell flow uses it; StripeTerminalWrapper is the one the app builds. */
interface PaymentTerminal {
    suspend fun disconnectReaderIfExists()
    suspend fun discoverAndConnectReader(location: TapToPayLocation)
    suspend fun retrievePaymentIntentAndPay(paymentIntentId: String, secret: String): PaymentResult
}

/** The name the app's graph provides the terminal under. */
typealias StripeTerminal = PaymentTerminal
