/*
 * A Function0 that passes the stored product to the stored callback each time it runs. Both switch
 * branches do the same thing, so the variant does not change the result.
 */
package com.garbenia.scanner.features.jalderel.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.bravilio.Product;

public final class ArgumentAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Product item;

    public ArgumentAction(Function1 function1, Product product, int i) {
        this.variant = i;
        this.callback = function1;
        this.item = product;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
