/*
 * Abstract base for scanner UI states, extended by ScannerIdle, ScannerLoaded and ScannerFailed.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public abstract class ScannerUiState {
}
