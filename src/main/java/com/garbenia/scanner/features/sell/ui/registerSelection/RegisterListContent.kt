/*
 * Implements (LazyListScope) -> Unit, so an instance can be handed to a lazy list as its content;
 * every invoke emits the items again from the current state.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.garbenia.scanner.features.sell.domain.Register

// Fills the register list: a header, then per group a title item followed by its registers
internal class RegisterListContent(
    private val state: RegisterSelectionState,
    private val onItemClick: (Register) -> Unit,
): (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        scope.item {
            with(RegisterListHeader) { Content() }
        }

        state.registers.forEach { (sellerId, registerList) ->
            scope.item {
                // Every group title gets index 0 and the group key as its seller name. A group
                // with no registers still gets its title.
                RegisterListItemsDefault(index = 0, sellerName = sellerId)
            }

            scope.items(registerList) { register ->
                RegisterListItemsDefault3(register, state, onItemClick)
            }
        }
    }
}
