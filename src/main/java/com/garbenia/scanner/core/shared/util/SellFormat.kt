package com.garbenia.scanner.core.shared.util

import java.math.BigDecimal

/** A rate kept as a fraction times this gives its percentage. */
val BIG_DECIMAL_PERCENTAGE: BigDecimal = BigDecimal(100)

/** The number without trailing zeros, for example 12.5 for a rate of 0.125 × 100. */
fun BigDecimal.format(): String = formatDecimal(this)

/** An amount in this currency symbol; no amount shows as zero. */
fun String.formatMoney(amount: BigDecimal?): String = (amount ?: BigDecimal.ZERO).formatCurrency(this)

/** Equal in value whatever the scale: 1.0 is equal to 1.00. */
fun BigDecimal.isEqualTo(other: BigDecimal): Boolean = compareTo(other) == 0

/** A quantity without trailing zeros, for example 2 for 2.000 and 1.5 for 1.50. */
fun BigDecimal.formatQuantity(): String = formatDecimal(this)
