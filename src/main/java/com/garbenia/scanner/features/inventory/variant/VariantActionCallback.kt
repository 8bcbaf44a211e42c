/*
 * Turns a kind code into a no-argument action on AdjustVariantInventoryViewModel. Every kind
 * clears the outcome first, and kind 0 then also requests submission.
 */
package com.garbenia.scanner.features.inventory.variant

internal class VariantActionCallback(
    private val viewModel: AdjustVariantInventoryViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.clearOutcome()
                viewModel.onSubmitRequested()
            }
            1 -> {
                viewModel.clearOutcome()
            }
            else -> {
                viewModel.clearOutcome()
            }
        }
    }
}
