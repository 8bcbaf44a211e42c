/*
 * Failed scanner state holding an integer code, stored as passed without checks.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public final class ScannerFailed extends ScannerUiState {
    public final int code;

    public ScannerFailed(int code) {
        this.code = code;
    }
}
