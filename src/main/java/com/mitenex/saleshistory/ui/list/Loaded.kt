/*
 * Holds a list of sales as a data class extending AdjustInventoryViewModel.
 */
package com.mitenex.saleshistory.ui.list

data class Loaded(val sales: List<Sale>) : AdjustInventoryViewModel()
