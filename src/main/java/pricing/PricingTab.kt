package pricing

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mitenex.lightbox.R
import components.LabelValueRow
import components.TitleText
import inventory.report.PricingInfo
import inventory.report.ProductInfo
import java.math.RoundingMode

/**
 * The pricing tab: the retail price (or range), and the supply price only for a user allowed to see it, under the
 * tab's title when [showTitle].
 */
@Composable
fun PricingTab(showTitle: Boolean, pricingInfo: PricingInfo, productInfo: ProductInfo, isExpanded: Boolean) {
    Column {
        if (showTitle) TitleText(stringResource(R.string.pricing))
        LabelValueRow(stringResource(com.garbenia.scanner.R.string.scan_retail_price), pricingInfo.priceRangeText())
        if (pricingInfo.hasViewSupplyPricePermission) {
            pricingInfo.supplyPrice?.let { LabelValueRow(stringResource(com.garbenia.scanner.R.string.scan_supply_price), it.setScale(2, RoundingMode.HALF_EVEN).toPlainString()) }
        }
    }
}
