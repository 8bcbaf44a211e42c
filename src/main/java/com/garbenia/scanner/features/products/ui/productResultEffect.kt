/*
 * Turns results handed back from the add, edit and adjust-inventory screens into a banner in
 * bannerState. For each non-null result, it sets that result's banner and calls e and then a on
 * the saved state handle with that result's key. It then starts a timer in the given scope that
 * later sets the banner to BannerDismissed.
 */
package com.garbenia.scanner.features.products.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.a
import androidx.lifecycle.e
import com.garbenia.scanner.core.navigation.parameters.AddEditArgs
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.count.ui.scanner.BannerDismissed
import com.garbenia.scanner.features.count.ui.scanner.ProductAlreadyAdded
import com.garbenia.scanner.features.count.ui.scanner.ProductNotFound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Shows a banner for each returned result, clears the handled result and hides the banner after a while.
private fun productResultEffect(
    addProductData: AddProductResultParams?,
    addProductHandle: SavedStateHandle,
    scope: CoroutineScope,
    editProductData: String?,
    adjustInventoryData: String?,
    bannerState: MutableState<Any?>,
) {
    // The three checks are independent, so when several results are non-null in one call the last
    // one set wins: adjust inventory beats edit, which beats add.
    addProductData?.let { data ->
        bannerState.value = ProductNotFound(
            productName = data.name,
        )
        addProductHandle.e(null, AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
        addProductHandle.a(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
        scope.launch {
            // A delay of 4000 milliseconds keeps the banner on screen for four seconds before it
            // is dismissed.
            delay(4000L.toDuration(DurationUnit.MILLISECONDS))
            bannerState.value = BannerDismissed
        }
    }
    // An edit result arrives as a plain name string and shows the same ProductNotFound banner as
    // an add result.
    editProductData?.let { data ->
        bannerState.value = ProductNotFound(
            productName = data,
        )
        addProductHandle.e(null, AddEditArgs.EDIT_PRODUCT_RESULT_ARG.value)
        addProductHandle.a(AddEditArgs.EDIT_PRODUCT_RESULT_ARG.value)
        scope.launch {
            delay(4000L.toDuration(DurationUnit.MILLISECONDS))
            bannerState.value = BannerDismissed
        }
    }
    adjustInventoryData?.let { data ->
        bannerState.value = ProductAlreadyAdded(
            productName = data,
        )
        addProductHandle.e(null, AddEditArgs.ADJUST_INVENTORY_RESULT_ARG.value)
        addProductHandle.a(AddEditArgs.ADJUST_INVENTORY_RESULT_ARG.value)
        scope.launch {
            delay(4000L.toDuration(DurationUnit.MILLISECONDS))
            bannerState.value = BannerDismissed
        }
    }
}
