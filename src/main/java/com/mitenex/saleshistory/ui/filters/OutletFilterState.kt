/*
 * Holds the outlet options, the current selection (null when there is none) and the handler for
 * updates.
 */
package com.mitenex.saleshistory.ui.filters

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableMap
import outlet.OutletOption

data class OutletFilterState(
    val options: ImmutableList<OutletOption>,
    val selected: OutletOption?,
    val onUpdate: FilterActionHandler
) {
    /**
     * associateBy keeps the last option for any duplicate key. Because this property is declared
     * in the body, it is left out of equals, hashCode and toString.
     */
    val optionsByKey = options.associateBy { outletOption -> outletOption.key }.toImmutableMap()
}
