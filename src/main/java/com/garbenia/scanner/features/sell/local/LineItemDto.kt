/*
 * LineItemDto is the stored shape of a line item, and it is read and written element by element
 * through LineItemDtoSerializer. On the write side, `write$Self` emits the fourteen properties at
 * element indices 0 to 13 in declaration order. On the read side, the serializer collects the
 * decoded values as nullables and passes them to the internal constructor together with a `seen`
 * bitmask. That constructor hands the mask to `checkSeenFields` with 0x3FFF, which has one bit set
 * for each of the fourteen elements. It then applies `!!` to the non-null properties. The
 * top-level array supplies one lazily built serializer per element index.
 */
package com.garbenia.scanner.features.sell.local

import com.garbenia.scanner.features.sell.domain.CustomField
import com.garbenia.scanner.features.sell.domain.LineItem
import java.math.BigDecimal
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.serializer
import sale.serial.checkSeenFields
import app.serial.DecimalSerializer

/** Persisted form of a [LineItem]. */
@Serializable(with = LineItemDtoSerializer::class)
data class LineItemDto(
    val id: String,
    val productId: String,
    val name: String,
    val variantName: String?,
    @Serializable(DecimalSerializer::class) val quantity: BigDecimal,
    val note: String,
    @Serializable(DecimalSerializer::class) val originalPrice: BigDecimal,
    @Serializable(DecimalSerializer::class) val overridePrice: BigDecimal?,
    @Serializable(DecimalSerializer::class) val discount: BigDecimal?,
    val salespersonId: String?,
    val customFields: List<CustomField>,
    // Persisted by enum name.
    val fulfilmentType: LineItem.FulfilmentType?,
    val isTaxRemoved: Boolean,
    val isInventoryTracked: Boolean,
) {
    /** What LineItemDtoSerializer read: all fourteen elements are required. */
    internal constructor(
        seen: Int, id: String?, productId: String?, name: String?, variantName: String?, quantity: BigDecimal?, note: String?,
        originalPrice: BigDecimal?, overridePrice: BigDecimal?, discount: BigDecimal?, salespersonId: String?,
        customFields: List<CustomField>?, fulfilmentType: LineItem.FulfilmentType?, isTaxRemoved: Boolean,
        isInventoryTracked: Boolean, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(
        id.also { checkSeenFields(seen, 0x3FFF, LineItemDtoSerializer.descriptor) }!!, productId!!, name!!, variantName,
        quantity!!, note!!, originalPrice!!, overridePrice, discount, salespersonId, customFields!!, fulfilmentType,
        isTaxRemoved, isInventoryTracked,
    )

    /**
     * The `$childSerializers` getter returns the same shared top-level array on every access, so
     * its entries are built at most once per process.
     */
    companion object {
        /** The serializers of the custom fields and the fulfilment type (elements 10 and 11), by element index. */
        val `$childSerializers`: Array<Lazy<KSerializer<*>>> get() = lineItemDtoChildSerializers

        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: LineItemDto, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The element indices here must stay in step with the positions in
            // lineItemDtoChildSerializers and with the 0x3FFF mask that the constructor checks.
            // Inserting or reordering a property means renumbering all three together.
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeStringElement(serialDesc, 1, self.productId)
            output.encodeStringElement(serialDesc, 2, self.name)
            // Elements 3, 7, 8, 9 and 11 use the nullable encode call because their properties may
            // hold null.
            output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.variantName)
            // BigDecimal has no built-in kotlinx serializer, so every decimal element goes through
            // DecimalSerializer, as the property annotations declare.
            output.encodeSerializableElement(serialDesc, 4, DecimalSerializer, self.quantity)
            output.encodeStringElement(serialDesc, 5, self.note)
            output.encodeSerializableElement(serialDesc, 6, DecimalSerializer, self.originalPrice)
            output.encodeNullableSerializableElement(serialDesc, 7, DecimalSerializer, self.overridePrice)
            output.encodeNullableSerializableElement(serialDesc, 8, DecimalSerializer, self.discount)
            output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), self.salespersonId)
            // The list serializer is rebuilt on each write rather than taken from the cached
            // array.
            output.encodeSerializableElement(serialDesc, 10, ListSerializer(CustomField.serializer()), self.customFields)
            output.encodeNullableSerializableElement(serialDesc, 11, serializer<LineItem.FulfilmentType>(), self.fulfilmentType)
            output.encodeBooleanElement(serialDesc, 12, self.isTaxRemoved)
            output.encodeBooleanElement(serialDesc, 13, self.isInventoryTracked)
        }
    }
}

/**
 * Index order must match the element indices in `write$Self`. Each entry is wrapped in `lazy`, so
 * a serializer is created only when its index is first requested.
 */
private val lineItemDtoChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
    lazy { String.serializer() }, lazy { String.serializer() }, lazy { String.serializer() }, lazy { String.serializer().nullable },
    lazy { DecimalSerializer }, lazy { String.serializer() }, lazy { DecimalSerializer }, lazy { DecimalSerializer.nullable },
    lazy { DecimalSerializer.nullable }, lazy { String.serializer().nullable }, lazy { ListSerializer(CustomField.serializer()) },
    lazy { serializer<LineItem.FulfilmentType>() }, lazy { Boolean.serializer() }, lazy { Boolean.serializer() },
)
