/*
 * An abstract loaded state that maps outlets to their registers; subclasses supply the grouping
 * and the selection.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import com.garbenia.scanner.features.sell.domain.Outlet
import com.garbenia.scanner.features.sell.domain.Register
import kotlinx.collections.immutable.ImmutableMap

/**
 * Subclasses supply the register map and the currently selected register.
 */
abstract class RegisterSelectionState(@JvmField val registers: ImmutableMap<Outlet, List<Register>>) : RegisterSelectionBase() {
    /**
     * This is separate from the registers passed to the constructor.
     */
    abstract val groupedRegisters: ImmutableMap<Outlet, List<Register>>

    /**
     * This is null when no register is chosen.
     */
    abstract val selection: Selection?
}
