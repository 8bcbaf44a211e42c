package com.garbenia.scanner.features.consignments.base.ui.items;

public abstract class StatusIconLambdaCache {
    /**
     * Built once in the static initializer, so every caller shares this instance.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda cachedIcon;

    static {
        ReceiveItemsAnimatedContent receiveItemsAnimatedContent = ReceiveItemsAnimatedContent.INSTANCE;
        cachedIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1872580084, false, receiveItemsAnimatedContent);
    }
}
