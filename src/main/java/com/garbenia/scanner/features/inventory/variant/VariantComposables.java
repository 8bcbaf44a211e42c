package com.garbenia.scanner.features.inventory.variant;

public abstract class VariantComposables {
    public static final androidx.compose.runtime.internal.a_2 firstComposable;
    public static final androidx.compose.runtime.internal.a_2 secondComposable;

    static {
        // Both are built once when the class loads from the shared LazyItemContent instances, each
        // under a fixed key.
        LazyItemContent lazyItemContent = LazyItemContent.emptyItem;
        firstComposable = new androidx.compose.runtime.internal.a_2(false, 1452437150, lazyItemContent);
        LazyItemContent lazyItemContent2 = LazyItemContent.headerItem;
        secondComposable = new androidx.compose.runtime.internal.a_2(false, -1847131499, lazyItemContent2);
    }
}
