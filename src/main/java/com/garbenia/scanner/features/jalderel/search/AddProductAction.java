/*
 * A Function0 that, when run, hands the stored string to its callback. Variant 0 wraps the string
 * in AddNewProductParams first; every other variant passes the raw string.
 */
package com.garbenia.scanner.features.jalderel.search;

import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams;
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddProductAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final String item;

    public AddProductAction(String str, int i, Function1 function1) {
        this.variant = i;
        this.callback = function1;
        this.item = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The string becomes the only element of a one-item list. The params also carry
                // two nulls, an empty list, the SCAN entry point and the RECEIVE origin, so the
                // callback must accept AddNewProductParams.
                AddNewProductParams addNewProductParams = new AddNewProductParams(CollectionsKt.listOf(this.item), null, null, CollectionsKt.emptyList(), AddProductAnalyticsSpec.AddProductEntryPoint.SCAN, AddProductAnalyticsSpec.Origin.RECEIVE);
                this.callback.invoke(addNewProductParams);
                return Unit.INSTANCE;
            case 1:
                // Variants 1 to 6 and the default all do the same thing, so their callback
                // receives a String.
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            // Catches variants 7 and above and any negative value.
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
