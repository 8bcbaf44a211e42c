package com.mitenex.saleshistory.ui.details

import com.garbenia.scanner.core.shared.util.parseIsoDateTime
import java.text.DateFormat
import java.util.Date

// The dates of a sale's details (SalesHistoryDetailsResult): the API's ISO date-times, parsed and shown in the
// device's locale.

/** The ISO date-time this text holds, or null when it holds none. */
internal fun String?.parseIsoDate(): Date? = parseIsoDateTime(this)

/** The date and time of an ISO date-time value, or "-" when there is none or it does not parse. */
internal fun Any?.formatDateOrDash(): String =
    this?.toString().parseIsoDate()?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) } ?: "-"
