/*
 * Scan filter result holding the rejection reason, which defaults to Ineligible.
 */
package com.garbenia.scanner.features.count.ui.scanner

class ScanRejected(val reason: ScannerActionBase = Ineligible) : ScanFilter()
