/*
 * Declares no methods, so any class can implement it without adding members.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection;

public interface RegisterSelectionMarker {
}
