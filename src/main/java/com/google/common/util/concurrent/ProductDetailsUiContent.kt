/*
 * The header row and the stock line are separate tap targets in one spaced column. The stock total
 * is recomputed on each composition from the outlets. The only state read is popOverState, which
 * decides whether the stock line accepts taps.
 */
package com.google.common.util.concurrent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.mitenex.lightbox.ui.standard.SheetState
import com.mitenex.lightbox.ui.standard.VisibleInventory
import image.ProductImage
import inventory.report.InventoryInfo
import inventory.report.Outlet
import inventory.report.PricingInfo
import typography.BodyText

/**
 * A product's lightbox summary: its image and price range, then its stock over the outlets (selected outlet first).
 * Tapping the stock opens the outlets' inventory in the popover (onUpdate with VisibleInventory); onHeaderClick runs
 * on a tap on the header.
 */
@Composable
fun ProductDetailsUi(
    header: PricingInfo,
    onHeaderClick: () -> Unit,
    inventory: InventoryInfo,
    imageUrl: String?,
    popOverState: SheetState,
    onUpdate: (SheetState) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)) {
        // clickable is applied before padding, so the tap area also covers the horizontal padding.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onHeaderClick).padding(horizontal = AppDimens.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProductImage(imageUrl = imageUrl, modifier = Modifier.size(44.dp))
            BodyText(text = header.priceRangeText())
        }
        // An outlet with a null inventoryLevel counts as zero. For example, levels 3, null and 2.5
        // sum to 5.5, and an empty outlet list gives 0.
        val onHand = inventory.outletsWithSelectedFirst.sumOf { it.inventoryLevel ?: java.math.BigDecimal.ZERO }
        // toPlainString keeps the total out of exponent notation, so 1E+3 shows as 1000. Taps are
        // ignored when there is no inventory or while the popover already shows inventory.
        BodyText(
            text = stringResource(R.string.lightbox_stock_on_hand, onHand.toPlainString()),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = inventory.hasInventory && popOverState !is VisibleInventory) {
                    // Each outlet entry is cast to Outlet, so an entry of any other type throws
                    // ClassCastException when the line is tapped.
                    onUpdate(VisibleInventory(inventory.outletsWithSelectedFirst.map { it as Outlet }, 0L, 0f))
                }
                .padding(horizontal = AppDimens.contentPadding),
        )
    }
}
