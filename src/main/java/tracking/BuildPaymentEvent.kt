package tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import com.garbenia.scanner.features.sell.analytics.PaymentCompleteStatus
import java.math.BigDecimal

/**
 * The "Payment completed" event of a sale's card payment: its sale, payment, payment type, amount and outcome, and
 * the error when there is one (left out otherwise).
 */
fun buildPaymentEvent(
    saleId: String,
    errorMessage: String?,
    status: PaymentCompleteStatus,
    total: BigDecimal,
    paymentId: String,
    paymentType: String,
): AnalyticsEvent {
    val properties = mutableMapOf<String, Any?>(
        "sale_id" to saleId,
        "payment_id" to paymentId,
        "payment_type_id" to paymentType,
        "amount" to total.toString(),
        "status" to status.value,
    )
    if (errorMessage != null) {
        properties["error"] = errorMessage
    }
    return AnalyticsEvent("completed", "Payment", properties, AnalyticsSource.APP)
}
