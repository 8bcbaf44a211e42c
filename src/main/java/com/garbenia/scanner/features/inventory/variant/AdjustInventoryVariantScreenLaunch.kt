package com.garbenia.scanner.features.inventory.variant

import kotlinx.coroutines.CoroutineScope

/**
 * Effect run when the Adjust Variant Inventory screen is launched; calls [onLaunch].
 */
internal class AdjustInventoryVariantScreenLaunch(private val onLaunch: () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; onLaunch runs directly in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = onLaunch()
}
