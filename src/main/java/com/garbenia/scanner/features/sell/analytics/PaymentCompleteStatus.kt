package com.garbenia.scanner.features.sell.analytics

/** The outcome of a payment, as the "status" parameter of the payment completed event. */
enum class PaymentCompleteStatus(val value: String) {
    APPROVED("approved"),
    CANCELED("canceled"),
    DECLINED("declined"),
}
