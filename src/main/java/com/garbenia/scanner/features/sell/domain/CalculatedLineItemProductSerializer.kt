/*
 * Reads and writes a calculated sale line item's Product as a structure of thirteen named
 * elements, using kotlinx.serialization. The descriptor fixes each element's name, index and
 * optionality. childSerializers gives the serializer for each index in that same order, and
 * deserialize decodes by those indices. Decoding fills one local per element plus an int mask of
 * the indices seen, then passes both to the Product constructor. Writing is handed entirely to
 * Product's write$Self.
 */
package com.garbenia.scanner.features.sell.domain

import com.garbenia.scanner.features.sell.domain.CalculatedSale.CalculatedLineItem.Product
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import serializers.BigDecimalSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object CalculatedLineItemProductSerializer : GeneratedSerializer<Product> {
    /**
     * Index n is the nth element added here, bit n of the decoding mask and slot n of
     * childSerializers, so adding, removing or reordering an element means changing all three
     * together, along with the count 13. The first seven names are snake_case and required
     * (false). The last six are camelCase and marked optional (true), so a format may leave them
     * out.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.CalculatedSale.CalculatedLineItem.Product", CalculatedLineItemProductSerializer, 13).apply {
            addElement("id", false)
            addElement("original_price", false)
            addElement("original_tax", false)
            addElement("final_price", false)
            addElement("final_tax", false)
            addElement("loyalty_value", false)
            addElement("adjustments", false)
            addElement("finalPrice", true)
            addElement("originalPrice", true)
            addElement("unitDiscountExcludeTax", true)
            addElement("unitDiscount", true)
            addElement("discountPercentageTaxExclusive", true)
            addElement("discountPercentageTaxInclusive", true)
        }

    @Suppress("UNCHECKED_CAST")
    public override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 6 of Product's lazy serializer array is used, for the adjustments list. Its
        // cast to a list-of-Adjustment serializer is unchecked, which the suppression covers.
        val lazys = Product.`$childSerializers`
        val bigDecimalsSerializer = BigDecimalSerializer
        // Order matches the descriptor. Slot 0 is a plain String, slots 6, 11 and 12 are wrapped
        // with nullable, and every other slot takes a non-null BigDecimal.
        return arrayOf(
            String.serializer(),
            bigDecimalsSerializer,
            bigDecimalsSerializer,
            bigDecimalsSerializer,
            bigDecimalsSerializer,
            bigDecimalsSerializer,
            (lazys[6].value as KSerializer<ImmutableList<Product.Adjustment>>).nullable,
            bigDecimalsSerializer,
            bigDecimalsSerializer,
            bigDecimalsSerializer,
            bigDecimalsSerializer,
            bigDecimalsSerializer.nullable,
            bigDecimalsSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): Product = decoder.decodeStructure(descriptor) {
        val lazys = Product.`$childSerializers`
        // Bit n is set once element n has been read.
        var seenMask = 0
        // Each local starts as null and stays null on the keyed path if its element never arrives.
        // The constructor receives these nulls together with the mask.
        var id: String? = null
        var originalPrice: BigDecimal? = null
        var originalTax: BigDecimal? = null
        var finalPrice: BigDecimal? = null
        var finalTax: BigDecimal? = null
        var loyaltyValue: BigDecimal? = null
        var adjustments: ImmutableList<Product.Adjustment>? = null
        var finalPriceCamel: BigDecimal? = null
        var originalPriceCamel: BigDecimal? = null
        var unitDiscountExcludeTax: BigDecimal? = null
        var unitDiscount: BigDecimal? = null
        var discountPercentageTaxExclusive: BigDecimal? = null
        var discountPercentageTaxInclusive: BigDecimal? = null
        val bigDecimalsSerializer = BigDecimalSerializer
        // A format that reports sequential decoding promises every element in index order. All
        // thirteen are therefore read one after another with no index lookups, the six optional
        // ones included.
        if (decodeSequentially()) {
            id = decodeStringElement(descriptor, 0)
            originalPrice = decodeSerializableElement(descriptor, 1, bigDecimalsSerializer, originalPrice)
            originalTax = decodeSerializableElement(descriptor, 2, bigDecimalsSerializer, originalTax)
            finalPrice = decodeSerializableElement(descriptor, 3, bigDecimalsSerializer, finalPrice)
            finalTax = decodeSerializableElement(descriptor, 4, bigDecimalsSerializer, finalTax)
            loyaltyValue = decodeSerializableElement(descriptor, 5, bigDecimalsSerializer, loyaltyValue)
            adjustments = decodeNullableSerializableElement(descriptor, 6, lazys[6].value as DeserializationStrategy<ImmutableList<Product.Adjustment>>, adjustments)
            finalPriceCamel = decodeSerializableElement(descriptor, 7, bigDecimalsSerializer, finalPriceCamel)
            originalPriceCamel = decodeSerializableElement(descriptor, 8, bigDecimalsSerializer, originalPriceCamel)
            unitDiscountExcludeTax = decodeSerializableElement(descriptor, 9, bigDecimalsSerializer, unitDiscountExcludeTax)
            unitDiscount = decodeSerializableElement(descriptor, 10, bigDecimalsSerializer, unitDiscount)
            discountPercentageTaxExclusive = decodeNullableSerializableElement(descriptor, 11, bigDecimalsSerializer, discountPercentageTaxExclusive)
            discountPercentageTaxInclusive = decodeNullableSerializableElement(descriptor, 12, bigDecimalsSerializer, discountPercentageTaxInclusive)
            // 8191 is 2^13 − 1, the low thirteen bits set, marking every element as present.
            seenMask = 8191
        } else {
            // On this path the format names each element as it arrives, in any order and possibly
            // with some missing. The loop runs until DECODE_DONE.
            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        // A repeated element is decoded again and overwrites the local. OR-ing its
                        // bit a second time leaves the mask unchanged.
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        originalPrice = decodeSerializableElement(descriptor, 1, bigDecimalsSerializer, originalPrice)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        originalTax = decodeSerializableElement(descriptor, 2, bigDecimalsSerializer, originalTax)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        finalPrice = decodeSerializableElement(descriptor, 3, bigDecimalsSerializer, finalPrice)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        finalTax = decodeSerializableElement(descriptor, 4, bigDecimalsSerializer, finalTax)
                        seenMask = seenMask or 0x10
                    }
                    5 -> {
                        loyaltyValue = decodeSerializableElement(descriptor, 5, bigDecimalsSerializer, loyaltyValue)
                        seenMask = seenMask or 0x20
                    }
                    6 -> {
                        // Adjustments is the only required element read with a nullable decode, so
                        // an explicit null is stored as null and still sets bit 0x40.
                        adjustments = decodeNullableSerializableElement(descriptor, 6, lazys[6].value as DeserializationStrategy<ImmutableList<Product.Adjustment>>, adjustments)
                        seenMask = seenMask or 0x40
                    }
                    7 -> {
                        finalPriceCamel = decodeSerializableElement(descriptor, 7, bigDecimalsSerializer, finalPriceCamel)
                        seenMask = seenMask or 0x80
                    }
                    8 -> {
                        originalPriceCamel = decodeSerializableElement(descriptor, 8, bigDecimalsSerializer, originalPriceCamel)
                        // Bits follow 1 shl index: element 8 gives 0x100 = 256. An input carrying
                        // only the seven required names ends with mask 1+2+4+8+16+32+64 = 127
                        // (0x7F).
                        seenMask = seenMask or 0x100
                    }
                    9 -> {
                        unitDiscountExcludeTax = decodeSerializableElement(descriptor, 9, bigDecimalsSerializer, unitDiscountExcludeTax)
                        seenMask = seenMask or 0x200
                    }
                    10 -> {
                        unitDiscount = decodeSerializableElement(descriptor, 10, bigDecimalsSerializer, unitDiscount)
                        seenMask = seenMask or 0x400
                    }
                    11 -> {
                        discountPercentageTaxExclusive = decodeNullableSerializableElement(descriptor, 11, bigDecimalsSerializer, discountPercentageTaxExclusive)
                        seenMask = seenMask or 0x800
                    }
                    12 -> {
                        discountPercentageTaxInclusive = decodeNullableSerializableElement(descriptor, 12, bigDecimalsSerializer, discountPercentageTaxInclusive)
                        seenMask = seenMask or 0x1000
                    }
                    // Any other index value reaches the else branch, which throws
                    // UnknownFieldException with that index and ends the decode.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The mask goes first and a trailing null fills the last parameter. The values in between
        // must follow the constructor's parameter order, which here matches descriptor order.
        Product(
            seenMask,
            id,
            originalPrice,
            originalTax,
            finalPrice,
            finalTax,
            loyaltyValue,
            adjustments,
            finalPriceCamel,
            originalPriceCamel,
            unitDiscountExcludeTax,
            unitDiscount,
            discountPercentageTaxExclusive,
            discountPercentageTaxInclusive,
            null,
        )
    }

    /**
     * Nothing in this object chooses which elements are written. write$Self receives this
     * composite encoder and the same descriptor that deserialize uses.
     */
    public override fun serialize(encoder: Encoder, `value`: Product): Unit = encoder.encodeStructure(descriptor) {
        Product.`write$Self`(`value`, this, descriptor)
    }
}
