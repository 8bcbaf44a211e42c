/*
 * Shows the choice of a catalog family's variants. It collects the view model's family and import
 * state, starts a load on first composition when no variants are held yet, and picks one of three
 * bodies: a spinner while loading, a failure page when loading failed with nothing loaded, or the
 * editable list. Ticks, the typed name and the variant picked for editing go back to the view
 * model through its extension functions. Import, a variant tap and the failure page's OK also hand
 * control to the caller's navigation callbacks.
 */
@file:JvmName("ImportVariantScreenKt2")

package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.features.jalderel.catalog.ImportErrorState
import topbar.CommonTopAppBar
import typography.BodyText
import typography.CaptionText

/**
 * The choice of a catalog family's variants to import (route select_variants): the family's name, its variants to
 * tick (all ticked at first) and Import. A variant's name opens its prices for editing ([onEditVariant]); a done
 * import shows what was imported ([onViewImported]); when the family cannot be loaded, Close ends the flow
 * ([onDone]).
 */
@Composable
fun ImportVariantScreen(
    viewModel: JaldeRelImportVariantViewModel,
    onBack: () -> Unit,
    onEditVariant: () -> Unit,
    onDone: () -> Unit,
    onViewImported: () -> Unit,
) {
    // Recomposes on every familyStateFlow update, such as setVariantSelected, setFamilyName,
    // editVariant or the load filling the variants. Collection pauses while the lifecycle is below
    // STARTED.
    val family by viewModel.familyState.collectAsStateWithLifecycle()
    val importState by viewModel.importState.collectAsStateWithLifecycle()
    // Keyed on Unit, so it runs once each time the screen enters composition. It checks the flow's
    // current value, so returning from the price editor, while the view model still holds the
    // variants, starts no second load.
    LaunchedEffect(Unit) {
        // With no argument, loadFamily reads "lspcId" from the saved state and returns without
        // loading when it is absent.
        if (viewModel.familyState.value.variants.isEmpty()) viewModel.loadFamily()
    }
    Scaffold(
        topBar = {
            CommonTopAppBar(stringResource(R.string.import_variants_title), onBack = onBack) {
                // Enabled only with at least one tick and nothing loading, so a second import
                // cannot start while one runs. onViewImported is passed as the callback that runs
                // once the import succeeds.
                TextButton(
                    enabled = family.selectedVariantIds.isNotEmpty() && !importState.isLoading,
                    onClick = { viewModel.onImportRequested(onViewImported) },
                ) { Text(stringResource(R.string.import_variants_import)) }
            }
        },
    ) { padding ->
        when {
            // Checked first, so while loading neither the failure page nor the list is shown.
            importState.isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // The failure page needs both the error state and an empty variant list. An error met
            // after the family loaded falls through to the list, so the ticks stay on screen.
            importState == ImportErrorState && family.variants.isEmpty() -> Column(
                Modifier.fillMaxSize().padding(padding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BodyText(stringResource(R.string.import_variants_load_failed))
                // OK ends the whole flow through onDone, not onBack.
                TextButton(onClick = onDone) { Text(stringResource(R.string.ok)) }
            }
            else -> LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                item {
                    OutlinedTextField(
                        value = family.productName.inputValue,
                        onValueChange = { viewModel.setFamilyName(it) },
                        label = { Text(stringResource(R.string.import_variants_family_name)) },
                        isError = family.productName.error != null,
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth().padding(AppDimens.medium),
                    )
                    // The caption gets the ticked count, then the total. For example, 3 of 5
                    // variants ticked gives the arguments (3, 5).
                    CaptionText(
                        stringResource(R.string.import_variants_selected, family.selectedVariantIds.size, family.variants.size),
                        modifier = Modifier.padding(horizontal = AppDimens.medium),
                    )
                }
                items(family.variants) { variant ->
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = AppDimens.small),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // setVariantSelected first filters the id out, then appends it when
                        // ticked. selectedVariantIds therefore never holds an id twice, and a
                        // re-ticked variant moves to the end.
                        Checkbox(
                            checked = variant.id in family.selectedVariantIds,
                            onCheckedChange = { viewModel.setVariantSelected(variant.id, it) },
                        )
                        // Stores the variant as variantToEdit before navigating, because the price
                        // screen reads its variant from familyState.
                        Column(
                            Modifier.weight(1f).clickable {
                                viewModel.editVariant(variant)
                                onEditVariant()
                            }.padding(AppDimens.small),
                        ) {
                            BodyText(variant.variantName.ifEmpty { variant.familyName })
                            // Prefers the price held in pricesByVariantId, which is the catalog's,
                            // copied at load, or a typed one. It falls back to the variant's
                            // catalog price when there is no entry or its value is null.
                            // pricesByVariantId is a plain map, so a change shows the next time
                            // this row recomposes.
                            val retail = viewModel.pricesByVariantId[variant.id]?.retailPrice?.inputValue ?: variant.retailPrice
                            // When both prices are null, no caption is drawn.
                            retail?.let { CaptionText(it.toPlainString()) }
                        }
                    }
                }
            }
        }
    }
}
