/*
 * Zero-argument callback that calls a captured one-argument function with a captured value, cast
 * according to variant. Variants 0 and 1 pass the value as a String; every other variant passes it
 * as a Customer. A non-null value of the wrong type therefore throws ClassCastException when the
 * callback runs, not when it is built.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer;

import com.garbenia.scanner.features.customer.data.model.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchCustomerCallback implements Function0 {
    // Selects which callback this shared lambda class performs
    public final int variant;
    public final Function1 onClick;
    public final Object value;

    public SearchCustomerCallback(Function1 function1, Object value, int variant) {
        this.variant = variant;
        this.onClick = function1;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Cases 0 and 1 do the same thing; the result depends on the captured function and
            // value, not on which of the two variants is set.
            case 0:
                this.onClick.invoke((String) this.value);
                return Unit.INSTANCE;
            case 1:
                this.onClick.invoke((String) this.value);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke((Customer) this.value);
                return Unit.INSTANCE;
        }
    }
}
