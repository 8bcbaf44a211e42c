/*
 * Validates the family being imported and, if it passes, builds one request model per selected
 * variant and hands the list to an import call. The path depends on whether filterVariants() on
 * the form state is empty: if it is, variants become ImportNewLspcProduct models passed to
 * importNewVariantFamily; otherwise they become LspcVariantFamily models passed to
 * importToExistingFamily. Both paths read the form state, pricesByVariantId and
 * skuCodesByFamilyId, and wrap onSuccess in an ApplyFilterAction whose last argument is 0 or 1
 * respectively.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import app.features.SkuHelper
import app.bravilio.Image3
import app.bravilio.LspcVariantFamily
import app.bravilio.Price2
import app.bravilio.ProductCode3
import api.schema.ProductFromLSPCProductCode
import api.schema.ProductFromLSPCVariantAttribute
import jalderel.form.PricingInfo
import com.mitenex.apollogql.type.LSPCProductCodeType
import com.garbenia.scanner.core.shared.util.BigDecimalInput
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.features.jalderel.ImportNewLspcProduct
import com.garbenia.scanner.features.jalderel.catalog.DuplicateFamilyError
import com.garbenia.scanner.features.jalderel.catalog.ImportLoadingState
import kotlinx.coroutines.flow.update
import java.math.BigDecimal

/**
 * Validation runs in order: empty name, an empty first SKU, duplicate or empty SKUs. Each failure returns before
 * the loading state is set.
 */
internal suspend fun JaldeRelImportVariantViewModel.onImportRequested(onSuccess: () -> Unit) {
    // Read once; every later step, including the import, uses this snapshot.
    val state = familyStateFlow.value
    // Validate family name presence
    if (state.productName.inputValue.isEmpty()) {
        // Show error
        familyStateFlow.update { it.copy(productName = it.productName.copy(error = FieldError.Empty)) }
        return
    }

    val skuHelper = SkuHelper(0)
    // Only whether the result is null matters; its value is not passed on with the
    // DuplicateFamilyError event.
    val duplicateFamily = skuHelper.findEmptySkuError(skuCodesByFamilyId)
    // Check for a variant whose first code is empty
    if ((duplicateFamily) != null) {
        // Show the family error event
        emitEvent(DuplicateFamilyError)
        return
    }
    // A non-null map holds updated code lists per family id; they are written back and the import
    // stops, so a later call validates the written lists again.
    val skuToValidate = skuHelper.mergeDuplicateSkuGroups(skuCodesByFamilyId)
    if (skuToValidate != null) {
        skuToValidate.forEach { (id, updatedCodes) ->
            skuCodesByFamilyId[id] = updatedCodes
        }
        return
    }
    // Set only after every check has passed; the early returns above leave the import state
    // untouched.
    importStateFlow.update { ImportLoadingState }
    val isTaxExclusive = userPreferencesRepository.getIsTaxExclusive()
    val isMatrixOrSeries = state.filterVariants().isEmpty()
    val familyName = state.productName.inputValue
    val selectedVariantIds = state.selectedVariantIds
    if (isMatrixOrSeries) {
        // Only variants whose ids are in selectedVariantIds are imported, in the order of
        // state.variants rather than the order of the selection.
        val filterVariants = state.variants.filter { selectedVariantIds.contains(it.variantId) }
        val newProducts = filterVariants.map { item ->
            val pricingInfo = pricesByVariantId[item.variantId]
                ?: PricingInfo(BigDecimalInput.EMPTY, BigDecimalInput.EMPTY, BigDecimalInput.EMPTY)
            ImportNewLspcProduct(
                lspcId = item.variantId,
                imageUrls = item.images.map { it.url },
                retailPrice = pricingInfo.retailPrice.inputValue ?: BigDecimal.ZERO,
                supplyPrice = pricingInfo.supplyPrice.inputValue ?: BigDecimal.ZERO,
                productCodes = skuCodesByFamilyId[item.variantId]?.map {
                    // A variant missing from skuCodesByFamilyId sends no codes; each code type's
                    // value must match an LSPCProductCodeType constant name, since valueOf looks
                    // it up by name.
                    ProductFromLSPCProductCode(
                        LSPCProductCodeType.valueOf(it.codeType.value),
                        it.sku,
                    )
                } ?: emptyList(),
                variantAttributes = item.variantAttributes.map {
                    ProductFromLSPCVariantAttribute(
                        name = it.name,
                        value = it.value,
                    )
                },
            )
        }
        // withTax receives the tax-exclusive preference read above.
        importNewVariantFamily(
            action = ApplyFilterAction(this, state, onSuccess, 0),
            viewModel = this,
            newFamilyName = familyName,
            products = newProducts,
            withTax = isTaxExclusive,
        )
    } else {
        // Transform UI state back to API request models
        val currencyName = settingsFlow.value.currencyName
        val filterVariants = state.variants.filter { selectedVariantIds.contains(it.variantId) }
        val existingProducts = filterVariants.map { item ->
            val pricingInfo = pricesByVariantId[item.variantId]
                ?: PricingInfo(BigDecimalInput.EMPTY, BigDecimalInput.EMPTY, BigDecimalInput.EMPTY)
            val productCodes = skuCodesByFamilyId[item.variantId] ?: emptyList()
            // Every model takes the form's family name rather than a per-variant name, and a null
            // description is sent as "-". Two prices are sent in the currency from settingsFlow:
            // retail with type "msrp" and supply with an empty type, both as BigDecimal text.
            LspcVariantFamily(
                id = item.variantId,
                xSeriesID = item.xSeriesId,
                name = familyName,
                description = item.description ?: "-",
                matrixID = item.matrixId,
                brandID = item.brandId,
                prices = mutableListOf(
                    Price2(
                        amount = (pricingInfo.retailPrice.inputValue ?: BigDecimal.ZERO).toString(),
                        currency = currencyName,
                        type = "msrp",
                    ),
                    Price2(
                        amount = (pricingInfo.supplyPrice.inputValue ?: BigDecimal.ZERO).toString(),
                        currency = currencyName,
                        type = "",
                    ),
                ),
                images = item.images.map { Image3(it.id, it.url) },
                productCodes = productCodes.map {
                    ProductCode3(
                        LSPCProductCodeType.valueOf(it.codeType.value),
                        it.sku,
                    )
                },
                variantAttributes = item.variantAttributes,
            )
        }
        importToExistingFamily(
            ApplyFilterAction(this, state, onSuccess, 1),
            this,
            familyName,
            existingProducts,
            isTaxExclusive,
        )
    }
}
