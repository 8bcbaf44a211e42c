package com.garbenia.scanner.features.jalderel.importvariant

import app.bravilio.LspcVariantFamily
import app.graphql.response.SuccessResult
import com.garbenia.scanner.features.jalderel.ImportNewLspcProduct
import com.garbenia.scanner.features.jalderel.catalog.CatalogImportIdle
import com.garbenia.scanner.features.jalderel.catalog.ImportErrorState
import jalderel.form.JaldeRelImportVariantFormState
import kotlinx.coroutines.flow.update

/** Sends the chosen variants as a new family named [newFamilyName]; [action] takes the result. */
internal suspend fun importNewVariantFamily(
    action: ApplyFilterAction,
    viewModel: JaldeRelImportVariantViewModel,
    newFamilyName: String,
    products: List<ImportNewLspcProduct>,
    withTax: Boolean,
) = action(viewModel.jaldeRelRepository.importNewLspcProduct(newFamilyName, products, withTax))

/** Sends the chosen variants into the store's family named [familyName]; [action] takes the result. */
internal suspend fun importToExistingFamily(
    action: ApplyFilterAction,
    viewModel: JaldeRelImportVariantViewModel,
    familyName: String,
    products: List<LspcVariantFamily>,
    withTax: Boolean,
) = action(viewModel.jaldeRelRepository.importToExistingVariantFamily(familyName, ArrayList(products), withTax))

/**
 * An import's result (kind 0: a new family, 1: into an existing one, which end alike): on success the import is idle,
 * the view of what was imported shows the variant last opened if it was imported, else the first imported, and
 * [onSuccess] runs; otherwise the import shows its error.
 */
class ApplyFilterAction(
    private val viewModel: JaldeRelImportVariantViewModel,
    private val state: JaldeRelImportVariantFormState,
    private val onSuccess: () -> Unit,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        if (result !is SuccessResult<*>) {
            viewModel.importStateFlow.update { ImportErrorState }
            return
        }
        val imported = state.variants.filter { state.selectedVariantIds.contains(it.variantId) }
        viewModel.importStateFlow.update { CatalogImportIdle }
        viewModel.familyStateFlow.update {
            it.copy(variantToEdit = imported.firstOrNull { v -> v.id == it.variantToEdit?.id } ?: imported.firstOrNull())
        }
        onSuccess()
    }
}
