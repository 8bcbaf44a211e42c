package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.features.sell.domain.Sale

/** Removes the tax rate [rateId] from the sale: the lines it applies to are sold without it. */
data class RemoveTax(val rateId: String) : (Sale) -> Sale {
    override fun invoke(sale: Sale): Sale = Sale(sale.toBuilder().apply { markTaxExempt(setOf(rateId)) })
}
