/*
 * ScannerState subclass with no members, used through the shared INSTANCE.
 */
package com.garbenia.scanner.features.scanner;

public final class ScannerIdleState extends ScannerState {
    public static final ScannerIdleState INSTANCE = new ScannerIdleState();
}
