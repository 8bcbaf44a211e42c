/*
 * Shows a bottom sheet that lists imported variants with a checkbox each, and marks matching SKU
 * codes inside grouped SKU lists. The rows, the checkboxes and the import button all read one map
 * of checked state keyed by variantId. The checked variants go to onAddVariantsToDelivery, and
 * cancelling only calls onDismiss. VariantDetailScreen shows one variant's details under a top bar
 * whose back action calls onBackPressed. applySkuSelection builds a new map and new lists, so it
 * never changes its input.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttons.ActionButton
import app.ui.button.ButtonTypes
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.ActionSuccessState
import app.ui.components.ListDivider as FullWidthDivider
import kotlinx.collections.immutable.ImmutableList
import listitem.IconTextItem
import skucode.SkuCode
import typography.CaptionText
import app.ui.theme.AppDimens

@Composable
internal fun AddImportedVariantsBottomSheetContent(
    variantFamilyName: String,
    importedVariants: ImmutableList<B2bVariant>,
    onAddVariantsToDelivery: (List<B2bVariant>) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keying remember on importedVariants gives a new, empty map whenever a different list
    // arrives. Variants that share a variantId share one entry, so toggling one toggles them all.
    val variantIdCheckState = remember(importedVariants) {
        mutableStateMapOf<String, Boolean>()
    }

    // Every imported variant starts out checked.
    LaunchedEffect(importedVariants) {
        // The effect runs after the first composition. Until then every lookup falls back to
        // false, so for that first frame the rows show unchecked and the import button is
        // disabled.
        val defaultCheckedMap = importedVariants.associate { it.variantId to true }
        variantIdCheckState.putAll(defaultCheckedMap)
    }

    Column(
        modifier = Modifier
            .padding(bottom = AppDimens.spacingLarge + AppDimens.spacingMedium)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column {
            CaptionText(
                text = stringResource(R.string.import_variants_title, variantFamilyName),
                modifier = Modifier
                    .padding(bottom = AppDimens.spacingSmall)
                    .padding(horizontal = AppDimens.spacingSmall),
            )
            FullWidthDivider()
        }

        LazyColumn(
            content = {
                itemsIndexed(importedVariants) { index, variant ->
                    val isChecked = variantIdCheckState[variant.variantId] ?: false
                    // The subtitle comes from the first product code marked primary. If none is
                    // marked primary, sku is null and the subtitle shows an empty string.
                    val sku = variant.productCodes.find { productCode -> productCode.isPrimary }?.sku
                    val imageSource = variant.images.firstOrNull()?.url
                    // Tapping anywhere on the row and tapping the Checkbox both write the same map
                    // entry, so the two controls always stay in step.
                    Row(
                        modifier = Modifier
                            .toggleable(
                                value = isChecked,
                                enabled = true,
                                onValueChange = { checked -> variantIdCheckState[variant.variantId] = checked },
                            )
                            .padding(AppDimens.spacingSmall),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        IconTextItem(
                            modifier = Modifier.weight(1f),
                            text = variant.variantName,
                            imageUrl = imageSource,
                            showDivider = false,
                            subText = { Text(text = sku.orEmpty()) },
                        )
                        Checkbox(
                            checked = isChecked,
                            onCheckedChange = { checked -> variantIdCheckState[variant.variantId] = checked },
                        )
                    }
                    // A divider goes between rows only. For three variants, dividers appear after
                    // index 0 and index 1, not after index 2.
                    if (index != importedVariants.lastIndex) {
                        FullWidthDivider(Modifier.padding(horizontal = AppDimens.spacingSmall))
                    }
                }
            },
        )

        FullWidthDivider(modifier = Modifier.padding(bottom = AppDimens.spacingMedium))
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.spacingSmall, vertical = AppDimens.spacingMedium),
            type = ButtonTypes.Primary,
            text = stringResource(R.string.import_variants_button),
            isEnabled = importedVariants.any { variant -> variantIdCheckState[variant.variantId] == true },
            onAction = {
                val selectedVariants = importedVariants.filter { variant -> variantIdCheckState[variant.variantId] == true }
                onAddVariantsToDelivery(selectedVariants)
            },
        )
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxWidth()
                .padding(horizontal = AppDimens.spacingSmall, vertical = AppDimens.spacingMedium),
            type = ButtonTypes.Secondary,
            text = stringResource(R.string.import_importedVariants_cancel_button),
            onAction = onDismiss,
        )
    }
}

@Composable
internal fun VariantDetailScreen(variant: B2bVariant, onBackPressed: () -> Unit) {
    Scaffold(
        topBar = { VariantDetailTopBar(onBackPressed = onBackPressed) },
    ) {
        VariantDetailMain(variant = variant)
    }
}

/**
 * Marks every SKU code that matches the primary SKU or one of the comma-separated SKUs,
 * moving the marked code to the end of its list.
 */
fun applySkuSelection(
    skus: Map<String, List<SkuCode>>,
    commaSeparatedSkus: String?,
    primarySku: String?,
): Map<String, List<SkuCode>> {
    val result = skus.toMutableMap()
    // The primary SKU, which may be null, comes first, followed by each comma-separated part. The
    // parts are not trimmed, so "A,B" adds "A" and "B".
    val skuList = mutableListOf(primarySku).apply {
        addAll(commaSeparatedSkus?.split(",").orEmpty())
    }
    // Which entries contain a SKU is checked against the original map. The removal below then
    // works on the current list in result, so earlier moves in the same call are kept.
    skuList.forEach { sku ->
        val entryContainingSku = skus.entries.filter { entry ->
            entry.value.any { skuCode -> skuCode.sku == sku }
        }
        entryContainingSku.forEach { entry ->
            val skuCodes: MutableList<SkuCode> = result[entry.key]?.toMutableList() ?: mutableListOf()
            // Only the first matching code in a list is moved. Example: with {"x": [A, B, C]}, a
            // null primary and "A", the result is {"x": [B, C, A with error = Failure]}.
            val removedSkuCode = skuCodes.removeAt(skuCodes.indexOfFirst { skuCode -> skuCode.sku == sku })
            skuCodes.add(removedSkuCode.copy(error = ActionSuccessState.Failure))
            result[entry.key] = skuCodes
        }
    }
    return result
}
