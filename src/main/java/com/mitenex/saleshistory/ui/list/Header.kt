/*
 * Carries only a title string as a SalesHistoryListItem, beside Entry in the same item type.
 */
package com.mitenex.saleshistory.ui.list

data class Header(
    val title: String,
) : SalesHistoryListItem()
