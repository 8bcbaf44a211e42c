/*
 * Wraps one of two composable calls as a Function2 that takes a Composer and an integer it does
 * not use; the constructor picks the variant. Variant 0 renders ProductLookupScreenKt.EmptyContent
 * with content. Variant 1 renders ReceiveListScreenKt.TabsContent with the stored int and content.
 */
package com.garbenia.scanner.features.products.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WrappedComposable implements Function2 {
    public final int variant;
    public final int changedFlags;
    public final Function1 content;

    /**
     * In this variant changedFlags is passed as TabsContent's first argument rather than being
     * folded into the mask.
     */
    public WrappedComposable(int changedFlags, int unused, Function1 content) {
        this.variant = 1;
        this.changedFlags = changedFlags;
        this.content = content;
    }

    public WrappedComposable(Function1 content, int changedFlags) {
        this.variant = 0;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0:
                // EmptyContent's mask is changedFlags with bit 1 set, so 0 becomes 1, while
                // TabsContent always gets b_2.x(1).
                int x = androidx.compose.runtime.b_2.x(this.changedFlags | 1);
                ProductLookupScreenKt.EmptyContent(this.content, composer, x);
                return Unit.INSTANCE;
            default:
                int x2 = androidx.compose.runtime.b_2.x(1);
                com.garbenia.scanner.features.receive.ui.list.ReceiveListScreenKt.TabsContent(this.changedFlags, this.content, composer, x2);
                return Unit.INSTANCE;
        }
    }
}
