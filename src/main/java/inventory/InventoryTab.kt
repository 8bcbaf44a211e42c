package inventory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mitenex.lightbox.R
import components.CaptionText
import components.LabelValueRow
import components.TitleText
import inventory.report.InventoryInfo
import inventory.report.ProductInfo

/**
 * The inventory tab: each outlet's level (the selected outlet first; "-" where the product has no level there), with
 * the stock on its way to that outlet under it, under the tab's title when [showTitle].
 */
@Composable
fun InventoryTab(showTitle: Boolean, productInfo: ProductInfo, inventoryInfo: InventoryInfo, isExpanded: Boolean) {
    Column {
        if (showTitle) TitleText(stringResource(R.string.inventory))
        inventoryInfo.outletsWithSelectedFirst.forEach { outlet ->
            LabelValueRow(outlet.name, outlet.inventoryLevel?.toPlainString() ?: "-")
            outlet.inboundInventory?.forEach { inbound ->
                CaptionText(
                    listOfNotNull(inbound.orderNumber, inbound.dueAt, "+${inbound.quantity}").joinToString(" · "),
                    modifier = Modifier.padding(horizontal = 24.dp),
                )
            }
        }
    }
}
