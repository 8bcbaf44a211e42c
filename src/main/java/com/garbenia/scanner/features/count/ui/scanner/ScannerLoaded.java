/*
 * Loaded scanner state carrying a source index, stored as given without validation.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public final class ScannerLoaded extends ScannerUiState {
    public final int sourceIndex;

    public ScannerLoaded(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }
}
