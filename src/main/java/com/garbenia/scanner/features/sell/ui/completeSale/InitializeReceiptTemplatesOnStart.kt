/*
 * Suspend entry point that runs the view model's receipt-template setup at start.
 */
package com.garbenia.scanner.features.sell.ui.completeSale

suspend fun CompleteSaleViewModel.initializeReceiptTemplatesOnStart() =
    initializeReceiptTemplates()
