/*
 * Pairs a name with a sealed FieldValue and serializes through CustomFieldSerializer. The internal
 * constructor builds an instance from decoded fields, and writeSelf writes name as element 0 and
 * fieldValue as element 1.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields

@Serializable(with = CustomFieldSerializer::class)
data class CustomField(
    val name: String,
    val fieldValue: FieldValue
) {
    /** What CustomFieldSerializer read: both keys are required. */
    internal constructor(seen: Int, name: String?, fieldValue: FieldValue?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
        this(name.also { checkSeenFields(seen, 3, CustomFieldSerializer.descriptor) }!!, fieldValue!!)

    companion object {
        /** Writes the fields of [self] in element order. */
        fun writeSelf(self: CustomField, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.name)
            // fieldValue goes through the sealed-class serializer, so each concrete subclass is
            // written with its own serializer.
            output.encodeSerializableElement(serialDesc, 1, FieldValue.serializer(), self.fieldValue)
        }
    }


    @Serializable
    sealed class FieldValue
}
