/*
 * Scanner event with a quantity, order number and type, which ScanEventHandler copies into
 * OrderMismatch.
 */
package com.garbenia.scanner.features.count.ui.scanner

class OrderMismatchScan(
    val quantity: Int,
    val orderNumber: String,
    val orderType: String,
) : ScannerEvent()
