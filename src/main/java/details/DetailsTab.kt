package details

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mitenex.lightbox.R
import components.BodyText
import components.LabelValueRow
import components.TitleText
import inventory.report.DetailsInfo
import inventory.report.ProductInfo

/**
 * The details tab: brand, category, tags and each supplier with its code (and supply price where the user may see
 * it), then the description; empty values are left out. Under the tab's title when [showTitle].
 */
@Composable
fun DetailsTab(showTitle: Boolean, productInfo: ProductInfo, detailsInfo: DetailsInfo, isExpanded: Boolean) {
    Column {
        if (showTitle) TitleText(stringResource(R.string.details))
        LabelValueRow("SKU", productInfo.sku)
        if (detailsInfo.brandName.isNotEmpty()) LabelValueRow(stringResource(com.garbenia.scanner.R.string.product_details_brand), detailsInfo.brandName)
        if (detailsInfo.productCategory.isNotEmpty()) LabelValueRow(stringResource(com.garbenia.scanner.R.string.product_details_category), detailsInfo.productCategory)
        if (detailsInfo.tags.isNotEmpty()) LabelValueRow(stringResource(com.garbenia.scanner.R.string.product_details_tags), detailsInfo.tags.joinToString(", "))
        detailsInfo.suppliers.forEach { supplier ->
            val price = supplier.supplyPriceValue?.takeIf { supplier.hasViewSupplyPricePermission }?.toPlainString()
            LabelValueRow(supplier.name, listOfNotNull(supplier.code, price).joinToString(" · "))
        }
        if (detailsInfo.description.isNotEmpty()) BodyText(detailsInfo.description)
    }
}
