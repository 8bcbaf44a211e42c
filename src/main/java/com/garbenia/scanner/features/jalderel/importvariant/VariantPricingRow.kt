/*
 * Renders one lazy-list row for a variant with its name, first image and a pricing card, then a
 * divider. The card reads a remembered PricingInfo state seeded from the view model's prices map
 * by variantId. Clicking the row calls selectItem with onChildSelected as the selection callback.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garbenia.scanner.core.shared.util.BigDecimalInput
import jalderel.form.PricingInfo
import app.ui.components.ListDivider as FullWidthDivider
import listitem.IconTextItem
import app.ui.theme.AppDimens
import kotlin.collections.firstOrNull

private class VariantPricingRow(
  private val items: List<B2bVariant>,
  private val viewModel: JaldeRelImportVariantViewModel,
  private val onChildSelected: () -> Unit,
) {
  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    val variant = items[index]
    // May be null when no price has been stored for this variant.
    val variantPricing = viewModel.prices[variant.variantId]
    val imageUrl = variant.images.firstOrNull()?.url
    // Variants without pricing yet start from empty inputs
    val pricingState = remember(variantPricing) {
      mutableStateOf(
        viewModel.prices[variant.variantId]
          ?: PricingInfo(BigDecimalInput.Empty, BigDecimalInput.Empty, BigDecimalInput.Empty),
      )
    }

    IconTextItem(
      modifier = Modifier
        .c(1f)
        .clickable(onClick = { viewModel.selectItem(variant, onSelected = onChildSelected) }),
      text = variant.variantName,
      imageUrl = imageUrl,
      isClickable = true,
      rightContent = { PricingCard(viewModel.PricingAction(variant, pricingState.value)) },
    )

    FullWidthDivider(modifier = Modifier.p(AppDimens.dividerPadding))
  }
}
