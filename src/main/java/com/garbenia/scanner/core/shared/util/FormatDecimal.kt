package com.garbenia.scanner.core.shared.util

import java.math.BigDecimal

/** A decimal as plain text without trailing zeros: 2.50 gives "2.5", 0 gives "0". */
fun formatDecimal(value: BigDecimal): String = value.stripTrailingZeros().toPlainString()
