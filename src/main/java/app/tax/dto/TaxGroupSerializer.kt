/*
 * Converts TaxGroup to and from the structured form of kotlinx.serialization, with five required
 * elements: id, name, rates, is_default and display_name. The descriptor fixes the element names
 * and indices 0 to 4, and childSerializers, deserialize and serialize all address elements by
 * those indices, so they must change together. Decoding fills local variables, marks each element
 * read in a bit mask, and builds the TaxGroup only when all five bits are set. The rates list is
 * read and written through TaxRateSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tax.dto

import com.garbenia.scanner.features.tax.data.model.TaxGroup
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer

/** The rates list serializer at index 2, as the plugin's child-serializer table holds it. */
private val taxGroupChildSerializers: Array<Lazy<KSerializer<*>?>> =
    arrayOf(lazyOf(null), lazyOf(null), lazy { ListSerializer(TaxRateSerializer) }, lazyOf(null), lazyOf(null))

/**
 * childSerializers must list one serializer per element in descriptor order.
 */
@OptIn(InternalSerializationApi::class)
object TaxGroupSerializer : GeneratedSerializer<TaxGroup> {
    // The order of addElement calls defines indices 0 to 4. false marks each element as not
    // optional, so decoding demands all of them, and the 5 passed in must equal the number of
    // elements.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.tax.data.model.TaxGroup", this, 5).apply { addElement("id", false)
        addElement("name", false)
        addElement("rates", false)
        addElement("is_default", false)
        addElement("display_name", false)
    }

    // Index 2 is read from the lazy table, which builds the list serializer on first access. The
    // !! holds because that slot's lazy value is never null.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, taxGroupChildSerializers[2].value!!, BooleanSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): TaxGroup {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = taxGroupChildSerializers
        var id: String? = null
        var name: String? = null
        var rates: List<*>? = null
        // The primitive default false cannot show whether is_default was read; bit value 8 of
        // seenFields tracks that.
        var isDefault = false
        var displayName: String? = null
        // bit mask of the fields that were read
        var seenFields = 0

        // When the format decodes sequentially, all elements arrive once in descriptor order, so
        // the mask is set straight to 31 (binary 11111, all five bits).
        if(compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            name = compositeDecoder.decodeStringElement(descriptor, 1)
            // null is passed as the previous value here. The loop below passes rates instead, so a
            // repeated rates element is decoded with the earlier list as its previous value.
            rates = compositeDecoder.decodeSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<List<*>?>, null)
            isDefault = compositeDecoder.decodeBooleanElement(descriptor, 3)
            displayName = compositeDecoder.decodeStringElement(descriptor, 4)
            seenFields = 31
        }
        else {
            var flag = true
            while(flag) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Indices 0 to 4 follow the
                // descriptor, and any other index throws UnknownFieldException.
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when(elementIndex) {
                    -1 -> flag = false
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        name = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        rates = compositeDecoder.decodeSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<List<*>?>, rates)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        isDefault = compositeDecoder.decodeBooleanElement(descriptor, 3)
                        seenFields = seenFields or 8
                    }
                    4 -> {
                        displayName = compositeDecoder.decodeStringElement(descriptor, 4)
                        // 0x10 is 16, the bit for display_name. A field repeated in the input
                        // overwrites its local and sets the same bit again.
                        seenFields = seenFields or 0x10
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }

        // The structure is closed first; a missing field is reported only after endStructure
        // returns.
        compositeDecoder.endStructure(descriptor)

        // Any clear bit among the low five means a field is missing. For example, a mask of 27
        // (11011) lacks bit value 4, so rates is reported.
        if ((seenFields and 31) != 31) throwMissingFieldException(seenFields, 31, descriptor)
        // The element type of the list is not checked at runtime; when decoded here, its items
        // come from TaxRateSerializer.
        @Suppress("UNCHECKED_CAST")
        return TaxGroup(id as String, name as String, rates as List<com.garbenia.scanner.features.tax.data.model.TaxRate>, isDefault, displayName as String)
    }

    // Writes all five elements in index order, including is_default when false, so the output
    // always holds every required field.
    override fun serialize(encoder: Encoder, value: TaxGroup) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.name)
        // Builds a new list serializer on each call instead of reading the lazy table; both wrap
        // TaxRateSerializer.
        compositeEncoder.encodeSerializableElement(descriptor, 2, ListSerializer(TaxRateSerializer), value.rates)
        compositeEncoder.encodeBooleanElement(descriptor, 3, value.isDefault)
        compositeEncoder.encodeStringElement(descriptor, 4, value.displayName)
        compositeEncoder.endStructure(descriptor)
    }
}
