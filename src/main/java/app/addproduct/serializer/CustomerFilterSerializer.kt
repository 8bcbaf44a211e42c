/*
 * Converts CustomerFilter by hand as a three-element structure of strings, id, displayValue and
 * contact, each handled by SerializerHolder. The descriptor fixes their names and indices 0 to 2,
 * and serialize writes them in that order. Deserialize reads them either sequentially or index by
 * index while a three-bit mask tracks which ones arrived, then rejects the input if any is
 * missing. SalesHistoryFilterParamsSerializer wraps this object as nullable for its customer
 * element.
 */
package app.addproduct.serializer

import app.serial.UrlEncodedStringSerializer as SerializerHolder
import com.garbenia.scanner.core.navigation.parameters.CustomerFilter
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
object CustomerFilterSerializer: KSerializer<CustomerFilter>
{
	/**
	 * The serial name and element order form the shape, so changing either changes what
	 * deserialize accepts and what serialize writes.
	 */
	override val descriptor : SerialDescriptor  = buildClassSerialDescriptor(
		"com.garbenia.scanner.core.navigation.parameters.CustomerFilter"
	) {
		element("id", SerializerHolder.descriptor, isOptional = false)
		element("displayValue", SerializerHolder.descriptor, isOptional = false)
		element("contact", SerializerHolder.descriptor, isOptional = false)
	}

	/**
	 * Array order matches element indices 0 to 2.
	 */
	fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			SerializerHolder,
			SerializerHolder,
			SerializerHolder
		)
	}

	override fun deserialize(decoder: Decoder): CustomerFilter {
		val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		var id: String? = null
		var displayValue: String? = null
		var contact: String? = null
		// bit mask of the elements that were read
		var seenBits: Int = 0x0
		// Sequential decoding reads all three strings in index order, so the mask jumps straight
		// to 7 (binary 111).
		if (compositeDecoder.decodeSequentially()) {
			id = compositeDecoder.decodeSerializableElement(descriptor, 0, SerializerHolder, null)
			displayValue = compositeDecoder.decodeSerializableElement(descriptor, 1, SerializerHolder, null)
			contact = compositeDecoder.decodeSerializableElement(descriptor, 2, SerializerHolder, null)
			seenBits = 7
		} else {
			var stillReading = true
			while (stillReading) {
				// An index outside 0 to 2 fails with a SerializationException rather than being
				// skipped.
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> stillReading = false
					0 -> {
						// The current value is passed as the previous one, so a repeated id index
						// decodes again and overwrites it while bit 0x1 stays set.
						id = compositeDecoder.decodeSerializableElement(descriptor, 0, SerializerHolder, id)
						seenBits = seenBits or 0x1
					}

					1 -> {
						displayValue = compositeDecoder.decodeSerializableElement(descriptor, 1, SerializerHolder, displayValue)
						seenBits = seenBits or 0x2
					}

					2 -> {
						contact = compositeDecoder.decodeSerializableElement(descriptor, 2, SerializerHolder, contact)
						seenBits = seenBits or 0x4
					}

					else -> throw SerializationException("An unknown field for index $index")
				}
			}
		}
		compositeDecoder.endStructure(descriptor)
		// All three fields are required: the mask names the ones that were not read.
		if (seenBits and 7 != 7) {
			// Bit i maps to the name at position i. A mask of 5 (id and contact read) leaves bit 1
			// clear, so only displayValue is reported.
			val missing = listOf("id", "displayValue", "contact").filterIndexed { index, _ -> seenBits and (1 shl index) == 0 }
			throw MissingFieldException(missing, descriptor.serialName)
		}
		// Each assertion holds because the mask check above has already thrown unless all three
		// bits were set.
		return CustomerFilter(id!!, displayValue!!, contact!!)
	}

	override fun serialize(encoder: Encoder, value: CustomerFilter)
	{
		// All three elements are written every time, in index order, since none is marked
		// optional.
		val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.encodeSerializableElement(descriptor, 0, SerializerHolder, value.id)
		compositeEncoder.encodeSerializableElement(descriptor, 1, SerializerHolder, value.displayValue)
		compositeEncoder.encodeSerializableElement(descriptor, 2, SerializerHolder, value.contact)
		compositeEncoder.endStructure(descriptor)
	}
}
