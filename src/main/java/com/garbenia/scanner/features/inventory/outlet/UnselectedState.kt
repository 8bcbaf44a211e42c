/*
 * OutletRecord case that carries the authorised outlets and route, with data-class equality and a
 * toString labelled Unselected.
 */
package com.garbenia.scanner.features.inventory.outlet

import kotlinx.collections.immutable.ImmutableList
import com.garbenia.scanner.features.outlets.data.local.model.Outlet

internal data class UnselectedState(
    val authorisedOutlets: ImmutableList<Outlet>,
    val navRoute: String,
) : OutletRecord() {
    override fun toString(): String =
        "Unselected(authorisedOutlets=$authorisedOutlets, navRoute=$navRoute)"
}
