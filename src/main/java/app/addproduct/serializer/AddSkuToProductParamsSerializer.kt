/*
 * Converts AddSkuToProductParams to and from kotlinx.serialization formats by hand. It treats the
 * object as a fixed four-element structure: three strings handled by SerializerHolder and one
 * boolean. The descriptor fixes the element names and the indices 0 to 3, and both serialize and
 * deserialize use those indices, so all three must change together. Decoding either reads every
 * element in order or loops over indices in any order, recording each read in a bit mask. After
 * endStructure the mask is checked, and any unread element raises MissingFieldException before the
 * object is built.
 */
package app.addproduct.serializer

import app.serial.UrlEncodedStringSerializer as SerializerHolder
import com.garbenia.scanner.core.navigation.parameters.AddSkuToProductParams
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
object AddSkuToProductParamsSerializer: KSerializer<AddSkuToProductParams> {
	/**
	 * Element order here defines indices 0 to 3. All four are marked not optional, which matches
	 * the mask check in deserialize that rejects any missing one.
	 */
	override val descriptor : SerialDescriptor  = buildClassSerialDescriptor(
		"com.garbenia.scanner.core.navigation.parameters.AddSkuToProductParams"
	) {
		element("lastScannedSku", SerializerHolder.descriptor, isOptional = false)
		element("purchaseOrderId", SerializerHolder.descriptor, isOptional = false)
		element("orderName", SerializerHolder.descriptor, isOptional = false)
		element("isPurchaseOrder", Boolean.serializer().descriptor, isOptional = false)
	}

	/**
	 * Returns the child serializers in descriptor order, so array position must equal element
	 * index.
	 */
	fun childSerializers(): Array<KSerializer<*>> {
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
		// This stays false if element 3 never arrives; the mask records whether it was read.
		var isPurchaseOrder = false
		// bit mask of the elements that were read
		var seenBits: Int = 0x0
		// On the sequential path, indices 0 to 3 are read in order without asking for indices, so
		// the mask is set straight to 15 (binary 1111).
		if (compositeDecoder.decodeSequentially()) {
			lastScannedSku = compositeDecoder.decodeSerializableElement(descriptor, 0, SerializerHolder, null)
			purchaseOrderId = compositeDecoder.decodeSerializableElement(descriptor, 1, SerializerHolder, null)
			orderName = compositeDecoder.decodeSerializableElement(descriptor, 2, SerializerHolder, null)
			isPurchaseOrder = compositeDecoder.decodeBooleanElement(descriptor, 3)
			seenBits = 15
		} else {
			var stillReading = true
			while (stillReading) {
				// Each index sets its own bit (0x1, 0x2, 0x4, 0x8). A repeated index passes the
				// current value as the previous one and overwrites it, and its bit stays set.
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> stillReading = false
					0 -> {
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

					else -> throw SerializationException("An unknown field for index $index")
				}
			}
		}
		compositeDecoder.endStructure(descriptor)
		// All four elements are required: the mask names the ones that were not read.
		if (seenBits and 15 != 15) {
			// Bit i maps to the name at position i. If only lastScannedSku and isPurchaseOrder
			// were read, the mask is 0x1 or 0x8 = 9, which leaves bits 1 and 2 clear, so the list
			// is purchaseOrderId and orderName.
			val missing = listOf("lastScannedSku", "purchaseOrderId", "orderName", "isPurchaseOrder")
				.filterIndexed { index, _ -> seenBits and (1 shl index) == 0 }
			throw MissingFieldException(missing, descriptor.serialName)
		}
		// The assertions cannot fail: reaching this line means bits 0 to 2 were set, and each bit
		// is set only right after its string is assigned.
		return AddSkuToProductParams(lastScannedSku!!, purchaseOrderId!!, orderName!!, isPurchaseOrder)
	}

	override fun serialize(encoder: Encoder, value: AddSkuToProductParams) {
		val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
		// The elements are written in the descriptor's order.
		compositeEncoder.encodeSerializableElement(descriptor, 0, SerializerHolder, value.lastScannedSku)
		compositeEncoder.encodeSerializableElement(descriptor, 1, SerializerHolder, value.purchaseOrderId)
		compositeEncoder.encodeSerializableElement(descriptor, 2, SerializerHolder, value.orderName)
		// The boolean goes through encodeBooleanElement rather than SerializerHolder, matching
		// decodeBooleanElement on the read side.
		compositeEncoder.encodeBooleanElement(descriptor, 3, value.isPurchaseOrder)
		// endStructure closes the structure opened by beginStructure and must follow the last
		// element.
		compositeEncoder.endStructure(descriptor)
	}
}
