/*
 * Turns a sale into a calculation request, sends it to the basket repository and writes the
 * returned result back into the stored sale. Line items become request items, and the outlet,
 * price overrides, customer, sale-level discount, promo code and tax removals become a list of
 * conditions. While this runs, saleEvents gets true, and it gets false only after calculate and
 * the repository update both return normally.
 */
package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.domain.Sale.SaleLevelDiscount
import kotlinx.coroutines.flow.firstOrNull
import java.math.BigDecimal

internal suspend fun SaleCalculator.calculateSale(updatedSale: Sale) {
    saleEvents.emit(true)
    logger.value.info("Starting to calculate sale for sale with calculationHash: ${updatedSale.computeHash()}")
    // If no outlet ID is stored, an empty string is sent, and the OutletId condition is still
    // always added.
    val outletId = userPreferencesRepository.outletId.firstOrNull() ?: ""

    // The request ID is the same sale hash that is logged above.
    val request = CalculationRequest(
        id = updatedSale.computeHash().toString(),
        items = updatedSale.lineItems.map { lineItem ->
            CalculationRequest.Item(
                id = lineItem.id,
                product = CalculationRequest.Item.Product(id = lineItem.productId, quantity = lineItem.quantity),
            )
        },
        conditions = buildList {
            add(CalculationRequest.Condition.OutletId(value = outletId))
            // Each line item gives at most one override: overridePrice wins over discount, and
            // items with neither are dropped.
            val priceOverrides = updatedSale.lineItems.mapNotNull { lineItem ->
                when {
                    lineItem.overridePrice != null -> {
                        CalculationRequest.Condition.PriceOverrideData(
                            lineItemId = lineItem.id,
                            value = lineItem.overridePrice,
                        )
                    }

                    // The discount is taken as a fraction of the original price: originalPrice 20
                    // with discount 0.25 gives 20 × 0.75 = 15.
                    lineItem.discount != null -> {
                        CalculationRequest.Condition.PriceOverrideData(
                            lineItemId = lineItem.id,
                            value = lineItem.originalPrice * (BigDecimal.ONE - lineItem.discount),
                        )
                    }

                    else -> {
                        null
                    }
                }
            }
            // The condition is left out when no item has an override, so no empty override list is
            // sent.
            if (priceOverrides.isNotEmpty()) {
                add(CalculationRequest.Condition.PriceOverride(value = priceOverrides))
            }
            updatedSale.customer?.let {
                add(CalculationRequest.Condition.CustomerId(value = it.id))
            }
            updatedSale.discount?.let { saleDiscount ->
                add(
                    CalculationRequest.Condition.SaleDiscount(
                        value = when (saleDiscount) {
                            is SaleLevelDiscount.FixedAmount -> {
                                // A fixed amount maps to the Amount type and a percentage maps to
                                // the Percentage type, each passing its own value unchanged.
                                CalculationRequest.Condition.SaleDiscountData(
                                    type = CalculationRequest.Condition.SaleDiscountData.Type.Amount,
                                    value = saleDiscount.amount,
                                )
                            }

                            is SaleLevelDiscount.Percentage -> {
                                CalculationRequest.Condition.SaleDiscountData(
                                    type = CalculationRequest.Condition.SaleDiscountData.Type.Percentage,
                                    value = saleDiscount.percentage,
                                )
                            }
                        },
                    ),
                )
            }
            updatedSale.promoCode?.let {
                add(CalculationRequest.Condition.PromoCode(value = it))
            }
            // This is gated only on items being flagged, so an empty removedTaxRateIds still adds
            // a TaxRemoval with an empty list.
            val removedTaxLineItems = updatedSale.lineItems.filter { it.isTaxRemoved }.map { it.id }
            if (removedTaxLineItems.isNotEmpty()) {
                add(
                    CalculationRequest.Condition.TaxRemoval(
                        value = updatedSale.removedTaxRateIds.map { removedTaxRateId ->
                            CalculationRequest.Condition.TaxRemovalData(
                                rateId = removedTaxRateId,
                                lineItemIds = removedTaxLineItems,
                            )
                        },
                    ),
                )
            }
        },
        config = CalculationRequest.Config(
            resolveTax = true,
            advancedPromotion = false,
        ),
    )

    val calculatedSale = basketRepository.calculate(request)

    // Only calculatedSale is replaced on whatever sale the repository holds now, so other fields
    // keep their current values.
    saleRepository.update { Sale(it.toBuilder().apply { this.calculatedSale = calculatedSale }) }
    saleEvents.emit(false)
}
