/*
 * Empty abstract type with no members or behavior of its own.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer;

public abstract class SearchCustomerBase {
}
