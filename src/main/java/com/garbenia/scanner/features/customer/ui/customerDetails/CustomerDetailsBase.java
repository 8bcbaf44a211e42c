/*
 * Empty abstract type with no members; SalesHistoryContent takes an instance of it.
 */
package com.garbenia.scanner.features.customer.ui.customerDetails;

public abstract class CustomerDetailsBase {
}
