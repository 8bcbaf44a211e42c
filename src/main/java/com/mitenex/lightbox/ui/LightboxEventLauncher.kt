/*
 * Starts a view-model load in the given scope for each id it receives, with kind choosing which
 * load runs.
 */
package com.mitenex.lightbox.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LightboxEventLauncher(
    private val scope: CoroutineScope,
    private val viewModel: ProductViewModel,
    // Selects which load is launched for the given id.
    private val kind: Int
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        // Kinds 0 and 2 launch loadItemsSold, while 1 and every other value launch
        // loadInboundInventoryLevels; each call starts a new coroutine and returns without waiting
        // for it.
        when (kind) {
            0 -> scope.launch {
                viewModel.loadItemsSold(id)
            }
            1 -> scope.launch {
                viewModel.loadInboundInventoryLevels(id)
            }
            2 -> scope.launch {
                viewModel.loadItemsSold(id)
            }
            else -> scope.launch {
                viewModel.loadInboundInventoryLevels(id)
            }
        }
    }
}
