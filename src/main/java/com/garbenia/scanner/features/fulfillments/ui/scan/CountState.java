/*
 * Abstract base for the count states; initial is an InProgress with both sums at zero.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

public abstract class CountState {

    public static final InProgress initial = new InProgress(0, 0);
}
