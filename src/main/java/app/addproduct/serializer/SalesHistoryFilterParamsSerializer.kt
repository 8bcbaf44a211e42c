/*
 * Converts SalesHistoryFilterParams by hand. The type holds an optional outlet filter and an
 * optional customer filter. Each element is delegated to OutletFilterSerializer or
 * CustomerFilterSerializer wrapped as nullable, so an element that is present may still carry
 * null. Both elements are marked optional: deserialize throws no MissingFieldException, and an
 * element that never arrives leaves its local variable at null. Serialize skips a null filter
 * unless the encoder asks for defaults to be written, so reading the output back gives the same
 * nulls either way.
 */
package app.addproduct.serializer

import com.garbenia.scanner.core.navigation.parameters.CustomerFilter
import com.garbenia.scanner.core.navigation.parameters.OutletFilter
import com.garbenia.scanner.core.navigation.parameters.SalesHistoryFilterParams
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
object SalesHistoryFilterParamsSerializer: KSerializer<SalesHistoryFilterParams> {
	override val descriptor : SerialDescriptor  = buildClassSerialDescriptor(
		"com.garbenia.scanner.core.navigation.parameters.SalesHistoryFilterParams"
	) {
		// isOptional = true lets input omit outlet or customer, and the nullable descriptor lets
		// an explicit null appear.
		element("outlet", OutletFilterSerializer.nullable.descriptor, isOptional = true)
		element("customer", CustomerFilterSerializer.nullable.descriptor, isOptional = true)
	}

	/**
	 * Array order matches element indices 0 and 1, both wrapped as nullable.
	 */
	fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			OutletFilterSerializer.nullable,
			CustomerFilterSerializer.nullable
		)
	}

	override fun deserialize(decoder: Decoder): SalesHistoryFilterParams {
		val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		var localOutletFilter : OutletFilter? = null
		var localCustomerFilter: CustomerFilter? = null
		// bit mask of the elements that were read
		var seenBits: Int = 0x0
		if (compositeDecoder.decodeSequentially()) {
			// decodeNullableSerializableElement takes the non-null serializer and returns null
			// itself when the element holds a null.
			localOutletFilter = compositeDecoder.decodeNullableSerializableElement(
				descriptor,
				0,
				OutletFilterSerializer,
				null
			)
			localCustomerFilter = compositeDecoder.decodeNullableSerializableElement(
				descriptor,
				1,
				CustomerFilterSerializer,
				null
			)
			seenBits = 3
		} else {
			var stillReading = true
			while (stillReading) {
				// Only indices present in the input arrive here. An absent index is never
				// reported, so its local variable stays null.
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE-> stillReading = false
					0 -> {
						// Passing the current filter as the previous value lets a repeated index
						// replace the earlier filter.
						localOutletFilter = compositeDecoder.decodeNullableSerializableElement(
							descriptor,
							0,
							OutletFilterSerializer,
							localOutletFilter
						)
						seenBits = seenBits or 0x1
					}

					1 -> {
						localCustomerFilter = compositeDecoder.decodeNullableSerializableElement(
							descriptor,
							1,
							CustomerFilterSerializer,
							localCustomerFilter
						)
						seenBits = seenBits or 0x2
					}

					else -> throw SerializationException("An unknown field for index $index")
				}
			}
		}
		compositeDecoder.endStructure(descriptor)
		// An omitted filter keeps its default, null.
		return SalesHistoryFilterParams(localOutletFilter, localCustomerFilter)
	}

	override fun serialize(encoder: Encoder, value: SalesHistoryFilterParams) {
		val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
		// A filter left at its default (null) is not written.
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.outlet != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 0, OutletFilterSerializer, value.outlet)
		}
		// The same rule applies to customer: a null customer is written only when defaults are
		// requested.
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.customer != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 1, CustomerFilterSerializer, value.customer)
		}
		compositeEncoder.endStructure(descriptor)
	}

}
