/*
 * Holds one payment's amount together with its identifiers and its numeric payment type.
 */
package app.payment

import java.math.BigDecimal

/**
 * Data-class equality compares amount with BigDecimal.equals, which also compares scale, so
 * amounts of 1.0 and 1.00 make two payments unequal.
 */
data class Payment(
    val amount: BigDecimal,
    val paymentId: String,
    val retailerPaymentTypeId: String,
    val paymentTypeId: Int,
)
