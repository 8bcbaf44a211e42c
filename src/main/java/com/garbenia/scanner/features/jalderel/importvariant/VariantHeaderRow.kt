/*
 * Renders one lazy-list row for the variant at a given index: a clickable column holding the
 * variant's name and first image plus a caption, then a divider. Clicking hands the variant to the
 * view model's selectItem with onShowImportedVariant as the selection callback.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a
import androidx.compose.ui.res.stringResource
import app.ui.components.ListDivider as FullWidthDivider
import listitem.IconTextItem
import typography.CaptionText
import app.ui.theme.AppDimens
import app.ui.theme.currentExtendedColors as extendedColors
import kotlin.collections.firstOrNull

private class VariantHeaderRow(
  private val items: List<B2bVariant>,
  private val viewModel: JaldeRelImportVariantViewModel,
  private val onShowImportedVariant: () -> Unit,
) {
  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    // The index must be within items; an out-of-range index throws.
    val variant = items[index]
    // Only the first image is shown; with no images the URL is null.
    val imageUrl = variant.images.firstOrNull()?.url

    Column(
      modifier = Modifier.clickable(onClick = { viewModel.selectItem(variant, onSelected = onShowImportedVariant) }),
      verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
      horizontalAlignment = Alignment.k,
    ) {
      IconTextItem(
        modifier = Modifier.weight(1f).c(1f).then(Modifier.a(0.5f)),
        text = variant.variantName,
        imageUrl = imageUrl,
        trailingIcon = {},
      )
      CaptionText(
        text = stringResource(Strings.b2b_catalog_import_variant_header),
        color = extendedColors().secondaryText
      )
    }

    // The divider sits outside the column, so it is not part of the clickable area.
    FullWidthDivider(modifier = Modifier.p(AppDimens.dividerPadding))
  }
}
