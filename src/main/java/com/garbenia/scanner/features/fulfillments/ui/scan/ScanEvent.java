/*
 * Abstract root for the scan events; it declares no members.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

public abstract class ScanEvent {
}
