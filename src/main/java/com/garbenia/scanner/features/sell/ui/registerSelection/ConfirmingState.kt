/*
 * Holds the outlet-grouped registers with a selection that, unlike in SelectingState, can never be
 * null; toString labels the state Confirming.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import com.garbenia.scanner.features.sell.domain.Outlet
import com.garbenia.scanner.features.sell.domain.Register
import kotlinx.collections.immutable.ImmutableMap

data class ConfirmingState(
    override val groupedRegisters: ImmutableMap<Outlet, List<Register>>,
    override val selection: Selection,
) : RegisterSelectionState(groupedRegisters) {
    override fun toString(): String = "Confirming(groupedRegisters=$groupedRegisters, selection=$selection)"
}
