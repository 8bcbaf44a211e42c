/*
 * Scanner event with a quantity and product name; ScanEventHandler maps it to
 * ProductQuantityExceeded.
 */
package com.garbenia.scanner.features.count.ui.scanner

class ProductQuantityChange(
    val quantity: Int,
    val productName: String,
) : ScannerEvent()
