package com.garbenia.scanner.features.jalderel.importvariant

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.pricing.PriceCalculator
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.jalderel.JaldeRelRepository
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The import of a catalog product's variant family, as a new family or into an existing one (routes
 * import_variant_family and import_variant_child). Its actions are the extension functions beside it in this
 * package.
 */
@HiltViewModel
class JaldeRelImportVariantViewModel @Inject constructor(
    internal val jaldeRelRepository: JaldeRelRepository,
    internal val pricingCalculator: PriceCalculator,
    internal val userPreferencesRepository: UserPreferencesRepository,
    internal val productService: ProductsApi,
    internal val analytics: AnalyticsLogger,
    internal val accountRepository: AccountRepository,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel()
