/*
 * Scan filter result that wraps the accepted ScannerEvent in its type field.
 */
package com.garbenia.scanner.features.count.ui.scanner

class ScanAccepted(val type: ScannerEvent) : ScanFilter()
