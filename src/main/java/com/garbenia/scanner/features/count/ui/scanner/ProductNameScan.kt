/*
 * Scanner event carrying a scanned name; ScanEventHandler maps it to ProductNotFound.
 */
package com.garbenia.scanner.features.count.ui.scanner

class ProductNameScan(val name: String) : ScannerEvent()
