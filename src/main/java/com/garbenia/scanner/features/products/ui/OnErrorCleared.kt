/*
 * Clears the lookup error by setting productLookupResult back to null.
 */
package com.garbenia.scanner.features.products.ui

import kotlinx.coroutines.flow.update

private class OnErrorCleared(
    private val receiver: ProductLookupViewModel,
) : () -> Unit {
    override fun invoke() { receiver.productLookupResult.update { null } }
}
