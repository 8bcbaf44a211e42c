/*
 * Draws one row of the register list: the register at the given index as a selectable entry,
 * marked selected when its id matches the state's selected register id, then a full-width divider.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.ListDivider as FullWidthDivider
import com.garbenia.scanner.features.sell.domain.Register

@Composable
fun LazyItemScope.RegisterListItemContent(index: Int,
    items: List<Register>, onRegisterSelected: (Register) -> Unit,
    uiState: RegisterSelectionState.RegisterSelectionLoaded) {
    // Throws if index lies outside items.
    val register = items[index]
    SelectableRegister(
        register = register,
        onRegisterSelected = onRegisterSelected,
        profileSelected = uiState.selectedRegister?.outletRegister?.registerId == register.id
    )
    FullWidthDivider()
}
