/*
 * Holds two composable lambdas built once in the static initializer, each wrapping one
 * SearchCustomerItem: firstLambda wraps indicator and secondLambda wraps message. Because both are
 * static final, every use shares these same two instances.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer;

public abstract class SearchCustomerComposables {
    public static final androidx.compose.runtime.internal.a_2 firstLambda;

    public static final androidx.compose.runtime.internal.a_2 secondLambda;

    static {
        SearchCustomerItem spacerItem = SearchCustomerItem.indicator;
        firstLambda = new androidx.compose.runtime.internal.a_2(false, 1783306859, spacerItem);
        SearchCustomerItem messageItem = SearchCustomerItem.message;
        secondLambda = new androidx.compose.runtime.internal.a_2(false, 700657106, messageItem);
    }
}
