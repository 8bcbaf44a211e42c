package com.garbenia.scanner.features.jalderel.catalog

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.pricing.PriceCalculator
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.jalderel.JaldeRelRepository
import com.garbenia.scanner.features.products.data.ProductsRepository
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import skucode.SkuCode
import javax.inject.Inject

/**
 * The import of one catalog product as a new store product (route of the catalog search's product). Its actions
 * are the extension functions beside it in this package.
 */
@HiltViewModel
class JaldeRelImportViewModel @Inject constructor(
    internal val productService: ProductsApi,
    internal val productsRepository: ProductsRepository,
    internal val pricingCalculator: PriceCalculator,
    internal val analytics: AnalyticsLogger,
    internal val userPreferencesRepository: UserPreferencesRepository,
    internal val jaldeRelRepository: JaldeRelRepository,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The product's SKU rows as the form edits them; a new row goes one past the highest position. */
    @JvmField
    val skuRows: SnapshotStateList<SkuCode> = mutableStateListOf()
}
