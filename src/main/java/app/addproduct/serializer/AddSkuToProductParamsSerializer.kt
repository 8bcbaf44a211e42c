@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.addproduct.serializer

import app.serial.SerializerHolder
import com.garbenia.scanner.core.navigation.parameters.AddSkuToProductParams
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AddSkuToProductParamsSerializer: GeneratedSerializer<AddSkuToProductParams> {
	override val descriptor : SerialDescriptor  = PluginGeneratedSerialDescriptor(
		"com.garbenia.scanner.core.navigation.parameters.AddSkuToProductParams",
		this,
		4
	).apply {
		// Element indices 0 to 3 follow this order. The decode branches and the seen-bit masks 0x1
		// to 0x8 depend on it.
		addElement(name = "lastScannedSku", isOptional = false)
		addElement(name = "purchaseOrderId", isOptional = false)
		addElement(name = "orderName", isOptional = false)
		addElement(name = "isPurchaseOrder", isOptional = false)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			SerializerHolder,
			SerializerHolder,
			SerializerHolder,
			Boolean.serializer()
		)
	}

	override fun deserialize(decoder: Decoder): AddSkuToProductParams {
		val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		var lastScannedSku: String? = null
		var purchaseOrderId: String? = null
		var orderName: String? = null
		// This stays false if element 3 never arrives. The mask passed to the constructor records
		// whether it was actually read.
		var isPurchaseOrder = false
		// bit mask of the elements that were read
		var seenBits: Int = 0x0
		// Sequential mode reads every element in descriptor order without index lookups, so all
		// four bits are set at once: 15 = 0x1|0x2|0x4|0x8.
		if (compositeDecoder.decodeSequentially()) {
			lastScannedSku = compositeDecoder.decodeSerializableElement(descriptor, 0, SerializerHolder, null)
			purchaseOrderId = compositeDecoder.decodeSerializableElement(descriptor, 1, SerializerHolder, null)
			orderName = compositeDecoder.decodeSerializableElement(descriptor, 2, SerializerHolder, null)
			isPurchaseOrder = compositeDecoder.decodeBooleanElement(descriptor, 3)
			seenBits = 15
		} else {
			var stillReading = true
			while (stillReading) {
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> stillReading = false
					0 -> {
						// A repeated key hands the earlier value back to the decoder as the
						// previous value, instead of starting from null.
						lastScannedSku = compositeDecoder.decodeSerializableElement(descriptor, 0, SerializerHolder, lastScannedSku)
						seenBits = seenBits or 0x1
					}

					1 -> {
						purchaseOrderId = compositeDecoder.decodeSerializableElement(descriptor, 1, SerializerHolder, purchaseOrderId)
						seenBits = seenBits or 0x2
					}

					2 -> {
						orderName = compositeDecoder.decodeSerializableElement(descriptor, 2, SerializerHolder, orderName)
						seenBits = seenBits or 0x4
					}

					3 -> {
						isPurchaseOrder = compositeDecoder.decodeBooleanElement(descriptor, 3)
						seenBits = seenBits or 0x8
					}

					else -> throw UnknownFieldException(index)
				}
			}
		}
		compositeDecoder.endStructure(descriptor)
		// The mask goes first so the constructor can see which of the four elements were present.
		// Unread strings stay null.
		return AddSkuToProductParams(seenBits, lastScannedSku, purchaseOrderId, orderName, isPurchaseOrder, null)
	}

	override fun serialize(encoder: Encoder, value: AddSkuToProductParams) {
		val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
		// The class's own write function emits the elements, so its order and the descriptor order
		// must agree.
		AddSkuToProductParams.`write$Self$app_release`(value, compositeEncoder, descriptor)
		compositeEncoder.endStructure(descriptor)
	}
}
