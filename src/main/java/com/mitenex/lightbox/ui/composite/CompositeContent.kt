/*
 * Renders one tab of a composite product's detail view. CompositeContent turns the tab name into a
 * TabType and shows the inventory section or the pricing section for those two tabs, logging an
 * analytics view for each. It then always shows CompositeProductList, which lists the component
 * products and passes a tapped one back through the callback. Everything sits in a single
 * vertically scrolling column. JvmName makes Java see these top-level functions as members of
 * CompositeComposables.
 */
@file:JvmName("CompositeComposables")

package com.mitenex.lightbox.ui.composite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bridge.ObjectWrapper
import app.input.ProductInfoSection
import typography.BodyText
import app.ui.common.CaptionText
import typography.CaptionText as HintText
import app.ui.common2.PricingInfoSection
import app.ui.common2.displayName
import app.ui.product.Optional2
import app.ui.theme.AppDimens
import app.ui.components.ListDivider as FullWidthDivider
import com.mitenex.lightbox.R
import inventory.report.CompositeComponentProduct
import inventory.report.CustomField2
import inventory.report.InventoryInfo
import inventory.report.InventoryTab
import inventory.report.ItemsSoldTab
import inventory.report.PricingInfo
import inventory.report.ProductInfo
import inventory.report.ProductTab
import inventory.report.TabType

/**
 * Draws a caption, a quantity/items header row and one divided row per component; an empty list
 * leaves just the header and its divider.
 */
@Composable
fun CompositeProductList(
  products: List<CompositeComponentProduct>,
  onCompositeProductSelected: (CompositeComponentProduct) -> Unit
,   type: TabType){
  Column(
    modifier = Modifier.padding(AppDimens.medium)
  ) {
    HintText(stringResource(R.string.composite_products))

    // The 1f to 8f weights match the ones on each product row, so quantities and items line up
    // under their headings.
    Row(
      modifier = Modifier.padding(vertical = AppDimens.large),
      horizontalArrangement = Arrangement.spacedBy(AppDimens.medium)
    ) {
      CaptionText(stringResource(R.string.qty), modifier = Modifier.weight(1f))
      CaptionText(stringResource(R.string.items), modifier = Modifier.weight(8f))
    }
    FullWidthDivider()
    products.forEach {
      // The whole row is the tap target, so a tap anywhere on it selects that component.
      Row(
        modifier = Modifier.clickable {
          onCompositeProductSelected(it)
        },
        horizontalArrangement = Arrangement.spacedBy(AppDimens.small),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        BodyText(it.quantity, modifier = Modifier.weight(1f))
        // Uses the product's first image thumbnail, or null when it has no images.
        Optional2(
          title = it.productInfo.displayName
          , subtitle = it.productInfo.sku
          , imageUrl = it.productInfo.images.firstOrNull()?.thumb
          , Modifier
            .fillMaxWidth()
            .padding(vertical = AppDimens.small)
            .weight(8f)
          ,showNumberOfDecimalPlacesPopup = false
        )
      }
      FullWidthDivider()
    }

  }
}

@Composable
fun CompositeContent(parent: ProductInfo
  , products:List<CompositeComponentProduct>, onCompositeProductSelected:(CompositeComponentProduct) -> Unit,name:String?
  ,     inventoryInfo: InventoryInfo
  ,     pricingInfo: PricingInfo
  , analytics: ObjectWrapper?,   allOutletsSelected :Boolean
){

  // A null name throws here; any name outside the four listed becomes a CustomField2 carrying that
  // name.
  val type: TabType = when (name!!) {
    "DETAILS" -> ProductTab.DETAILS
    "ITEMS-SOLD" -> ItemsSoldTab.ITEMS_SOLD
    "PRICING" -> ProductTab.PRICING
    "INVENTORY" -> InventoryTab.INVENTORY
    else -> CustomField2(name)
  }
  Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(
    AppDimens.medium)) {
    // Only the inventory and pricing tabs get a section above the list; the details, items-sold
    // and custom tabs show just the component list.
    if (type == InventoryTab.INVENTORY) {
      // Runs once each time this branch enters composition, so switching away and back logs
      // another view, while recomposition does not.
      LaunchedEffect(Unit) {
        analytics?.trackInventoryView(allOutletsSelected)
      }
      ProductInfoSection(
        false,
        parent,
        inventoryInfo,
        false,
      )
    } else if (type == ProductTab.PRICING) {
      LaunchedEffect(Unit) {
        analytics?.trackPricingView()
      }
      PricingInfoSection(
        false,
        pricingInfo,
        parent,
        false,
      )
    }

    // Shown below whichever section was chosen, for every tab type.
    CompositeProductList(
      products,
      onCompositeProductSelected,
      type
    )
  }
}
