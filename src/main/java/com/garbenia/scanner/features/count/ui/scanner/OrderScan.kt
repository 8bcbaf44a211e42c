/*
 * Scanner event carrying an id, which ScanEventHandler maps to OrderNotFound.
 */
package com.garbenia.scanner.features.count.ui.scanner

class OrderScan(val id: String) : ScannerEvent()
