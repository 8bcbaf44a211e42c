/*
 * Edits one chosen variant's prices before the import. The variant comes from familyState's
 * variantToEdit, set by editVariant before navigation. Each field starts from the price already
 * held for that variant in pricesByVariantId, else from its catalog price. Every keystroke goes to
 * updatePricing, tagged with its field. The fields show locally remembered strings, not values
 * read back from the view model, so partial text stays exactly as typed. The supply field appears
 * only when supplyPriceEnabledFlow is true.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.features.addproduct.ui.model.PriceField
import jalderel.form.PricingInput
import topbar.CommonTopAppBar
import typography.BodyText

/** The import's screens that the NavHost reaches by name. */
object ImportVariantScreens {
    /**
     * One chosen variant's prices before the import (route EditVariantChildRoute): retail and supply price, each
     * kept for the import through updatePricing as it is typed; the supply price only for a user who may see it.
     */
    @JvmStatic
    @Composable
    fun Screen(onNavigateBack: () -> Unit, viewModel: JaldeRelImportVariantViewModel) {
        val family by viewModel.familyState.collectAsStateWithLifecycle()
        // With no variantToEdit, the title is empty and the body draws nothing.
        val variant = family.variantToEdit
        // False until loadSupplyCostPermission sets it.
        val supplyPriceEnabled by viewModel.supplyPriceEnabledFlow.collectAsStateWithLifecycle()
        Scaffold(topBar = { CommonTopAppBar(variant?.variantName ?: "", onBack = onNavigateBack) }) { padding ->
            if (variant == null) return@Scaffold
            // Read only when the fields are first seeded. Later changes to the map do not reach
            // the text shown.
            val stored = viewModel.pricesByVariantId[variant.id]
            // Keyed on variant.id: opening another variant reseeds the field, while recompositions
            // of the same one keep what was typed. The seed order is the held raw input, then the
            // catalog price, then "". For example, no entry and a catalog retail price of 19.90
            // gives "19.90".
            var retail by remember(variant.id) {
                mutableStateOf(stored?.retailPrice?.rawInputValue ?: variant.retailPrice?.toPlainString().orEmpty())
            }
            // Seeded the same way, even when the supply field is hidden.
            var supply by remember(variant.id) {
                mutableStateOf(stored?.supplyPrice?.rawInputValue ?: variant.supplyPrice?.toPlainString().orEmpty())
            }
            Column(Modifier.padding(padding).padding(AppDimens.medium), verticalArrangement = Arrangement.spacedBy(AppDimens.medium)) {
                BodyText(variant.familyName, bold = true)
                // Updates the local text first, then sends the raw text with RETAIL_PRICE to
                // updatePricing. Whatever it stores is not written back into this field.
                OutlinedTextField(
                    value = retail,
                    onValueChange = { retail = it; viewModel.updatePricing(variant.id, PricingInput(it, PriceField.RETAIL_PRICE)) },
                    label = { Text(stringResource(R.string.import_variants_retail_price)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // While hidden, this screen sends no supply price updates.
                if (supplyPriceEnabled) OutlinedTextField(
                    value = supply,
                    onValueChange = { supply = it; viewModel.updatePricing(variant.id, PricingInput(it, PriceField.SUPPLY_PRICE)) },
                    label = { Text(stringResource(R.string.import_variants_supply_price)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
