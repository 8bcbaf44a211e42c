package com.garbenia.scanner.core.shared.util

import java.math.BigDecimal
import java.util.Date

/** A quantity as the screens print it: plain digits, no exponent. */
fun formatQuantity(quantity: BigDecimal): String = quantity.toPlainAmount()

/** A backend date (ISO with offset, else UTC), or null when it does not parse. */
fun parseDate(text: String?): Date? =
    runCatching { parseIsoDateTime(text) }.getOrNull() ?: runCatching { parseUtcDate(text) }.getOrNull()

/** The date as the screens show a day. */
fun Date.toDisplayDate(): String = formatDate()

/** How long ago this was, as the screens show it ("5 minutes ago"). */
fun Date.toRelativeDisplayTimeAgo(): String = formatRelativeTime()
