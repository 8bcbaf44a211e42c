/*
 * Creates three a_2 instances once at class load, each from false, its own fixed int and a source
 * object: StickyHeaderRenderer.stickyHeader, StickyHeaderRenderer.stickyHeaderCopy and
 * TransfersListPlaceholders.loadingItem.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public abstract class TransferComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 stickyHeaderLambda;
    public static final androidx.compose.runtime.internal.a_2 stickyHeaderCopyLambda;
    public static final androidx.compose.runtime.internal.a_2 loadingItemLambda;

    static {
        // Reading these fields makes StickyHeaderRenderer and TransfersListPlaceholders initialize
        // first, so their values must already be set when this block runs.
        Object stickyHeaderRenderer = StickyHeaderRenderer.stickyHeader;
        stickyHeaderLambda = new androidx.compose.runtime.internal.a_2(false, 1204552625, stickyHeaderRenderer);
        Object stickyHeaderCopy = StickyHeaderRenderer.stickyHeaderCopy;
        stickyHeaderCopyLambda = new androidx.compose.runtime.internal.a_2(false, 842964648, stickyHeaderCopy);
        Object loadingItem = TransfersListPlaceholders.loadingItem;
        loadingItemLambda = new androidx.compose.runtime.internal.a_2(false, -697611336, loadingItem);
    }
}
