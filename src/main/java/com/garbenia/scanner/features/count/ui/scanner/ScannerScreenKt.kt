package com.garbenia.scanner.features.count.ui.scanner

/**
 * Base of the count screen's dialog states (ScanIdleState, ScanReadyState, ProductScanResult,
 * ConsignmentScanResult); the screen's composables are in ScannerScreenFunctions.
 */
public abstract class ScannerScreenKt
