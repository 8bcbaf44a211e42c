/*
 * Empty abstract base that RegisterSelectionContentLambda takes as its screen state.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection;

public abstract class RegisterSelectionBase {
}
