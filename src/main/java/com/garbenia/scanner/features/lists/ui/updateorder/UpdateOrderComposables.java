/*
 * Builds three static a_2 instances once at class load, each wrapping a different shared
 * UpdateOrderItemRenderer lambda under its own fixed key.
 */
package com.garbenia.scanner.features.lists.ui.updateorder;

public abstract class UpdateOrderComposables {
    public static final androidx.compose.runtime.internal.a_2 doneContent;
    public static final androidx.compose.runtime.internal.a_2 pendingContent;
    public static final androidx.compose.runtime.internal.a_2 processingContent;

    static {
        // Field names and renderer names do not line up: pendingContent wraps ItemContent,
        // processingContent wraps EmptyContent and doneContent wraps HeaderContent, so match them
        // by these lines rather than by name.
        UpdateOrderItemRenderer composableLambda = UpdateOrderItemRenderer.ItemContent;
        pendingContent = new androidx.compose.runtime.internal.a_2(false, 248166677, composableLambda);
        UpdateOrderItemRenderer composableLambda2 = UpdateOrderItemRenderer.EmptyContent;
        processingContent = new androidx.compose.runtime.internal.a_2(false, 1799821206, composableLambda2);
        UpdateOrderItemRenderer composableLambda3 = UpdateOrderItemRenderer.HeaderContent;
        doneContent = new androidx.compose.runtime.internal.a_2(false, 1138212364, composableLambda3);
    }
}
