/*
 * Field-less ScannerScreenKt subtype that callers reach through the shared INSTANCE.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public final class ScanIdleState extends ScannerScreenKt {

    public static final ScanIdleState INSTANCE = new ScanIdleState();
}
