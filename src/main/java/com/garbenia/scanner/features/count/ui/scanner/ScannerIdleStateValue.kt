package com.garbenia.scanner.features.count.ui.scanner

/** The scanner banner's idle state as a value, under the name the product look-up imports. */
@JvmField
val ScannerIdleState: ScannerUiState = ScannerIdle()
