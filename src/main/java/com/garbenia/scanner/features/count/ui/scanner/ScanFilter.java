/*
 * Abstract base for scan filters with no members, extended by ScanFilterOption.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public abstract class ScanFilter {
}
