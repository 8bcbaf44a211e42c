/*
 * Records a tapped register as the view model's selected OutletRegister, taking the outlet id from
 * the register's own outlet.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import com.garbenia.scanner.features.sell.domain.OutletRegister
import com.garbenia.scanner.features.sell.domain.Register

internal class RegisterSelectedUpdate(
    private val viewModel: RegisterSelectionViewModel,
    private val register: Register
) {

    fun update() {
        viewModel.selectedRegister.value = OutletRegister(
            registerId = register.id,
            outletId = register.outlet.id
        )
    }
}
