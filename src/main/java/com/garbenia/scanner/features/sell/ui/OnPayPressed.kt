/*
 * Runs checkout for the current sale by charging its calculated total through the payments
 * processor. On success it builds a closed sale, submits it and logs the payment. It then
 * navigates if the upload succeeds, or stores the sale and schedules a retry if the upload fails.
 * Cancellation and payment errors are only logged. Every branch ends by setting paymentEnabled to
 * false.
 */
package com.garbenia.scanner.features.sell.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import com.garbenia.scanner.core.shared.util.HUNDRED
import com.garbenia.scanner.core.shared.util.roundToCents
import com.garbenia.scanner.features.sell.analytics.PaymentCompleteStatus
import com.garbenia.scanner.features.sell.domain.SubmittableSale
import com.garbenia.scanner.features.sell.remote.SubmitSaleFailure
import com.garbenia.scanner.features.sell.remote.SubmitSaleSuccess
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.flow.update
import payment.result.PaymentCanceled
import payment.result.PaymentError
import payment.result.PaymentErrorType
import payment.result.PaymentSuccess
import payment.result.StripeTerminalError
import payment.result.UnexpectedError
import app.payment.Payment
import tracking.buildPaymentEvent

internal suspend fun SellViewModel.onPayPressed() {
    val logContext = AnalyticsSource.DEFAULT

    // error() throws IllegalStateException, so pressing pay with no loaded sale aborts before any
    // payment is attempted.
    val sale = saleState.value ?: error("Expected a sale once pay button is clicked since sale is only nullable for loading")
    // The calculated totals are required both for the charge amount and for every payment
    // analytics event below.
    val calculatedSale = sale.calculatedSale ?: error("Expected a calculated sale since the calculation must be finished to enable the payment button")
    // The charge is the tax-inclusive total rounded to cents and multiplied by HUNDRED, so 12.35
    // becomes 1235 when HUNDRED is 100. A new random UUID string is generated for each call and
    // passed with the amount.
    val paymentResult = paymentsProcessor.processPayment(
        calculatedSale.totals.totalIncludingTax.roundToCents().multiply(HUNDRED),
        UUID.randomUUID().toString()
    )

    // Only PaymentSuccess submits the sale; cancellation and errors log an event and leave the
    // sale unchanged.
    when (paymentResult) {
        is PaymentSuccess -> {
            // customerId stays null when no customer is attached to the sale.
            val customer = sale.customer
            // The sale is submitted as CLOSED only after payment succeeded. Missing totals become
            // zero and a missing note becomes an empty string. For each line item, overridePrice
            // wins over originalPrice (priceSet marks it) and discount is zero when absent. taxId is
            // always 0 and tax zero. paymentTypeId is always 0.
            val submittableSale = SubmittableSale(
                id = sale.id,
                status = SubmittableSale.SubmittableSaleStatus.CLOSED,
                customerId = customer?.id,
                registerId = sale.registerId,
                userId = sale.userId,
                totalTax = sale.calculatedSale?.totals?.tax ?: BigDecimal.ZERO,
                totalPrice = sale.calculatedSale?.totals?.amount ?: BigDecimal.ZERO,
                note = sale.note ?: "",
                registerSaleProducts = sale.lineItems.map { item ->
                    SubmittableSale.RegisterSaleProduct(
                        id = item.id,
                        productId = item.productId,
                        price = item.overridePrice ?: item.originalPrice,
                        taxId = 0.toString(),
                        priceSet = if (item.overridePrice != null) 1 else 0,
                        discount = item.discount ?: BigDecimal.ZERO,
                        tax = BigDecimal.ZERO,
                        quantity = item.quantity
                    )
                },
                registerSalePayments = sale.payments.map { payment ->
                    SubmittableSale.RegisterSalePayment(
                        id = payment.id,
                        registerId = sale.registerId,
                        paymentTypeId = 0,
                        retailerPaymentTypeId = payment.retailerPaymentTypeId,
                        amount = payment.amount,
                        currency = payment.currency,
                        paymentData = null,
                        source = payment.source,
                        sourceId = null
                    )
                },
                adjustments = sale.adjustments.map {
                    // Enum fields are sent by name; a null targetMethod or name becomes an empty
                    // string.
                    SubmittableSale.Adjustments(
                        targetType = it.targetType.name,
                        valueType = it.valueType.name,
                        targetMethod = it.targetMethod?.name ?: "",
                        sourceId = it.sourceId,
                        value = it.value,
                        type = it.type.name,
                        name = it.name ?: ""
                    )
                }
            )

            // Submission happens before the approval event is logged, but that event is logged
            // whatever the upload result, since the payment was captured either way.
            val submitSaleResult = submitSaleRepository.submitSale(submittableSale)

            // paymentId and paymentType come from the captured payment, not from sale.payments.
            vendAnalytics.logEvent(
                buildPaymentEvent(
                    saleId = sale.id,
                    errorMessage = null,
                    status = PaymentCompleteStatus.APPROVED,
                    total = calculatedSale.totals.totalIncludingTax,
                    paymentId = paymentResult.capturedPayment.id,
                    paymentType = paymentResult.capturedPayment.paymentTypeId.toString()
                )
            )

            // Only a successful upload emits a navigation event; the failure branch emits none.
            when (submitSaleResult) {
                is SubmitSaleSuccess -> selectedSale.emit(SaleCompletedNavEvent)

                is SubmitSaleFailure -> {
                    // The repository's failure message is logged with the sale id before the sale
                    // is stored.
                    vendAnalytics.logEvent(
                        AnalyticsEvent(
                            name = "sale_upload_failed",
                            screenName = "Cart",
                            params = mapOf(
                                "sale_id" to sale.id,
                                "error" to submitSaleResult.message
                            ),
                            source = logContext
                        )
                    )
                    // The exact SubmittableSale built above, already marked CLOSED, is kept for a
                    // later retry.
                    erroredSalesRepository.insertErroredSale(submittableSale)
                    // Scheduling comes after the insert has returned, so the stored sale exists
                    // when the upload is scheduled.
                    erroredSaleUploadManager.scheduleErroredSaleUpload()

                    // has_customer_id is true only for a non-null, non-empty customerId;
                    // sale_status is the local sale's status, not the CLOSED status that was sent.
                    vendAnalytics.logEvent(
                        AnalyticsEvent(
                            name = "add_to_erroredSale",
                            screenName = "ErroredSale",
                            params = mapOf(
                                "sale_id" to submittableSale.id,
                                "sale_date" to sale.saleDate.toString(),
                                "has_customer_id" to (!submittableSale.customerId.isNullOrEmpty()).toString(),
                                "sale_status" to sale.status.toString(),
                                "payments" to submittableSale.registerSalePayments
                                    .map {
                                        // Each submitted payment is copied into a Payment and then
                                        // into a map of strings, and the toString() of the
                                        // resulting list becomes the single payments parameter.
                                        Payment(
                                            amount = it.amount,
                                            paymentId = it.id,
                                            retailerPaymentTypeId = it.retailerPaymentTypeId,
                                            paymentTypeId = it.paymentTypeId
                                        )
                                    }
                                    .map {
                                        mapOf(
                                            "amount" to it.amount.toString(),
                                            "payment_id" to it.paymentId,
                                            "retailer_payment_type_id" to it.retailerPaymentTypeId,
                                            "payment_type_id" to it.paymentTypeId.toString()
                                        )
                                    }
                                    .toString()
                            ),
                            source = logContext
                        )
                    )
                }
            }
        }

        is PaymentCanceled -> {
            // Cancellation logs CANCELED with an empty error, payment id and payment type; nothing
            // is submitted.
            vendAnalytics.logEvent(
                buildPaymentEvent(
                    saleId = sale.id,
                    errorMessage = "",
                    status = PaymentCompleteStatus.CANCELED,
                    total = calculatedSale.totals.totalIncludingTax,
                    paymentId = "",
                    paymentType = ""
                )
            )
        }

        is PaymentError -> {
            // Builds the error string: fixed codes for the three PaymentErrorType values, the
            // terminal's message, or the exception message with unexpected_error as the fallback.
            val analyticsError = when (paymentResult) {
                PaymentErrorType.FAILED_TO_CAPTURE_PAYMENT -> "failed_to_capture_payment"
                PaymentErrorType.FAILED_TO_CREATE_PAYMENT_INTENT -> "failed_to_create_payment_intent"
                PaymentErrorType.MISSING_PAYMENT_TYPE -> "missing_payment_type"
                is StripeTerminalError -> paymentResult.message
                is UnexpectedError -> paymentResult.exception.message
                    ?: "unexpected_error"
            }
            // Logged as a failed event on the Payment screen with the sale id; the sale itself is
            // not touched.
            vendAnalytics.logEvent(
                AnalyticsEvent(
                    name = "failed",
                    screenName = "Payment",
                    params = mapOf(
                        "sale_id" to sale.id,
                        "error" to analyticsError
                    ),
                    source = logContext
                )
            )
        }
    }

    // Reached after every branch, including a failed upload, so the payment flag always ends
    // false.
    paymentEnabled.update { false }
}
