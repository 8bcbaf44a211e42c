package com.garbenia.scanner.features.transfers.data.local

import converters.Converters
import java.math.BigDecimal
import java.util.Date

// The converter calls of the transfer queries, null passing through: created_at to a date, a
// stored quantity or price to a decimal (a price stored as empty text, as Converters writes a
// missing one, is none).
internal fun Converters.toDate(value: Long?): Date? = value?.let(::Date)
@JvmName("toBigDecimalNotNull")
internal fun Converters.toBigDecimal(value: String): BigDecimal = BigDecimal(value)
internal fun Converters.toBigDecimal(value: String?): BigDecimal? = value?.takeIf { it.isNotEmpty() }?.let(::BigDecimal)
