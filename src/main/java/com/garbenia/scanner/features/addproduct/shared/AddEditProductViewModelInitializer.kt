/*
 * Sets up the add/edit product screen's starting state from the navigation parameters. Add mode
 * seeds the SKU list, action state, currency and tax settings, then applies any prefilled name and
 * SKUs. Edit modes are passed on to the product or variant loaders. Every prefilled SKU goes
 * through the same availability check the scanner uses.
 */
package com.garbenia.scanner.features.addproduct.shared

import com.garbenia.scanner.app.analytics.AnalyticsEvent
import com.garbenia.scanner.app.analytics.AnalyticsFeature
import com.garbenia.scanner.app.analytics.logEvent
import jalderel.form.AddProduct
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import skucode.SkuCode
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update

/**
 * Handles the synchronization of state with the current mode (Add vs Edit)
 */
internal suspend fun AddEditProductViewModel.loadInitialState() {
    // Each case picks one loader, and any other nav-params subtype leaves the state unchanged.
    when (navParams) {
        is AddEditNavParams.Add.Standard -> loadEmptyState(navParams as AddEditNavParams.Add.Standard)
        is AddEditNavParams.Edit.Standard -> loadStandardProduct((navParams as AddEditNavParams.Edit.Standard).productId)
        is AddEditNavParams.Edit.Variant -> with(navParams as AddEditNavParams.Edit.Variant) {
            loadVariantGroup(
                id = productId,
                selectedVariantId = selectedVariantId,
                entryType = entryType
            )
        }
        else -> Unit
    }
}

/**
 * Initializes the empty state for new product creation
 */
internal suspend fun AddEditProductViewModel.loadEmptyState(params: AddEditNavParams.Add.Standard) {
    // Seeds this session's SKU list with one empty numeric-mode entry at index 0, so prefilled or
    // scanned codes below have a first slot to fill.
    skuListsByKey[sessionId] = persistentListOf(SkuCode(index = 0, isNumericMode = true))
    actionState.update {
        AddProduct(
            addProductParams = params.addParams,
            isEdited = false,
        )
    }

    // get the Currency details from user preferences and map them into the UI state
    val currencyDetails = userPreferencesRepository.getCurrencyDetails()
    val currencySymbol = currencyDetails.currencySymbol
    val currencyName = currencyDetails.currencyName
    // The copy arguments are positional, so their order must match the state's constructor:
    // symbol, name, tax rate, tax-exclusive flag.
    uiState.update {
        it.copy(
            currencySymbol,
            currencyName,
            userPreferencesRepository.getTaxRate(),
            userPreferencesRepository.getIsTaxExclusive(),
        )
    }

    params.addParams.name?.let { setProductName(it) }
    // Only index 0 replaces the first SKU and uses numeric mode. For ["A","B"], "A" fills the
    // first slot and is checked as numeric, while "B" is only checked, at index 1, as non-numeric.
    // An empty list leaves the seeded entry alone.
    params.addParams.sku.forEachIndexed { index, sku ->
        if (index == 0) {
            updateFirstSkuCode(sku, sessionId)
        }
        checkSkuIsAvailable(
            SkuCode(
                sku = sku,
                index = index,
                isNumericMode = index == 0,
            ),
            sessionId,
        )
    }
    // Logged once the state is set, tagged with the entry point from the add parameters.
    logEvent(
        analytics = analytics,
        event =
            AnalyticsEvent(
                name = "tap_add_product",
                expectedNameToken = "MobileAddProduct",
                refinementDimensions =
                    mapOf(
                        "entry_point" to params.addParams.entryPoint.value,
                    ),
                feature = AnalyticsFeature.InventoryHub,
            ),
    )
}
