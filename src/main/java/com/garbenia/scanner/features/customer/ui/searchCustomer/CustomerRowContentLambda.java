/*
 * Replays the CustomerRow composable for one captured customer and its selection callback. invoke
 * ignores its Integer argument apart from a null check and always builds the flags from the
 * constant 1, so every call passes CustomerRow the same flags.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.features.customer.data.model.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomerRowContentLambda implements Function2 {
    public final Customer customer;
    public final Function1 onSelect;

    public CustomerRowContentLambda(Customer customer, Function1 function1, int i) {
        this.customer = customer;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = androidx.compose.runtime.b_2.x(1);
        SearchCustomerScreenKt.CustomerRow(this.customer, this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
