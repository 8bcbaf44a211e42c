/*
 * Wraps an Outlet as a SelectionState, exposing that outlet as its state together with a selected
 * flag.
 */
package com.garbenia.scanner.features.outlets.ui

import com.garbenia.scanner.features.outlets.data.local.model.Outlet

data class Individual(
    val outlet: Outlet,
    override val isSelected: Boolean
) : SelectionState(outlet) {
    override val state: Outlet
        get() = outlet
}
