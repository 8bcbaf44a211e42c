/*
 * Converts a SellingRoute.RegisterSelection to and from any kotlinx.serialization format as a
 * one-element structure. Its only element, entry at index 0, is handled by the serializer that the
 * reified lookup serializer<RegisterSelectionEntry>() resolves. Every instance shares the
 * companion's descriptor. deserialize reads entry either sequentially or through the index loop,
 * tracks it in a one-bit mask, closes the structure and then requires that entry was seen.
 * serialize looks up the entry serializer again on each call and writes the single element.
 */
package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
class RegisterSelectionSerializer : KSerializer<SellingRoute.RegisterSelection> {

    companion object {
        @JvmField
        val instance = RegisterSelectionSerializer()
        /**
         * This needs instance to be initialized first, and its element descriptor comes from the
         * same looked-up entry serializer that childSerializers returns.
         */
        private val ownDescriptor =
            buildClassSerialDescriptor("com.garbenia.scanner.core.navigation.parameters.SellingRoute.RegisterSelection") {
                element("entry", instance.childSerializers()[0].descriptor, isOptional = false)
            }
    }

    override val descriptor: SerialDescriptor
        get() = ownDescriptor

    fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(serializer<RegisterSelectionEntry>())
    }

    /**
     * The suppression covers the casts below, which turn the wrapped KSerializer into a typed
     * DeserializationStrategy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SellingRoute.RegisterSelection {
        var entry: RegisterSelectionEntry? = null
        // Bit mask of the fields that were read
        var seenFields = 0

        decoder.let { rootDecoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootDecoder.beginStructure(serialDescriptor)
            // lazyOf wraps a serializer that is already resolved, so the lookup runs once per
            // deserialize call, before either path, and both paths share it.
            val entrySerializers = arrayOf(lazyOf(serializer<RegisterSelectionEntry>()))

            // A sequential decoder supplies the single element directly, so entry is read with no
            // previous value and the mask is set to 1.
            if (beginStructure.decodeSequentially()) {
                entry = beginStructure.decodeSerializableElement(
                    serialDescriptor,
                    0,
                    entrySerializers[0].value as DeserializationStrategy<RegisterSelectionEntry>,
                    null
                )
                seenFields = 1
            } else {
                var reading = true
                while (reading) {
                    var decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
                    when (decodeElementIndex) {
                        -1 -> reading = false
                        0 -> {
                            // The previous entry is passed back in, so a repeated element is
                            // decoded with the earlier value.
                            entry = beginStructure.decodeSerializableElement(
                                serialDescriptor,
                                0,
                                entrySerializers[0].value as DeserializationStrategy<RegisterSelectionEntry>,
                                entry
                            )
                            seenFields = 1
                        }

                        else -> throw SerializationException("Unknown element index $decodeElementIndex")
                    }
                }
            }
            beginStructure.endStructure(serialDescriptor)
        }
        // The mask is 1 only after index 0 has been decoded. With an empty structure it stays 0
        // and entry is reported missing.
        if (seenFields and 1 == 0) throw MissingFieldException("entry", ownDescriptor.serialName)
        return SellingRoute.RegisterSelection(entry!!)
    }

    override fun serialize(encoder: Encoder, value: SellingRoute.RegisterSelection) {
        encoder.let { rootEncoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootEncoder.beginStructure(serialDescriptor)
            // Resolves the entry serializer again with the same reified lookup, so both directions
            // use the same type's serializer.
            beginStructure.encodeSerializableElement(serialDescriptor, 0, serializer<RegisterSelectionEntry>(), value.entry)
            beginStructure.endStructure(serialDescriptor)
        }
    }
}
