/*
 * Wraps a one-argument callback and a product list metadata object in a no-argument action;
 * invoking it fetches the list's id and passes it to the callback, then returns Unit.
 */
package com.garbenia.scanner.features.lists.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.productlist.ProductListMetadata;

public final class IntegerCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ProductListMetadata source;

    public IntegerCallbackAction(Function1 function1, ProductListMetadata productListMetadata, int i) {
        this.kind = i;
        this.callback = function1;
        this.source = productListMetadata;
    }

    public final Object invoke() {
        // Case 0 and every other kind value run the same steps, so the stored kind does not change
        // the result.
        switch (this.kind) {
            case 0:
                {
                    // The id is read at invocation, not at construction, and an Integer that is
                    // null is passed on as it stands.
                    Integer id = this.source.getId();
                    this.callback.invoke(id);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Integer id = this.source.getId();
                    this.callback.invoke(id);
                    return Unit.INSTANCE;
                }
        }
    }
}
