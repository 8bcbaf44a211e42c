/*
 * SaleDto is the serialized form of a sale, with its encoding and decoding handled by
 * SaleDtoSerializer. Encoding goes through write$Self, which writes all 21 properties under fixed
 * element indices 0 to 20. Decoding comes back through the internal constructor, which checks the
 * seen-element mask, asserts the non-null properties and casts the untyped lists. The
 * child-serializer array uses the same index order, so a property added or moved must change
 * write$Self, the array and the constructor together.
 */
package com.garbenia.scanner.features.sell.local

import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import com.garbenia.scanner.features.sell.domain.CustomField
import com.garbenia.scanner.features.sell.domain.PaymentInfo
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.domain.SaleAdjustment
import com.garbenia.scanner.features.sell.domain.SaleStatus
import com.garbenia.scanner.features.sell.domain.ServiceFields
import customer.serialization.CustomerSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import com.garbenia.scanner.features.sell.domain.CalculatedSaleSerializer
import com.garbenia.scanner.features.sell.domain.ReceiptDetailSerializer
import com.garbenia.scanner.features.sell.domain.ServiceFieldsSerializer
import sale.serial.checkSeenFields
import app.serial.InstantSerializer
import java.time.Instant

/**
 * In the internal constructor, the seen-mask check is attached to id with also, so it runs before
 * any of the !! assertions. An input missing an element is therefore reported by checkSeenFields
 * rather than by a NullPointerException. Because every bit must be set, a nullable property such
 * as note still has to be present in the input, for example as null.
 */
@Serializable(with = SaleDtoSerializer::class)
data class SaleDto(
    val id: String,
    val status: SaleStatus,
    val source: String?,
    val sourceId: String?,
    @Serializable(InstantSerializer::class) val saleDate: Instant,
    val registerId: String,
    @Serializable(CustomerSerializer::class) val customer: Customer?,
    val userId: String,
    val note: String?,
    val shortCode: String,
    val pickable: Boolean?,
    val lineItems: List<LineItemDto>,
    val receiptDetail: Sale.ReceiptDetail?,
    val payments: List<PaymentInfo>,
    val adjustments: List<SaleAdjustment>,
    val customFields: List<CustomField>,
    val serviceFields: ServiceFields?,
    val promoCode: String?,
    val discount: Sale.SaleLevelDiscount?,
    val removedTaxRateIds: List<String>,
    val calculatedSale: CalculatedSale?,
) {
    /** What SaleDtoSerializer read: all 21 elements are required (bits 0 to 20 of [seen]). */
    @Suppress("UNCHECKED_CAST")
    internal constructor(
        seen: Int, id: String?, status: SaleStatus?, source: String?, sourceId: String?, saleDate: Instant?,
        registerId: String?, customer: Customer?, userId: String?, note: String?, shortCode: String?, pickable: Boolean?,
        lineItems: List<LineItemDto>?, receiptDetail: Sale.ReceiptDetail?, payments: List<*>?, adjustments: List<*>?,
        customFields: List<*>?, serviceFields: ServiceFields?, promoCode: String?, discount: Sale.SaleLevelDiscount?,
        removedTaxRateIds: List<String>?, calculatedSale: CalculatedSale?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(
        id.also { checkSeenFields(seen, 0x1FFFFF, SaleDtoSerializer.descriptor) }!!, status!!, source, sourceId, saleDate!!,
        registerId!!, customer, userId!!, note, shortCode!!, pickable, lineItems!!, receiptDetail,
        payments as List<PaymentInfo>, adjustments as List<SaleAdjustment>, customFields as List<CustomField>,
        serviceFields, promoCode, discount, removedTaxRateIds!!, calculatedSale,
    )

    /**
     * The element indices used here are the positions in saleDtoChildSerializers and the bit
     * positions of the constructor's seen mask. For example, customer is index 6 in all three.
     */
    companion object {
        /** The serializers of the enum, list and sealed elements (1, 11, 13 to 15, 18, 19), by element index. */
        val `$childSerializers`: Array<Lazy<KSerializer<*>>> get() = saleDtoChildSerializers

        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: SaleDto, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // No element is skipped. Nullable properties are written even when they are null,
            // which keeps each encoded sale carrying all 21 elements that the decoder requires.
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeSerializableElement(serialDesc, 1, SaleStatus.serializer(), self.status)
            output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.source)
            output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.sourceId)
            // saleDate uses InstantSerializer, the same serializer named in its property
            // annotation, so reading and writing share one format.
            output.encodeSerializableElement(serialDesc, 4, InstantSerializer, self.saleDate)
            output.encodeStringElement(serialDesc, 5, self.registerId)
            // The nullable element call is used because customer may be null, and
            // CustomerSerializer is only reached for a non-null value.
            output.encodeNullableSerializableElement(serialDesc, 6, CustomerSerializer, self.customer)
            output.encodeStringElement(serialDesc, 7, self.userId)
            output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.note)
            output.encodeStringElement(serialDesc, 9, self.shortCode)
            output.encodeNullableSerializableElement(serialDesc, 10, Boolean.serializer(), self.pickable)
            output.encodeSerializableElement(serialDesc, 11, ListSerializer(LineItemDto.serializer()), self.lineItems)
            // The receipt detail, service fields and calculated sale are each written with a
            // serializer from the domain package rather than their types' own serializer() calls.
            output.encodeNullableSerializableElement(serialDesc, 12, ReceiptDetailSerializer, self.receiptDetail)
            output.encodeSerializableElement(serialDesc, 13, ListSerializer(PaymentInfo.serializer()), self.payments)
            output.encodeSerializableElement(serialDesc, 14, ListSerializer(SaleAdjustment.serializer()), self.adjustments)
            output.encodeSerializableElement(serialDesc, 15, ListSerializer(CustomField.serializer()), self.customFields)
            output.encodeNullableSerializableElement(serialDesc, 16, ServiceFieldsSerializer, self.serviceFields)
            output.encodeNullableSerializableElement(serialDesc, 17, String.serializer(), self.promoCode)
            output.encodeNullableSerializableElement(serialDesc, 18, Sale.SaleLevelDiscount.serializer(), self.discount)
            // An empty removedTaxRateIds is written as an empty list, because this element is
            // always encoded.
            output.encodeSerializableElement(serialDesc, 19, ListSerializer(String.serializer()), self.removedTaxRateIds)
            output.encodeNullableSerializableElement(serialDesc, 20, CalculatedSaleSerializer, self.calculatedSale)
        }
    }
}

/**
 * Entry i is the serializer for element i, matching write$Self. For example, index 12 is
 * ReceiptDetailSerializer wrapped as nullable, as receiptDetail is written. Each entry is lazy, so
 * a serializer is built only on its first use. The companion getter returns this same array on
 * every access.
 */
private val saleDtoChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
    lazy { String.serializer() }, lazy { SaleStatus.serializer() }, lazy { String.serializer().nullable },
    lazy { String.serializer().nullable }, lazy { InstantSerializer }, lazy { String.serializer() },
    lazy { CustomerSerializer.nullable }, lazy { String.serializer() }, lazy { String.serializer().nullable },
    lazy { String.serializer() }, lazy { Boolean.serializer().nullable }, lazy { ListSerializer(LineItemDto.serializer()) },
    lazy { ReceiptDetailSerializer.nullable }, lazy { ListSerializer(PaymentInfo.serializer()) },
    lazy { ListSerializer(SaleAdjustment.serializer()) }, lazy { ListSerializer(CustomField.serializer()) },
    lazy { ServiceFieldsSerializer.nullable }, lazy { String.serializer().nullable }, lazy { Sale.SaleLevelDiscount.serializer() },
    lazy { ListSerializer(String.serializer()) }, lazy { CalculatedSaleSerializer.nullable },
)
