/*
 * Abstract base for scanner events; ItemSelected extends it with a position.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public abstract class ScannerEvent {
}
