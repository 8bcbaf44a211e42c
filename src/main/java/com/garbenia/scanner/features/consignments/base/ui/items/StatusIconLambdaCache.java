/*
 * Builds one composable lambda wrapper around the ReceiveItemsAnimatedContent singleton when the
 * class initializes, so callers share a single cached object.
 */
package com.garbenia.scanner.features.consignments.base.ui.items;

public abstract class StatusIconLambdaCache {
    public static final androidx.compose.runtime.internal.a_2 cachedIcon;

    static {
        ReceiveItemsAnimatedContent receiveItemsAnimatedContent = ReceiveItemsAnimatedContent.INSTANCE;
        cachedIcon = new androidx.compose.runtime.internal.a_2(false, 1872580084, receiveItemsAnimatedContent);
    }
}
