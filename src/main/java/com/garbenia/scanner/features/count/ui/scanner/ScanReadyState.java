/*
 * Field-less ScannerScreenKt subtype that callers reach through the shared INSTANCE.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public final class ScanReadyState extends ScannerScreenKt {

    public static final ScanReadyState INSTANCE = new ScanReadyState();
}
