/*
 * Combines the loader state, the resolved selection and the confirming flag into one screen state.
 * The result is idle when nothing is loaded, unavailable for any other non-loaded state, and
 * otherwise selecting or confirming over the loaded outlet map.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

internal class RegisterSelectionStateMapper {

    operator fun invoke(
        registerFlow: RegisterSelectionHandler?,
        selection: Selection?,
        isConfirming: Boolean
    ): RegisterSelectionBase {
        return registerFlow.let {
            when (it) {
                null -> RegisterSelectionIdle
                is LoadedState -> {
                    when {
                        isConfirming -> {
                            // Confirming requires a selection, so a null selection here throws
                            // instead of building a ConfirmingState.
                            if (selection == null)
                                error("Expected register to have been selected in order to be able to offer options for opening register.")
                            else ConfirmingState(it.value, selection)
                        }

                        else -> SelectingState(it.value, selection)
                    }
                }

                else -> RegisterSelectionUnavailable // RegisterOptionsLoading
            }
        }
    }
}
