/*
 * Groups an optional agenda, action string and item, built by ServiceFieldsSerializer through the
 * internal constructor and written by write$Self, which nests the agenda and item serializers
 * inside this object.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.builtins.serializer
import sale.serial.checkSeenFields
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable

/**
 * Mask 7 covers bits 0 to 2, so every key must be read, yet no value is asserted non-null: a key
 * present with a null value leaves that field null.
 */
@Serializable(with = ServiceFieldsSerializer::class)
data class ServiceFields(
    val agenda: ServiceAgendaData?,
    val action: String?,
    val item: ServiceItemData?
) {
    /** What ServiceFieldsSerializer read: [seen] has a bit per element read; all three are required. */
    internal constructor(seen: Int, agenda: ServiceAgendaData?, action: String?, item: ServiceItemData?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
        this(agenda.also { checkSeenFields(seen, 7, ServiceFieldsSerializer.descriptor) }, action, item)

    companion object {
        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: ServiceFields, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeNullableSerializableElement(serialDesc, 0, ServiceAgendaDataSerializer, self.agenda)
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.action)
            output.encodeNullableSerializableElement(serialDesc, 2, ServiceItemDataSerializer, self.item)
        }
    }
}
