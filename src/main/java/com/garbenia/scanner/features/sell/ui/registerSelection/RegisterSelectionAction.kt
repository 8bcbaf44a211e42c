package com.garbenia.scanner.features.sell.ui.registerSelection

import com.garbenia.scanner.features.sell.domain.Register

// One callback type for the register selection screen; kind selects what it does
class RegisterSelectionAction(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind 0 completes selection with argument as its callback, kinds 1 and 2 only cast, and
        // any other kind passes argument to target as a register.
        when (kind) {
            0 -> {
                val viewModel = target as RegisterSelectionViewModel
                viewModel.onCompleteRegisterSelection(argument as () -> Unit)
            }
            1, 2 -> {
                // The hooks behind these kinds have empty bodies; only their arguments are checked
                target as RegisterSelectionViewModel
                argument as () -> Unit
            }
            else -> (target as (Register) -> Unit).invoke(argument as Register)
        }
    }
}
