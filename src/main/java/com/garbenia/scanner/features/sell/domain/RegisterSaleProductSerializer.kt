/*
 * Turns a SubmittableSale.RegisterSaleProduct into an eight-element structure and back. The
 * descriptor built in init, the serializer array from childSerializers and the indexes used in
 * deserialize all follow one order, so an index means the same field in each; moving or adding an
 * element means changing all three. Decoding reads either in sequence or index by index, setting
 * one mask bit per field read, and encoding hands the whole value to the type's own write method.
 */
package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import app.serial.DecimalSerializer

@OptIn(InternalSerializationApi::class)
object RegisterSaleProductSerializer : GeneratedSerializer<SubmittableSale.RegisterSaleProduct> {
    override val descriptor: SerialDescriptor

    init {
        val serialName = "com.garbenia.scanner.features.sell.domain.SubmittableSale.RegisterSaleProduct"

        // The count of 8 must match the number of addElement calls, and each call passes false as
        // its optional flag, so every element is marked as required.
        descriptor = PluginGeneratedSerialDescriptor(serialName, this, 8).apply {
            addElement("id", false)
            addElement("product_id", false)
            addElement("price", false)
            addElement("price_set", false)
            addElement("discount", false)
            addElement("tax", false)
            addElement("tax_id", false)
            addElement("quantity", false)
        }
    }

    /**
     * Returned in element order: index 3 (price_set) is the only Int, indexes 0, 1 and 6 are
     * strings, and the other four use DecimalSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()

        val decimalSerializer = DecimalSerializer

        val intSerializer = Int.serializer()

        return arrayOf(
            stringSerializer,
            stringSerializer,
            decimalSerializer,
            intSerializer,
            decimalSerializer,
            decimalSerializer,
            stringSerializer,
            decimalSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): SubmittableSale.RegisterSaleProduct {
        val desc = this.descriptor
        val db = decoder.beginStructure(desc)
        var decoding = true
        var mask = 0
        var id: String? = null
        var productId: String? = null
        var price: BigDecimal? = null
        var discount: BigDecimal? = null
        var tax: BigDecimal? = null
        var quantity: BigDecimal? = null
        var taxId: String? = null
        var priceSet = 0
        // When the format promises elements in order, each index is read once without calling
        // decodeElementIndex.
        if (db.decodeSequentially()) {
            // All elements arrive in declaration order
            id = db.decodeStringElement(desc, 0)
            productId = db.decodeStringElement(desc, 1)
            price = db.decodeSerializableElement(desc, 2, DecimalSerializer, null)
            priceSet = db.decodeIntElement(desc, 3)
            discount = db.decodeSerializableElement(desc, 4, DecimalSerializer, null)
            tax = db.decodeSerializableElement(desc, 5, DecimalSerializer, null)
            taxId = db.decodeStringElement(desc, 6)
            quantity = db.decodeSerializableElement(desc, 7, DecimalSerializer, null)
            // All eight bits, 0 through 7, are set because every element was read.
            mask = 255
        } else {
            // Otherwise elements may come in any order or be missing, and each arm sets bit
            // 2^index: reading only id and price leaves mask at 1 or 4 = 5. A repeated element
            // overwrites the earlier value, and any index other than 0–7 or DECODE_DONE throws.
            while (decoding) {
                when (val index = db.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        decoding = false
                    }
                    0 -> {
                        id = db.decodeStringElement(desc, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        productId = db.decodeStringElement(desc, 1)
                        mask = mask or 2
                    }
                    2 -> {
                        // The value read so far, if any, is passed to the decimal serializer as
                        // the previous value.
                        price = db.decodeSerializableElement(desc, 2, DecimalSerializer, price)
                        mask = mask or 4
                    }
                    3 -> {
                        priceSet = db.decodeIntElement(desc, 3)
                        mask = mask or 8
                    }
                    4 -> {
                        discount = db.decodeSerializableElement(desc, 4, DecimalSerializer, discount)
                        mask = mask or 16
                    }
                    5 -> {
                        tax = db.decodeSerializableElement(desc, 5, DecimalSerializer, tax)
                        mask = mask or 32
                    }
                    6 -> {
                        taxId = db.decodeStringElement(desc, 6)
                        mask = mask or 64
                    }
                    7 -> {
                        quantity = db.decodeSerializableElement(desc, 7, DecimalSerializer, quantity)
                        mask = mask or 128
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        db.endStructure(desc)
        // Fields never read stay null and priceSet stays 0, and the mask goes with them so the
        // constructor receives which elements were present.
        return SubmittableSale.RegisterSaleProduct(mask, id, productId, price, priceSet, discount, tax, taxId, quantity, null)
    }

    /**
     * Opens the structure with the same descriptor, lets the type write its own elements, then
     * closes it.
     */
    override fun serialize(encoder: Encoder, value: SubmittableSale.RegisterSaleProduct) {
        val functionDescriptor = this.descriptor
        val db = encoder.beginStructure(functionDescriptor)
        SubmittableSale.RegisterSaleProduct.`write$Self$app_release`(
            value,
            db,
            functionDescriptor,
        )
        db.endStructure(functionDescriptor)
    }
}
