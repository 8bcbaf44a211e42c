package com.garbenia.scanner.features.jalderel.importvariant

import androidx.lifecycle.viewModelScope
import app.bravilio.LspcVariantFamily
import app.bravilio.LspcVariantFamilyData
import app.graphql.response.SuccessResult
import com.garbenia.scanner.core.shared.util.BigDecimalInput
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import com.garbenia.scanner.features.jalderel.catalog.CatalogImportIdle
import com.garbenia.scanner.features.jalderel.catalog.ImportErrorState
import com.garbenia.scanner.features.jalderel.catalog.ImportLoadingState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import jalderel.form.PricingInfo
import java.math.BigDecimal
import skucode.SkuCode

/** The catalog family member as the import shows and sends it: prices by type (retail "msrp", supply untyped). */
internal fun LspcVariantFamily.toB2bVariant(): B2bVariant = B2bVariant(
    id = id,
    familyName = name,
    variantAttributes = ArrayList(variantAttributes),
    matrixId = matrixID,
    brandId = brandID,
    description = description,
    productCodes = productCodes.orEmpty().mapIndexed { index, code ->
        SkuCode(
            position = index,
            isPrimary = index == 0,
            codeType = SkuCodeType.entries.firstOrNull { it.value == code.type.rawValue } ?: SkuCodeType.CUSTOM,
            sku = code.value,
        )
    },
    retailPrice = prices.orEmpty().firstOrNull { it.type == "msrp" }?.amount?.toBigDecimalOrNull(),
    supplyPrice = prices.orEmpty().firstOrNull { it.type != "msrp" }?.amount?.toBigDecimalOrNull(),
    xSeriesId = xSeriesID,
    images = images.orEmpty().map { it.url },
)

/**
 * Loads the catalog family of [lspcId] (the select_variants route's argument, else the entry's saved "lspcId")
 * with the retailer's pricing settings (loadPricingForSelection), and whether the user may see supply prices.
 */
fun JaldeRelImportVariantViewModel.loadFamily(lspcId: String? = savedStateHandle.get<String>("lspcId")) {
    val id = lspcId ?: return
    viewModelScope.launch { loadSupplyCostPermission(accountRepository) }
    viewModelScope.launch { loadPricingForSelection(id) }
}

/**
 * The catalog family of [lspcId]: its members become the variants to choose from, all chosen, under the family's
 * name. A failed look-up leaves the import in its error state.
 */
internal suspend fun JaldeRelImportVariantViewModel.loadLspcVariantFamily(lspcId: String) {
    importStateFlow.update { ImportLoadingState }
    val result = jaldeRelRepository.loadLspcVariantFamily(lspcId)
    val family = ((result as? SuccessResult<*>)?.data as? LspcVariantFamilyData)?.lspcVariantFamily
    if (family == null) {
        importStateFlow.update { ImportErrorState }
        return
    }
    val variants = family.map { it.toB2bVariant() }
    val name = family.firstOrNull()?.name.orEmpty()
    familyStateFlow.update {
        it.copy(
            immutableProductName = StringInput(name),
            productName = StringInput(name),
            variants = variants,
            selectedVariantIds = variants.map { variant -> variant.id },
        )
    }
    updateSelectedVariantStates(variants.map { it.id })
    // The catalog's prices stand until others are typed: the import sends what pricesByVariantId holds.
    variants.forEach { pricesByVariantId[it.id] = PricingInfo(it.supplyPrice.asInput(), BigDecimalInput.EMPTY, it.retailPrice.asInput()) }
    importStateFlow.update { CatalogImportIdle }
}

private fun BigDecimal?.asInput() = this?.let { BigDecimalInput(it, it.toPlainString()) } ?: BigDecimalInput.EMPTY

/** Chooses or drops one variant of the family. */
fun JaldeRelImportVariantViewModel.setVariantSelected(variantId: String, selected: Boolean) {
    familyStateFlow.update { state ->
        val ids = state.selectedVariantIds.filter { it != variantId }
        state.copy(selectedVariantIds = if (selected) ids + variantId else ids)
    }
}

/** The family's name as typed. */
fun JaldeRelImportVariantViewModel.setFamilyName(name: String) {
    familyStateFlow.update { it.copy(productName = StringInput(name)) }
}

/** Opens one variant for editing its prices. */
fun JaldeRelImportVariantViewModel.editVariant(variant: B2bVariant) {
    familyStateFlow.update { it.copy(variantToEdit = variant) }
}
