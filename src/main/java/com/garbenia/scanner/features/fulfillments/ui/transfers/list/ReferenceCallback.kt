package com.garbenia.scanner.features.fulfillments.ui.transfers.list

import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.StringInput
import kotlinx.coroutines.flow.update

/**
 * Reference to the view model's `updateReference`: stores the entered reference, marking it as
 * required when empty.
 */
internal class ReferenceCallback(
    private val viewModel: CreateStockTransferFromListViewModel
) : Function1<String, Unit> {
    /**
     * @param name The raw value entered
     */
    override fun invoke(name: String) {
        // Only an empty string is flagged as required; any other value, even whitespace, clears a
        // previous error on the reference.
        viewModel.mutableState.update { current ->
            current.copy(
                reference = StringInput(
                    inputValue = name,
                    error = FieldError.REQUIRED
                        .takeIf { name.isEmpty() }
                )
            )
        }
    }
}
