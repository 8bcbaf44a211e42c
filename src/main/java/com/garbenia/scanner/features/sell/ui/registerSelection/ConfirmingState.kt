package com.garbenia.scanner.features.sell.ui.registerSelection

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/**
 * Unlike SelectingState, selection cannot be null here; a register is always being confirmed.
 */
data class ConfirmingState(
    override val groupedRegisters: ImmutableMap<String, ImmutableList<Selection>>,
    override val selection: Selection,
) : RegisterSelectionState(groupedRegisters) {
    override fun toString(): String = "Confirming(groupedRegisters=$groupedRegisters, selection=$selection)"
}
