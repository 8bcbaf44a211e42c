/*
 * Abstract ScanEvent subtype that ScanInput and ManualInput extend; it declares no members of its
 * own.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

public abstract class CountInputEvent extends ScanEvent {
}
