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
import com.garbenia.scanner.core.shared.util.BigDecimalInput
import jalderel.form.PricingInfo
import topbar.CommonTopAppBar
import typography.BodyText

/** The import's screens that the NavHost reaches by name. */
object ImportVariantScreens {
    /**
     * One chosen variant's prices before the import (route EditVariantChildRoute): retail and supply price, kept
     * for the import as they are typed (a value that is not a number keeps the field's text but no price).
     */
    @JvmStatic
    @Composable
    fun Screen(onNavigateBack: () -> Unit, viewModel: JaldeRelImportVariantViewModel) {
        val family by viewModel.familyState.collectAsStateWithLifecycle()
        val variant = family.variantToEdit
        Scaffold(topBar = { CommonTopAppBar(variant?.variantName ?: "", onBack = onNavigateBack) }) { padding ->
            if (variant == null) return@Scaffold
            val stored = viewModel.pricesByVariantId[variant.id]
            var retail by remember(variant.id) {
                mutableStateOf(stored?.retailPrice?.rawInputValue ?: variant.retailPrice?.toPlainString().orEmpty())
            }
            var supply by remember(variant.id) {
                mutableStateOf(stored?.supplyPrice?.rawInputValue ?: variant.supplyPrice?.toPlainString().orEmpty())
            }
            fun keep() {
                viewModel.pricesByVariantId[variant.id] = PricingInfo(
                    supplyPrice = BigDecimalInput(supply.replace(",", ".").toBigDecimalOrNull(), supply),
                    markup = stored?.markup ?: BigDecimalInput.EMPTY,
                    retailPrice = BigDecimalInput(retail.replace(",", ".").toBigDecimalOrNull(), retail),
                )
            }
            Column(Modifier.padding(padding).padding(AppDimens.medium), verticalArrangement = Arrangement.spacedBy(AppDimens.medium)) {
                BodyText(variant.familyName, bold = true)
                OutlinedTextField(
                    value = retail,
                    onValueChange = { retail = it; keep() },
                    label = { Text(stringResource(R.string.import_variants_retail_price)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = supply,
                    onValueChange = { supply = it; keep() },
                    label = { Text(stringResource(R.string.import_variants_supply_price)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
