/*
 * Pairs an Instant with a count of minutes scheduled, built by ServiceAgendaDataSerializer through
 * the internal constructor after a mask check and written by write$Self with InstantSerializer for
 * the date.
 */
package com.garbenia.scanner.features.sell.domain

import sale.serial.checkSeenFields
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import java.time.Instant
import kotlinx.serialization.Serializable
import app.serial.InstantSerializer

/**
 * Mask 3 sets bits 0 and 1, for date and minutesScheduled; only date takes !!, since
 * minutesScheduled arrives as a non-null Int.
 */
@Serializable(with = ServiceAgendaDataSerializer::class)
data class ServiceAgendaData(
    @Serializable(InstantSerializer::class)
    val date: Instant,
    val minutesScheduled: Int
) {
    /** What ServiceAgendaDataSerializer read: [seen] has a bit per element read; both are required. */
    internal constructor(seen: Int, date: Instant?, minutesScheduled: Int, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
        this(date.also { checkSeenFields(seen, 3, ServiceAgendaDataSerializer.descriptor) }!!, minutesScheduled)

    companion object {
        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: ServiceAgendaData, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, InstantSerializer, self.date)
            output.encodeIntElement(serialDesc, 1, self.minutesScheduled)
        }
    }
}
