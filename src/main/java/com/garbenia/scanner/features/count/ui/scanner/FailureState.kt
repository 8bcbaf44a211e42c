/*
 * UI state wrapping a scanner action as its reason; a ScanEventHandler of kind 0 sets it.
 */
package com.garbenia.scanner.features.count.ui.scanner

class FailureState(
    val reason: ScannerActionBase,
) : ScannerUiState()
