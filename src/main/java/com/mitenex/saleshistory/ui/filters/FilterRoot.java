/*
 * Abstract root with no members; FilterState is the subclass shown.
 */
package com.mitenex.saleshistory.ui.filters;

public abstract class FilterRoot {
}
