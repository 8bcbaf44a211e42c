/*
 * Removes the customer from the current sale through a ClearCustomer repository update.
 */
package com.garbenia.scanner.features.sell.ui

internal suspend fun SellViewModel.onClearCustomerPressed() {
    saleRepository.update(ClearCustomer)
}
