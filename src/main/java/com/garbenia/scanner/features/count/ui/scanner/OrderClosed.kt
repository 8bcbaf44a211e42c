/*
 * Scanner event carrying an id; ScanEventHandler maps it to ScannerIdle.
 */
package com.garbenia.scanner.features.count.ui.scanner

class OrderClosed(val id: String) : ScannerEvent()
