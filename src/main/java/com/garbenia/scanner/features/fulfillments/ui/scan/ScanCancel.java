/*
 * Singleton ScanEvent with no fields, reached through instance.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

public final class ScanCancel extends ScanEvent {

    public static final ScanCancel instance = new ScanCancel();
}
