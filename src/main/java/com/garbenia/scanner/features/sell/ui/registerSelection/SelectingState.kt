/*
 * Holds the outlet-grouped registers and an optional selection; RegisterSelectionScaffold enables
 * Done only for this state when the selection is non-null, and toString labels it Selecting.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import com.garbenia.scanner.features.sell.domain.Outlet
import com.garbenia.scanner.features.sell.domain.Register
import kotlinx.collections.immutable.ImmutableMap

data class SelectingState(
    override val groupedRegisters: ImmutableMap<Outlet, List<Register>>,
    override val selection: Selection?,
) : RegisterSelectionState(groupedRegisters) {
    override fun toString(): String = "Selecting(groupedRegisters=$groupedRegisters, selection=$selection)"
}
