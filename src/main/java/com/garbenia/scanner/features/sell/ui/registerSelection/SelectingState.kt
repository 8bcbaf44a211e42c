package com.garbenia.scanner.features.sell.ui.registerSelection

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/**
 * A null selection means no register has been chosen yet, which keeps Done disabled.
 */
data class SelectingState(
    override val groupedRegisters: ImmutableMap<String, ImmutableList<Selection>>,
    override val selection: Selection?,
) : RegisterSelectionState(groupedRegisters) {
    override fun toString(): String = "Selecting(groupedRegisters=$groupedRegisters, selection=$selection)"
}
