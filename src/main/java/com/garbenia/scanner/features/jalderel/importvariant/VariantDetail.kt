/*
 * Shows an imported catalog variant. The top bar has a back action. Below it, a scrolling column
 * shows the first image with the variant's name, the description when not blank, the product codes
 * with primary ones first, and the retail and supply prices when present. It reads only the
 * B2bVariant passed in.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ListDivider
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import topbar.CommonTopAppBar

/** The top bar of an imported variant's detail screen, with back. */
@Composable
internal fun VariantDetailTopBar(onBackPressed: () -> Unit) =
    CommonTopAppBar(stringResource(R.string.import_variant_detail_title), onBack = onBackPressed)

/** An imported catalog variant: its image and name, description, product codes (primary first) and prices. */
@Composable
internal fun VariantDetailMain(variant: B2bVariant) {
    // Scrolling is applied before padding, so the padding scrolls with the content.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(AppDimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
    ) {
        // Only the first image is shown; with no images the URL is null.
        components.IconTextItem(text = variant.variantName, imageUrl = variant.images.firstOrNull()?.url)
        ListDivider()
        // A blank description leaves out both the label and the text.
        variant.description?.takeIf { it.isNotBlank() }?.let {
            Text(stringResource(R.string.import_variant_detail_description), style = MaterialTheme.typography.labelLarge)
            Text(it, style = MaterialTheme.typography.bodyMedium)
        }
        Text(stringResource(R.string.import_variant_detail_codes), style = MaterialTheme.typography.labelLarge)
        // Booleans sort false before true, so descending puts primary codes first, and the stable
        // sort keeps the rest in order. For example, [A, B(primary), C] shows as B, A, C, with
        // primary codes in the larger style.
        variant.productCodes.sortedByDescending { it.isPrimary }.forEach { code ->
            Text(code.sku, style = if (code.isPrimary) MaterialTheme.typography.bodyLarge else MaterialTheme.typography.bodyMedium)
        }
        // toPlainString avoids exponent form: 1E+3 prints as "1000". A null price leaves the line
        // out.
        variant.retailPrice?.let { Text("${stringResource(R.string.import_variants_retail_price)}: ${it.toPlainString()}") }
        // Shown whenever the variant carries a supply price; this composable reads no permission
        // flag.
        variant.supplyPrice?.let { Text("${stringResource(R.string.import_variants_supply_price)}: ${it.toPlainString()}") }
    }
}
