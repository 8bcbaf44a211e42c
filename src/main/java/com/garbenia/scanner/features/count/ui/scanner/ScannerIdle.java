/*
 * Idle scanner state; it carries no data and declares no members.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public final class ScannerIdle extends ScannerUiState {
}
