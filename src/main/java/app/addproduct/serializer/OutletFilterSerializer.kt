/*
 * Converts OutletFilter by hand as a two-element structure, id and name, both strings handled by
 * SerializerHolder. Serialize always writes both elements in index order. Deserialize reads them
 * sequentially or by index, keeps a two-bit mask, and after endStructure rejects the input if
 * either element is missing. SalesHistoryFilterParamsSerializer wraps this object as nullable for
 * its outlet element.
 */
package app.addproduct.serializer

import app.serial.UrlEncodedStringSerializer as SerializerHolder
import com.garbenia.scanner.core.navigation.parameters.OutletFilter
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
object OutletFilterSerializer: KSerializer<OutletFilter> {
	/**
	 * Indices 0 and 1 come from this element order and are shared by serialize and deserialize.
	 */
	override val descriptor : SerialDescriptor  = buildClassSerialDescriptor(
		"com.garbenia.scanner.core.navigation.parameters.OutletFilter"
	) {
		element("id", SerializerHolder.descriptor, isOptional = false)
		element("name", SerializerHolder.descriptor, isOptional = false)
	}

	fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			SerializerHolder,
			SerializerHolder
		)
	}

	override fun serialize(encoder: Encoder, value: OutletFilter) {
		val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
		// Both elements are written every time, in index order.
		compositeEncoder.encodeSerializableElement(descriptor, 0, SerializerHolder, value.id)
		compositeEncoder.encodeSerializableElement(descriptor, 1, SerializerHolder, value.name)
		compositeEncoder.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): OutletFilter {
		val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		var id: String? = null
		var name: String? = null
		// bit mask of the elements that were read
		var seenBits: Int = 0x0
		// Both elements are read in order, so the mask is set to 3 (binary 11) directly.
		if (compositeDecoder.decodeSequentially()) {
			id = compositeDecoder.decodeSerializableElement(descriptor, 0, SerializerHolder, null)
			name = compositeDecoder.decodeSerializableElement(descriptor, 1, SerializerHolder, null)
			seenBits = 3
		} else {
			var stillReading = true
			while (stillReading) {
				// Any index other than DECODE_DONE, 0 or 1 aborts with SerializationException
				// rather than being skipped.
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> stillReading = false
					0 -> {
						id = compositeDecoder.decodeSerializableElement(descriptor, 0, SerializerHolder, id)
						seenBits = seenBits or 0x1
					}

					1 -> {
						name = compositeDecoder.decodeSerializableElement(descriptor, 1, SerializerHolder, name)
						seenBits = seenBits or 0x2
					}

					else -> throw SerializationException("An unknown field for index $index")
				}
			}
		}
		compositeDecoder.endStructure(descriptor)
		// Both fields are required: the mask names the ones that were not read.
		if (seenBits and 3 != 3) {
			// A name is kept only if its bit is clear, so a mask of 2 gives just id and a mask of
			// 0 gives id and name.
			throw MissingFieldException(listOfNotNull("id".takeIf { seenBits and 1 == 0 }, "name".takeIf { seenBits and 2 == 0 }), descriptor.serialName)
		}
		// Both assertions are covered by the mask check above.
		return OutletFilter(id!!, name!!)
	}
}
