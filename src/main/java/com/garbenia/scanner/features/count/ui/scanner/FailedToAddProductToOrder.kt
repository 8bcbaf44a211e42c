/*
 * Scanner action carrying a product name; as a data class, equality compares that name.
 */
package com.garbenia.scanner.features.count.ui.scanner

data class FailedToAddProductToOrder(
    val productName: String,
) : ScannerActionBase()
