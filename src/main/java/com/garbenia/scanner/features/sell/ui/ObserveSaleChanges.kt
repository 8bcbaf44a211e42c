/*
 * Delegates observation of sale changes to the sale calculator by starting its loop.
 */
package com.garbenia.scanner.features.sell.ui

internal suspend fun SellViewModel.observeSaleChanges() {
    saleCalculator.startCalculatorLoop()
}
