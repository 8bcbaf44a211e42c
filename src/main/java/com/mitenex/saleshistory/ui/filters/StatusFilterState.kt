/*
 * Carries the status picker's options, its current choice and the handler that updates it.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.apollogql.type.SaleStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableMap

data class StatusFilterState(
    val options: ImmutableList<SaleStatus>,
    val selected: SaleStatus?,
    val onUpdate: FilterActionHandler
) {

    /**
     * Maps each status name to its status, so "LAYBY" gives SaleStatus.LAYBY.
     */
    val statusNames = options.associateBy { it.name }.toImmutableMap()

}
