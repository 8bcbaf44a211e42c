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
import app.serial.InstantSerializer
import java.time.Instant

/**
 * No property has a default, so decoding fails when any key is missing, even for nullable fields,
 * unless the Json configuration relaxes this. Instant and Customer need the explicit serializers
 * given below, because kotlinx.serialization has no built-in ones for them.
 */
@Serializable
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
)
