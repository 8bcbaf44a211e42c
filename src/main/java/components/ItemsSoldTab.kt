package components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mitenex.lightbox.R
import inventory.report.ItemsSoldInfo
import inventory.report.ProductInfo

/** The items sold tab: how many of the product each outlet sold, one line an outlet, under the tab's title when [showTitle]. */
@Composable
fun ItemsSoldTab(showTitle: Boolean, productInfo: ProductInfo, itemsSoldInfo: ItemsSoldInfo, isExpanded: Boolean) {
    Column {
        if (showTitle) TitleText(stringResource(R.string.items_sold))
        itemsSoldInfo.itemsSold.forEach { LabelValueRow(it.outletName, it.itemsSoldCount.toPlainString()) }
    }
}
