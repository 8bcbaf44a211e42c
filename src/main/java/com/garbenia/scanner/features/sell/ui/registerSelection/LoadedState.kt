/*
 * Wraps the outlet-to-registers map as a RegisterSelectionHandler; not being a
 * RegisterSelectionState, it never gets a register list drawn by RegisterSelectionScaffold.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import com.garbenia.scanner.features.sell.domain.Outlet
import com.garbenia.scanner.features.sell.domain.Register
import kotlinx.collections.immutable.ImmutableMap

data class LoadedState(val value: ImmutableMap<Outlet, List<Register>>) : RegisterSelectionHandler {
    override fun toString(): String = "Loaded(value=$value)"
}
