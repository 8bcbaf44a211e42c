/*
 * Turns the saved outlet and register ids into a Selection by looking them up in the loaded outlet
 * map, carrying over the register's name and open flag.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import com.garbenia.scanner.features.sell.domain.OutletRegister

internal class SelectionResolver {

    operator fun invoke(
        outletRegister: OutletRegister?,
        registerFlow: RegisterSelectionHandler?
    ): Selection? {
        // Returns null when registers aren't loaded or when either id is missing from the map.
        return if (null != outletRegister && registerFlow is LoadedState) {
            registerFlow.value.keys.find { it.id == outletRegister.outletId }
                ?.let { registerFlow.value[it] }
                ?.find { it.id == outletRegister.registerId }
                ?.let {
                    Selection(
                        outletRegister,
                        it.name,
                        it.isOpen ?: false
                    )
                }
        } else null
    }
}
