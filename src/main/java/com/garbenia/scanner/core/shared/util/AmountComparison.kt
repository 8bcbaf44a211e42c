package com.garbenia.scanner.core.shared.util

import java.math.BigDecimal

/** Same amount whatever the scale (1.0 and 1.00 match); two nulls match, one null does not. */
fun BigDecimal?.isSameAmount(other: BigDecimal?): Boolean =
    if (this == null || other == null) this == other else this.compareTo(other) == 0

// roundToCents stands in VendUtilsKt.kt.
