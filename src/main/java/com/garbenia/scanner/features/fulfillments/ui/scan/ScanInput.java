/*
 * Singleton CountInputEvent with no fields, reached through instance.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

public final class ScanInput extends CountInputEvent {

    public static final ScanInput instance = new ScanInput();
}
