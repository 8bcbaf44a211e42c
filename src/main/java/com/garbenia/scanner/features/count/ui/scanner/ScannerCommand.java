/*
 * Abstract scanner command type that declares no fields or methods.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public abstract class ScannerCommand {
}
