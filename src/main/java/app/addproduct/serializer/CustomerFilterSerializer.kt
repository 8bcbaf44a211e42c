@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.addproduct.serializer

import app.serial.SerializerHolder
import com.garbenia.scanner.core.navigation.parameters.CustomerFilter
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CustomerFilterSerializer: GeneratedSerializer<CustomerFilter>
{
	override val descriptor : SerialDescriptor  = PluginGeneratedSerialDescriptor(
		"com.garbenia.scanner.core.navigation.parameters.CustomerFilter",
		this,
		3
	).apply {
		// Indices 0 to 2 come from this order and map to seen bits 0x1, 0x2 and 0x4.
		addElement(name = "id", isOptional = false)
		addElement(name = "displayValue", isOptional = false)
		addElement(name = "contact", isOptional = false)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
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
		if (compositeDecoder.decodeSequentially()) {
			id = compositeDecoder.decodeSerializableElement(descriptor, 0, SerializerHolder, null)
			displayValue = compositeDecoder.decodeSerializableElement(descriptor, 1, SerializerHolder, null)
			contact = compositeDecoder.decodeSerializableElement(descriptor, 2, SerializerHolder, null)
			// Sequential mode supplies all three elements in order, so the mask is set straight to
			// 7 (0x1|0x2|0x4).
			seenBits = 7
		} else {
			var stillReading = true
			while (stillReading) {
				// An index outside 0 to 2 fails with UnknownFieldException rather than being
				// skipped.
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> stillReading = false
					0 -> {
						// A repeated id key passes the earlier value back to the decoder as the
						// previous value.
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

					else -> throw UnknownFieldException(index)
				}
			}
		}
		compositeDecoder.endStructure(descriptor)
		// The mask is passed first so the constructor sees which elements were actually read. An
		// unread field stays null.
		return CustomerFilter(seenBits, id, displayValue, contact, null)
	}

	override fun serialize(encoder: Encoder, value: CustomerFilter)
	{
		val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
		CustomerFilter.`write$Self$app_release`(value, compositeEncoder, descriptor)
		compositeEncoder.endStructure(descriptor)
	}
}
