/*
 * Five static a_2 values built once at class load. Each is made from false, a fixed int key and
 * one SearchPlaceholderItem constant.
 */
package com.garbenia.scanner.features.search.ui;

public abstract class SearchUiComposables {
    /**
     * Go by the wrapped item, not the field name. emptyStateComposable wraps DividerItem,
     * searchBarComposable wraps LoadingTextItem and resultsComposable wraps SpacerItem.
     * filterComposable wraps EmptyStateItem and footerComposable wraps ProgressItem.
     */
    public static final androidx.compose.runtime.internal.a_2 emptyStateComposable = new androidx.compose.runtime.internal.a_2(false, 138256979, SearchPlaceholderItem.DividerItem);
    public static final androidx.compose.runtime.internal.a_2 searchBarComposable = new androidx.compose.runtime.internal.a_2(false, -1368421775, SearchPlaceholderItem.LoadingTextItem);
    public static final androidx.compose.runtime.internal.a_2 resultsComposable = new androidx.compose.runtime.internal.a_2(false, 183232754, SearchPlaceholderItem.SpacerItem);
    public static final androidx.compose.runtime.internal.a_2 filterComposable = new androidx.compose.runtime.internal.a_2(false, 1586536872, SearchPlaceholderItem.EmptyStateItem);
    public static final androidx.compose.runtime.internal.a_2 footerComposable = new androidx.compose.runtime.internal.a_2(false, -1922079767, SearchPlaceholderItem.ProgressItem);
}
