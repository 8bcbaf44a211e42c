/*
 * Sealed set of payment failures, so a `when` over PaymentException can cover every case.
 */
package com.garbenia.scanner.features.payments.domain

sealed class PaymentException : Exception() {
    class FailedToCreatePaymentIntent : PaymentException()
    class FailedToCapturePayment : PaymentException()
    class MissingPaymentType : PaymentException()
}
