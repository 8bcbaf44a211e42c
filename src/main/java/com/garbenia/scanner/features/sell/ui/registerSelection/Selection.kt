/*
 * Pairs an OutletRegister with a display name and an open flag.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import com.garbenia.scanner.features.sell.domain.OutletRegister

data class Selection(val outletRegister: OutletRegister, val name: String, val isOpen: Boolean)
