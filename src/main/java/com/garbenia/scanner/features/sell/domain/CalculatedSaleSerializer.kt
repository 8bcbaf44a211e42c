/*
 * Converts CalculatedSale to and from any kotlinx.serialization format through a fixed ten-element
 * descriptor. Decoding reads the elements either in one fixed pass or keyed by index. It records
 * which elements arrived as one bit per element index, then hands that mask and the raw values to
 * a CalculatedSale constructor instead of validating them here. Encoding opens a structure on the
 * same descriptor and leaves the element writes to CalculatedSale.writeSelf. Elements are
 * addressed only by position, so the descriptor's element order, childSerializers and the index
 * numbers in deserialize must stay aligned.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import serialization.BigDecimalSerializer

/**
 * Stateless singleton whose descriptor is built once and shared by both the encoding and decoding
 * paths.
 */
object CalculatedSaleSerializer : GeneratedSerializer<CalculatedSale> {
    /**
     * Ten elements, indices 0 to 9. The first seven are added as required and the last three as
     * optional, so a format may leave out salePromotionItems, salePromotionTotal and
     * hasInvalidPromotion. The count passed to the descriptor must equal the number of addElement
     * calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.CalculatedSale", this, 10).let { serialDesc ->
            serialDesc.addElement("request_id", false)
            serialDesc.addElement("totals", false)
            serialDesc.addElement("taxes", false)
            serialDesc.addElement("sale_discount", false)
            serialDesc.addElement("available_promotions", false)
            serialDesc.addElement("promo_code_validations", false)
            serialDesc.addElement("items", false)
            // Unlike the snake_case names above, these three optional elements use the property
            // spelling as their serial names.
            serialDesc.addElement("salePromotionItems", true)
            serialDesc.addElement("salePromotionTotal", true)
            serialDesc.addElement("hasInvalidPromotion", true)
            serialDesc
        }
    /**
     * Position i in this array is the serializer for element i. Indices 2, 4, 5, 6 and 7 come from
     * CalculatedSale's lazily created serializers. Indices 3, 4 and 5 are wrapped in nullable so
     * that an explicit null is accepted for those elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = CalculatedSale.childSerializers
        return arrayOf(
            StringSerializer,
            CalculatedSaleTotalsSerializer,
            lazySerializers[2].value,
            CalculatedSaleSaleDiscountSerializer.nullable,
            (lazySerializers[4].value as KSerializer<Any>).nullable,
            (lazySerializers[5].value as KSerializer<Any>).nullable,
            lazySerializers[6].value,
            lazySerializers[7].value,
            BigDecimalSerializer,
            BooleanSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): CalculatedSale {
        // Every element read goes through dec, and dec is closed with endStructure before the sale
        // is built.
        val dec = decoder.beginStructure(descriptor)
        val lazySerializers = CalculatedSale.childSerializers
        var readingElements = true
        // Each *Decoded variable is 0 until its element is read, then holds 1 shl index. For
        // example, items at index 6 becomes 64. OR-ing them all later yields the seen mask.
        var requestIdDecoded = 0
        var totalsDecoded = 0
        var taxesDecoded = 0
        var saleDiscountDecoded = 0
        var availablePromotionsDecoded = 0
        var promoCodeValidationsDecoded = 0
        var itemsDecoded = 0
        var salePromotionItemsDecoded = 0
        var salePromotionTotalDecoded = 0
        var hasInvalidPromotionDecoded = 0
        var requestIdField: String? = null
        var totalsField: CalculatedSale.Totals? = null
        var taxesField: ImmutableList<CalculatedSale.Tax>? = null
        var saleDiscountField: CalculatedSale.SaleDiscount? = null
        var availablePromotionsField: ImmutableList<CalculatedSale.Promotion?>? = null
        var promoCodeValidationsField: ImmutableList<CalculatedSale.PromoCodeValidation?>? = null
        var itemsField: ImmutableList<CalculatedSale.CalculatedLineItem>? = null
        var salePromotionItemsField: ImmutableList<CalculatedSale.SaleLevelPromotionItem>? = null
        var salePromotionTotalField: BigDecimal? = null
        // Starts at false instead of null. Whether the value was actually given is carried by bit
        // 512, not by this field.
        var hasInvalidPromotionField = false
        // On sequential decoding, all ten elements are read once, in index order, with no previous
        // values. Every bit is set, giving a mask of 1023.
        if (dec.decodeSequentially()) {
            requestIdDecoded = 1
            totalsDecoded = 2
            taxesDecoded = 4
            saleDiscountDecoded = 8
            availablePromotionsDecoded = 16
            promoCodeValidationsDecoded = 32
            itemsDecoded = 64
            salePromotionItemsDecoded = 128
            salePromotionTotalDecoded = 256
            hasInvalidPromotionDecoded = 512
            requestIdField = dec.decodeStringElement(descriptor, 0)
            totalsField = dec.decodeSerializableElement(descriptor, 1, CalculatedSaleTotalsSerializer, null)
            // The lazy serializer is cast to the element's list type, and the file-level
            // UNCHECKED_CAST suppression covers these casts.
            taxesField = dec.decodeSerializableElement(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<ImmutableList<CalculatedSale.Tax>>, null)
            // Elements 3 to 5 use the nullable read, matching the nullable serializers returned by
            // childSerializers.
            saleDiscountField = dec.decodeNullableSerializableElement(descriptor, 3, CalculatedSaleSaleDiscountSerializer, null)
            availablePromotionsField = dec.decodeNullableSerializableElement(descriptor, 4, lazySerializers[4].value as DeserializationStrategy<ImmutableList<CalculatedSale.Promotion?>>, null)
            promoCodeValidationsField = dec.decodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as DeserializationStrategy<ImmutableList<CalculatedSale.PromoCodeValidation?>>, null)
            itemsField = dec.decodeSerializableElement(descriptor, 6, lazySerializers[6].value as DeserializationStrategy<ImmutableList<CalculatedSale.CalculatedLineItem>>, null)
            salePromotionItemsField = dec.decodeSerializableElement(descriptor, 7, lazySerializers[7].value as DeserializationStrategy<ImmutableList<CalculatedSale.SaleLevelPromotionItem>>, null)
            salePromotionTotalField = dec.decodeSerializableElement(descriptor, 8, BigDecimalSerializer, null)
            hasInvalidPromotionField = dec.decodeBooleanElement(descriptor, 9)
        } else {
            // Otherwise the format supplies indices in whatever order the input holds them, until
            // it signals the end with -1.
            while (readingElements) {
                // Any index outside 0 to 9 raises UnknownFieldException. A repeated element is
                // read again with its earlier value passed in as the previous value, and the
                // result of the later read replaces the field.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> {
                        readingElements = false
                    }
                    0 -> {
                        requestIdDecoded = 1
                        requestIdField = dec.decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        totalsDecoded = 2
                        totalsField = dec.decodeSerializableElement(descriptor, 1, CalculatedSaleTotalsSerializer, totalsField)
                    }
                    2 -> {
                        taxesDecoded = 4
                        taxesField = dec.decodeSerializableElement(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<ImmutableList<CalculatedSale.Tax>>, taxesField)
                    }
                    3 -> {
                        saleDiscountDecoded = 8
                        saleDiscountField = dec.decodeNullableSerializableElement(descriptor, 3, CalculatedSaleSaleDiscountSerializer, saleDiscountField)
                    }
                    4 -> {
                        availablePromotionsDecoded = 16
                        availablePromotionsField = dec.decodeNullableSerializableElement(descriptor, 4, lazySerializers[4].value as DeserializationStrategy<ImmutableList<CalculatedSale.Promotion?>>, availablePromotionsField)
                    }
                    5 -> {
                        promoCodeValidationsDecoded = 32
                        promoCodeValidationsField = dec.decodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as DeserializationStrategy<ImmutableList<CalculatedSale.PromoCodeValidation?>>, promoCodeValidationsField)
                    }
                    6 -> {
                        itemsDecoded = 64
                        itemsField = dec.decodeSerializableElement(descriptor, 6, lazySerializers[6].value as DeserializationStrategy<ImmutableList<CalculatedSale.CalculatedLineItem>>, itemsField)
                    }
                    7 -> {
                        salePromotionItemsDecoded = 128
                        salePromotionItemsField = dec.decodeSerializableElement(descriptor, 7, lazySerializers[7].value as DeserializationStrategy<ImmutableList<CalculatedSale.SaleLevelPromotionItem>>, salePromotionItemsField)
                    }
                    8 -> {
                        salePromotionTotalDecoded = 256
                        salePromotionTotalField = dec.decodeSerializableElement(descriptor, 8, BigDecimalSerializer, salePromotionTotalField)
                    }
                    9 -> {
                        hasInvalidPromotionDecoded = 512
                        hasInvalidPromotionField = dec.decodeBooleanElement(descriptor, 9)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs before construction, so any error the format raises on closing stops
        // decoding before a CalculatedSale is made. For example, input holding only request_id,
        // totals, taxes and items gives a mask of 1 or 2 or 4 or 64 = 71. In that case the other
        // fields stay null or false. One Int holds all ten bits, which is why seen2 is null.
        dec.endStructure(descriptor)
        // The seen mask lets the constructor report missing required fields and apply defaults
        return CalculatedSale(
            requestId = requestIdField,
            totals = totalsField,
            taxes = taxesField,
            saleDiscount = saleDiscountField,
            availablePromotions = availablePromotionsField,
            promoCodeValidations = promoCodeValidationsField,
            items = itemsField,
            salePromotionItems = salePromotionItemsField,
            salePromotionTotal = salePromotionTotalField,
            hasInvalidPromotion = hasInvalidPromotionField,
            seen1 = requestIdDecoded or
                totalsDecoded or
                taxesDecoded or
                saleDiscountDecoded or
                availablePromotionsDecoded or
                promoCodeValidationsDecoded or
                itemsDecoded or
                salePromotionItemsDecoded or
                salePromotionTotalDecoded or
                hasInvalidPromotionDecoded,
            seen2 = null,
        )
    }

    /**
     * writeSelf receives the open output and this same descriptor, so the element indices it
     * writes are the ones deserialize reads back.
     */
    override fun serialize(encoder: Encoder, value: CalculatedSale) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        CalculatedSale.writeSelf(value, output, desc)
        output.endStructure(desc)
    }
}
