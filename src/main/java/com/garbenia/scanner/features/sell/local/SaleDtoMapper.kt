/*
 * Builds a SaleDto from a domain Sale and hands out the serializer for that DTO. fromSale copies
 * each Sale property by name and rebuilds only the line items. serializer() returns
 * SaleDtoSerializer, so callers map first and then encode.
 */
package com.garbenia.scanner.features.sell.local

import com.garbenia.scanner.features.sell.domain.Sale
import kotlinx.serialization.KSerializer

internal object SaleDtoMapper {
    /**
     * Inside sale.run each bare name on the right reads the Sale property. Every field except
     * lineItems is passed on as the Sale holds it, with no null checks or defaults.
     */
    fun fromSale(sale: Sale): SaleDto = sale.run {
        SaleDto(
            id = id,
            status = status,
            source = source,
            sourceId = sourceId,
            saleDate = saleDate,
            registerId = registerId,
            customer = customer,
            userId = userId,
            note = note,
            shortCode = shortCode,
            pickable = pickable,
            lineItems = lineItems.map {
                // Each line item becomes one LineItemDto holding the same fourteen values, so the
                // list keeps its size and order; an empty lineItems gives an empty list.
                LineItemDto(
                    id = it.id,
                    productId = it.productId,
                    name = it.name,
                    variantName = it.variantName,
                    quantity = it.quantity,
                    note = it.note,
                    originalPrice = it.originalPrice,
                    overridePrice = it.overridePrice,
                    discount = it.discount,
                    salespersonId = it.salespersonId,
                    customFields = it.customFields,
                    fulfilmentType = it.fulfilmentType,
                    isTaxRemoved = it.isTaxRemoved,
                    isInventoryTracked = it.isInventoryTracked
                )
            },
            receiptDetail = receiptDetail,
            payments = payments,
            adjustments = adjustments,
            customFields = customFields,
            serviceFields = serviceFields,
            promoCode = promoCode,
            discount = discount,
            removedTaxRateIds = removedTaxRateIds,
            calculatedSale = calculatedSale
        )
    }

    /**
     * Every caller gets the same singleton, so encoding and decoding share one descriptor and
     * index layout.
     */
    fun serializer(): KSerializer<SaleDto> {
        return SaleDtoSerializer
    }
}
