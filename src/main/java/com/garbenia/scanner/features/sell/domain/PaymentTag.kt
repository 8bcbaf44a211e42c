/*
 * Models one key and value pair whose parts may each be null, together with the decoding
 * constructor and write$Self that PaymentTagSerializer uses. The mask 3 passed to checkSeenFields
 * has bits 0 and 1 set, one for each element.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields

@Serializable(with = PaymentTagSerializer::class)
data class PaymentTag(
    val key: String?,
    val value: String?
) {
    /** What PaymentTagSerializer read: both keys are required, each may be null. */
    internal constructor(seen: Int, key: String?, value: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
        this(key.also { checkSeenFields(seen, 3, PaymentTagSerializer.descriptor) }, value)

    companion object {
        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: PaymentTag, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Both elements use the nullable form because key and value may be null; index 0 is
            // key and index 1 is value, matching the constructor order.
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.key)
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.value)
        }
    }
}
