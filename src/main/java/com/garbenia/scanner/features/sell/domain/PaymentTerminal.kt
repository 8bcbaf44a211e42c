/*
 * Holds a payment terminal's nullable serial number and model and serializes them through
 * PaymentTerminalSerializer. The internal constructor calls checkSeenFields before building the
 * value and is the read side; write$Self is the write side.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields

@Serializable(with = PaymentTerminalSerializer::class)
data class PaymentTerminal(
    val serialNumber: String?,
    val model: String?,
) {
    /** What PaymentTerminalSerializer read: both keys are required, each may be null. */
    internal constructor(seen: Int, serialNumber: String?, model: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
        this(serialNumber.also { checkSeenFields(seen, 3, PaymentTerminalSerializer.descriptor) }, model)

    companion object {
        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: PaymentTerminal, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Element indices must match the descriptor's order, and nullable encoding accepts
            // null for either field.
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.serialNumber)
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.model)
        }
    }
}
