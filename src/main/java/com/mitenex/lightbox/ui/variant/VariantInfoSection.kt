/*
 * Renders a product's variant section for one tab. It maps the tab title string to a TabType and
 * picks a summary InfoRow from the inventory or pricing data. It shows that row above the list,
 * using AttributeRow on the inventory tab and LabeledAttributeRow on every other tab. It then
 * fills a LazyColumn with a case-0 VariantLazyColumnContent, which lists the products. That
 * content object is remembered across recompositions and rebuilt only when one of its inputs
 * changes.
 */
package com.mitenex.lightbox.ui.variant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import attributes.AttributeRow
import attributes.LabeledAttributeRow
import com.mitenex.lightbox.R
import com.mitenex.lightbox.data.domain.EntryType
import inventory.InfoRow
import inventory.report.InventoryInfo
import inventory.report.PricingInfo
import inventory.report.ProductInfo
import inventory.report.TabType
import app.ui.theme.AppDimens

@Composable
fun showVariantInfo(
    parent: ProductInfo,
    products: List<*>,
    onVariantProductSelected: (Any?) -> Unit,
    loadVariantProductSales: (Any?) -> Unit,
    tabTitle: String?,
    inventoryInfo: InventoryInfo,
    pricingInfo: PricingInfo,
    tabData: String?,
    variantTab: EntryType?
) {
    // tabTitle!! throws if the title is null. Matching is exact and case-sensitive, so any other
    // string becomes Custom. For example, "RETURNS" gives TabType.Custom("RETURNS").
    val localTabType = when (tabTitle!!) {
        "DETAILS" -> TabType.Details
        "ITEMS-SOLD" -> TabType.ItemsSold
        "PRICING" -> TabType.Pricing
        "INVENTORY" -> TabType.Inventory
        else -> {
            TabType.Custom(type = tabTitle)
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        var info: InfoRow? = null
        // The inventory summary depends on outlet count. With several outlets, it is a placeholder
        // when there is no total, the selected outlet's line when one is selected, and otherwise
        // the total in units. With one or no outlets, the total or a placeholder becomes the
        // title.
        if (localTabType == TabType.Inventory) {
            if (inventoryInfo.outletsWithSelectedFirst.size > 1) {
                if (inventoryInfo.totalAmount == null) {
                    info = InfoRow(
                        title = stringResource(R.string.text_promo_status_field_title),
                        value = stringResource(R.string.text_promo_status_field_value)
                    )
                } else if (inventoryInfo.selectedOutletSummary != null) {
                    // joinToString writes a null name or level as the text "null".
                    val singleOutletTitle: String = listOf(
                        inventoryInfo.selectedOutletSummary?.outletName,
                        inventoryInfo.selectedOutletSummary?.outletInventoryLevel
                    ).joinToString(" ")
                    // totalAmount was checked for null above. For example, a total of "12" gives
                    // "12 " followed by the units string.
                    val singleOutletAmount: String =
                        inventoryInfo.totalAmount + " " + stringResource(R.string.text_units)
                    info = InfoRow(title = singleOutletTitle, value = singleOutletAmount)
                } else {
                    info = InfoRow(
                        title = stringResource(R.string.text_promo_status_field_title),
                        value = inventoryInfo.totalAmount + " " + stringResource(R.string.text_units)
                    )
                }
            } else {
                info = InfoRow(
                    title = inventoryInfo.totalAmount ?: stringResource(R.string.text_promo_status_field_title),
                    value = stringResource(R.string.text_promo_status_field_value)
                )
            }
        } else if (localTabType == TabType.Pricing) {
            info = InfoRow(
                title = stringResource(R.string.text_price),
                value = pricingInfo.priceRangeText
            )
        } else if (localTabType == TabType.Details) {
            // The details tab has no summary, so the null row makes the let block below draw
            // nothing.
            info = null
        } else if (localTabType == TabType.ItemsSold) {
            info = InfoRow(
                title = stringResource(R.string.text_units),
                value = ""
            )
        } else {
            // Custom tabs still get a row, drawn with a blank title and value.
            info = InfoRow("", "")
        }

        info?.let { row ->
            if (localTabType is TabType.Inventory) {
                AttributeRow(
                    productName = parent.getDisplayName(),
                    productCategory = parent.subtitleContent,
                    leftTitle = row.title,
                    info = row.value
                )
            } else {
                LabeledAttributeRow(
                    productName = parent.getDisplayName(),
                    productCategory = parent.subtitleContent,
                    leftTitle = row.title,
                    info = row.value,
                    itemSoldLayout = false
                )
            }
        }

        // The horizontal padding applies only to the list, not to the summary row above it.
        val modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding)

        // Lambda identity is one of the keys, so callers that pass new lambda instances on each
        // recomposition cause a rebuild.
        val content = remember(
            loadVariantProductSales,
            products,
            localTabType,
            onVariantProductSelected,
            tabData,
            variantTab
        ) {
            // These arguments bind positionally to the primary constructor:
            // loadVariantProductSales goes to onSelect, onVariantProductSelected to onLoad,
            // tabData to label, and variantTab to extra. The final 0 selects the product-list
            // case.
            VariantLazyColumnContent(
                products,
                localTabType,
                loadVariantProductSales,
                onVariantProductSelected,
                tabData,
                variantTab,
                0
            )
        }

        LazyColumn(
            modifier = modifier,
            content = content
        )
    }
}
