/*
 * Abstract, memberless layer between FilterRoot and concrete filter states.
 */
package com.mitenex.saleshistory.ui.filters;

public abstract class FilterState extends FilterRoot {
}
