/*
 * Singleton CountState with no fields, reached through instance.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

public final class Idle extends CountState {

    public static final Idle instance = new Idle();
}
