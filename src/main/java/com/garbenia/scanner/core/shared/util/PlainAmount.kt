package com.garbenia.scanner.core.shared.util

import java.math.BigDecimal

/** The amount as a plain string (BigDecimal.toPlainAmount), as the receive rows compare counts. */
fun toPlainAmount(value: BigDecimal): String = value.toPlainAmount()
