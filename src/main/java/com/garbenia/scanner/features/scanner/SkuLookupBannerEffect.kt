/*
 * Sets the banner state from up to three optional search results and launches one dismiss timer
 * per non-null result in the given scope. The timers share the same state object and later
 * overwrite it with the dismissed value.
 */
package com.garbenia.scanner.features.scanner

import androidx.compose.runtime.MutableState
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import kotlinx.coroutines.launch

/**
 * Shows the viewfinder banner for whichever search result came back and
 * schedules its auto-dismiss.
 */
class SkuLookupBannerEffect(
    private val addProductData: AddProductResultParams?,
    private val editProductData: String?,
    private val adjustInventoryData: String?,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val bannerState: MutableState<com.garbenia.scanner.features.count.ui.scanner.BannerState>,
) {
    /**
     * Returns at once after launching. The checks run in order, so if several results are
     * non-null, the adjust-inventory banner is the one left showing, and each launched timer still
     * dismisses it.
     */
    fun run() {
        addProductData?.let {
            bannerState.value =
                com.garbenia.scanner.features.count.ui.scanner.ProductNotFound(it.name)
            // Not awaited, so the timer runs after this method returns.
            scope.launch { com.garbenia.scanner.features.scanner.AddProductBannerTimer(bannerState).run() }
        }
        editProductData?.let {
            bannerState.value =
                com.garbenia.scanner.features.count.ui.scanner.ProductNotFound(it)
            scope.launch { com.garbenia.scanner.features.scanner.EditProductBannerTimer(bannerState).run() }
        }
        adjustInventoryData?.let {
            bannerState.value =
                com.garbenia.scanner.features.count.ui.scanner.ProductAlreadyAdded(it)
            scope.launch { com.garbenia.scanner.features.scanner.AdjustInventoryBannerTimer(bannerState).run() }
        }
    }
}
