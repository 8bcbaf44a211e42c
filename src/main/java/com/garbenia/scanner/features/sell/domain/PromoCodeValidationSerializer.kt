/*
 * Reads and writes a promo code validation result as four named elements: two nullable ids, the
 * promo code string and a status. Decoding collects each element into a local plus an int mask of
 * the indices seen, then builds PromoCodeValidation from both. Writing goes entirely through its
 * write$Self.
 */
package com.garbenia.scanner.features.sell.domain

import com.garbenia.scanner.features.sell.domain.CalculatedSale.PromoCodeValidation
import com.garbenia.scanner.features.sell.domain.CalculatedSale.PromoCodeValidation.Status
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object PromoCodeValidationSerializer : GeneratedSerializer<PromoCodeValidation> {
    /**
     * All four elements are required. Index n is bit n of the decoding mask and slot n of
     * childSerializers, so the three must change together.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.CalculatedSale.PromoCodeValidation", this, 4).apply {
            addElement("promo_code_id", false)
            addElement("promotion_id", false)
            addElement("promo_code", false)
            addElement("status", false)
        }

    /**
     * Slots 0 and 1 accept null and slot 2 needs a non-null string. Slot 3 takes the status
     * serializer straight from PromoCodeValidation's lazy array.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        PromoCodeValidation.`$childSerializers`[3].value,
    )

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): PromoCodeValidation = decoder.decodeStructure(descriptor) {
        val lazys = PromoCodeValidation.`$childSerializers`
        // Bit n is set once element n has been read.
        var seenMask = 0
        var promoCodeId: String? = null
        var promotionId: String? = null
        var promoCode: String? = null
        var status: Status? = null
        // With sequential decoding all four elements arrive in index order, so the mask is set
        // straight to 15, binary 1111.
        if (decodeSequentially()) {
            // The two ids use nullable decodes, so an explicit null is stored as null.
            promoCodeId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), promoCodeId)
            promotionId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), promotionId)
            promoCode = decodeStringElement(descriptor, 2)
            status = decodeSerializableElement(descriptor, 3, lazys[3].value as DeserializationStrategy<Status>, status)
            seenMask = 15
        } else {
            // On the keyed path, elements come in any order until DECODE_DONE. One that never
            // appears leaves its local null and its bit clear. For example, an input with only
            // promo_code and status gives mask 4 | 8 = 12.
            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        promoCodeId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), promoCodeId)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        promotionId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), promotionId)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        promoCode = decodeStringElement(descriptor, 2)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        // The lazy status serializer is cast to a Status strategy without a check,
                        // which the suppression on deserialize covers.
                        status = decodeSerializableElement(descriptor, 3, lazys[3].value as DeserializationStrategy<Status>, status)
                        seenMask = seenMask or 8
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The mask records which elements were actually read, separately from which values are
        // null. A trailing null fills the last constructor parameter.
        PromoCodeValidation(seenMask, promoCodeId, promotionId, promoCode, status, null)
    }

    /**
     * write$Self receives this structure encoder and the same descriptor used for reading.
     */
    public override fun serialize(encoder: Encoder, `value`: PromoCodeValidation): Unit = encoder.encodeStructure(descriptor) {
        PromoCodeValidation.`write$Self`(`value`, this, descriptor)
    }
}
