package com.garbenia.scanner.features.inventory.variant

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import components.IconTextItem
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garbenia.scanner.R
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import inventory.report.ProductInfo
import jalderel.form.InventoryAdjusted
import kotlinx.collections.immutable.ImmutableList
import topbar.CommonTopAppBar
import typography.BodyText
import typography.CaptionText
import java.math.BigDecimal
import java.text.NumberFormat

/** The variant's product details, under the name the variant rows use. */
internal val VariantProductInformation.product: ProductInfo get() = productInfo

/** The family's name, as the variant rows print it before the variant's own name. */
internal val ProductInfo.productName: String get() = productNameValue

/** The adjusted product's name that the adjustment event carries. */
internal val InventoryAdjusted.data: String get() = name

/** The variant's thumbnail, with the entry type flag of the variant the flow was opened for. */
@Composable
internal fun VariantLeadingIcon(info: VariantProductInformation) {
    Box {
        AsyncImage(model = info.productInfo.getFirstImageUrl(), contentDescription = null, modifier = Modifier.size(40.dp))
        info.flagContent?.let { CaptionText(it) }
    }
}

/** The quantity to take off this variant's stock, shown negated ("-3"); "0" while it has no adjustment. */
@Composable
internal fun VariantQuantity(update: InventoryUpdate?) {
    BodyText(update?.adjustmentQuantity?.let { BigDecimal.ZERO.subtract(it).toString() } ?: "0")
}

/** The variant's stock at the selected outlet before any adjustment. */
@Composable
internal fun VariantStock(info: VariantProductInformation) {
    val stock = NumberFormat.getNumberInstance().format(info.initialAdjustment.existingQuantity)
    CaptionText(stringResource(R.string.inventory_variants_stock, stock))
}

/**
 * The variant adjustment's top bar: back, and Save once the variants are in and some adjustment is pending. Saving
 * offline reports [onOffline] instead of submitting; while submitting a progress indicator replaces the button.
 */
@Composable
internal fun AdjustInventoryVariantTopBar(
    viewModel: AdjustVariantInventoryViewModel,
    viewState: AdjustVariantInventoryViewState,
    adjustments: ImmutableList<InventoryUpdate>,
    isAdjusting: Boolean,
    isConnected: Boolean,
    onBack: () -> Unit,
    onOffline: () -> Unit,
) {
    CommonTopAppBar(title = stringResource(R.string.inventory_adjust_title), onBack = onBack) {
        if (isAdjusting) {
            CircularProgressIndicator(Modifier.size(24.dp))
        } else {
            TextButton(
                enabled = viewState == ViewStateEmpty && adjustments.isNotEmpty(),
                onClick = { if (isConnected) viewModel.onSubmitRequested() else onOffline() },
            ) { Text(stringResource(R.string.product_details_save)) }
        }
    }
}

/**
 * One variant of the list: its name, its stock, and the quantity pending for it when [update] holds this variant's
 * adjustment. Tapping it hands its product and starting adjustment to [onVariantSelected].
 */
@Composable
internal fun VariantRow(
    variant: VariantProductInformation,
    onVariantSelected: (ProductInfo, InventoryAdjustment) -> Unit,
    update: MutableState<InventoryUpdate?>,
) {
    val pending = update.value?.takeIf { it.productId == variant.productInfo.productId }
    IconTextItem(
        Modifier.clickable { onVariantSelected(variant.productInfo, variant.initialAdjustment) },
        variant.productInfo.getDisplayName(),
        variant.productInfo.getFirstImageUrl(),
        true,
        true,
        { VariantLeadingIcon(variant) },
        { VariantStock(variant) },
        { VariantQuantity(pending) },
    )
}
