package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.features.sell.domain.Sale

/** Takes the customer off the sale. */
data object ClearCustomer : (Sale) -> Sale {
    override fun invoke(sale: Sale): Sale = Sale(sale.toBuilder().apply { customer = null })
}
