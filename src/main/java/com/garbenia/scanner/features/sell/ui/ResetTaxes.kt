package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.features.sell.domain.Sale

/** Removes every tax rate the calculated sale applies, so the whole sale is sold without tax. */
data object ResetTaxes : (Sale) -> Sale {
    override fun invoke(sale: Sale): Sale {
        val rateIds = sale.calculatedSale?.items.orEmpty().flatMap { item -> item.taxComponents.map { it.rateId } }.toSet()
        return Sale(sale.toBuilder().apply { markTaxExempt(rateIds) })
    }
}
