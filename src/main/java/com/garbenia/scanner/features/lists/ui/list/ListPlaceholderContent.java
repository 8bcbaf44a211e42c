/*
 * Composable lambda, used through one shared instance, that draws the list placeholder with the
 * emptyList asset unless the skip check ends the call early.
 */
package com.garbenia.scanner.features.lists.ui.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import assets.ListAssets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import placeholder.ListPlaceholder;

public final class ListPlaceholderContent implements Function2 {
    public static final ListPlaceholderContent INSTANCE = new ListPlaceholderContent();

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            // Only the low two bits of the flags integer are tested: 6 & 3 = 2 leads on to the x()
            // call, while 5 & 3 = 1 falls straight through to drawing.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        // Reached whenever the skip test does not return early; the same composer is handed on to
        // the placeholder.
        ListPlaceholder.Content(ListAssets.emptyList, null, null, 0L, composer, 0, 14);
        return Unit.INSTANCE;
    }
}
