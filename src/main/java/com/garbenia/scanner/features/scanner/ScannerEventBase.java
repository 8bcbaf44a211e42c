/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.garbenia.scanner.features.scanner;

public abstract class ScannerEventBase {
}
