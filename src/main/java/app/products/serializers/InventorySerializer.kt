/*
 * Converts Inventory to and from kotlinx.serialization formats as four elements: the outlet_id
 * string and three BigDecimal amounts handled by DecimalSerializer. Of the amounts, current_amount
 * is non-null, while reorder_amount and reorder_point may be null. The descriptor fixes names and
 * indices, childSerializers lists the element serializers in the same order, and deserialize and
 * serialize use one index per element throughout. Decoding records each element read in a bit mask
 * and builds the object only when all four bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers

import kotlinx.serialization.builtins.ListSerializer
import app.serial.DecimalSerializer
import com.garbenia.scanner.features.products.data.remote.model.request.Inventory
import java.math.BigDecimal
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InventorySerializer : GeneratedSerializer<Inventory> {
    /**
     * The count 4 must match the addElement calls below, whose order gives outlet_id index 0
     * through reorder_point index 3.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.products.data.remote.model.request.Inventory",
            this,
            4
        ).apply {
            // All four elements are flagged as required, including the two nullable amounts, so
            // input must carry each key, possibly with a null value.
            addElement("outlet_id", false)
            addElement("current_amount", false)
            addElement("reorder_amount", false)
            addElement("reorder_point", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val decimalSerializer = DecimalSerializer
        // The nullable wrappers on indices 2 and 3 make the descriptor report those elements as
        // nullable, matching the nullable decode and encode calls used for them.
        return arrayOf(String.serializer(), decimalSerializer, decimalSerializer.nullable, decimalSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): Inventory {
        val composite = decoder.beginStructure(descriptor)
        var outletId: String? = null
        var currentAmount: BigDecimal? = null
        var reorderAmount: BigDecimal? = null
        var reorderPoint: BigDecimal? = null
        // bit mask of the elements that were read
        var seen = 0

        // When the decoder reports in-order elements, all four are read positionally with no
        // previous value, and the mask is set straight to 15.
        if (composite.decodeSequentially()) {
            // sequential decoding protocol
            outletId = composite.decodeStringElement(descriptor, index = 0)
            currentAmount = composite.decodeSerializableElement(
                descriptor,
                index = 1,
                deserializer = DecimalSerializer,
                previousValue = null
            )
            // Returns null when the input holds a null for this element, so reorderAmount stays
            // null in the result.
            reorderAmount = composite.decodeNullableSerializableElement(
                descriptor,
                index = 2,
                deserializer = DecimalSerializer,
                previousValue = null
            )
            reorderPoint = composite.decodeNullableSerializableElement(
                descriptor,
                index = 3,
                deserializer = DecimalSerializer,
                previousValue = null
            )
            seen = 15
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        outletId = composite.decodeStringElement(descriptor, index = 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // For a repeated key, the value already held is passed as previousValue,
                        // and the decoded amount then replaces it.
                        currentAmount = composite.decodeSerializableElement(
                            descriptor,
                            index = 1,
                            deserializer = DecimalSerializer,
                            previousValue = currentAmount
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        reorderAmount = composite.decodeNullableSerializableElement(
                            descriptor,
                            index = 2,
                            deserializer = DecimalSerializer,
                            previousValue = reorderAmount
                        )
                        seen = seen or 4
                    }
                    3 -> {
                        reorderPoint = composite.decodeNullableSerializableElement(
                            descriptor,
                            index = 3,
                            deserializer = DecimalSerializer,
                            previousValue = reorderPoint
                        )
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: if reorder_point is omitted, seen = 1 or 2 or 4 = 7, not 15, so
        // throwMissingFieldException reports index 3, the element whose bit is clear.
        if (seen != 15) throwMissingFieldException(seen, 15, descriptor)

        // Only outletId and currentAmount need !!, because a set bit means the non-null calls
        // stored a value. The reorder amounts pass through as decoded, null included.
        return Inventory(
            outletId = outletId!!,
            currentAmount = currentAmount!!,
            reorderAmount = reorderAmount,
            reorderPoint = reorderPoint
        )
    }

    override fun serialize(encoder: Encoder, value: Inventory) {
        // Encoding uses the same indices. The nullable calls let a null reorder amount reach the
        // encoder as null, while current_amount goes through the non-null call.
        val decimalSerializer = DecimalSerializer
        return encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.outletId)
            encodeSerializableElement(descriptor, 1, decimalSerializer, value.currentAmount)
            encodeNullableSerializableElement(descriptor, 2, decimalSerializer, value.reorderAmount)
            encodeNullableSerializableElement(descriptor, 3, decimalSerializer, value.reorderPoint)
        }
    }
}
