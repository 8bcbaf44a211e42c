@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.addproduct.serializer

import app.serial.SerializerHolder
import com.garbenia.scanner.core.navigation.parameters.OutletFilter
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
object OutletFilterSerializer: GeneratedSerializer<OutletFilter> {
	override val descriptor : SerialDescriptor  = PluginGeneratedSerialDescriptor(
		"com.garbenia.scanner.core.navigation.parameters.OutletFilter",
		this,
		2
	).apply {
		// This order sets indices 0 and 1, which the decode loop and bits 0x1 and 0x2 rely on.
		addElement(name = "id", isOptional = false)
		addElement(name = "name", isOptional = false)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			SerializerHolder,
			SerializerHolder
		)
	}

	override fun serialize(encoder: Encoder, value: OutletFilter) {
		val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
		OutletFilter.`write$Self$app_release`(value, compositeEncoder, descriptor)
		compositeEncoder.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): OutletFilter {
		val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		var id: String? = null
		var name: String? = null
		// bit mask of the elements that were read
		var seenBits: Int = 0x0
		if (compositeDecoder.decodeSequentially()) {
			id = compositeDecoder.decodeSerializableElement(descriptor, 0, SerializerHolder, null)
			name = compositeDecoder.decodeSerializableElement(descriptor, 1, SerializerHolder, null)
			// Both elements arrive in order in sequential mode, so the mask is 3 (0x1|0x2).
			seenBits = 3
		} else {
			var stillReading = true
			while (stillReading) {
				// Unknown indices throw instead of being ignored, so input carrying an extra
				// element index fails here.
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

					else -> throw UnknownFieldException(index)
				}
			}
		}
		compositeDecoder.endStructure(descriptor)
		// Unread fields stay null, and the mask tells the constructor which ones were present.
		return OutletFilter(seenBits, id, name, null)
	}
}
