/*
 * For kind 0, result code 1200 always navigates to the add/edit root. It edits a standard or
 * variant product when the extras give an id and a known type, and otherwise adds a standard
 * product with the products origin. Code 2400 opens inventory adjustment only when an id is
 * present, and other codes do nothing. Other kinds pop to a computed start destination and enable
 * single-top and state restore.
 */
package com.garbenia.scanner

import com.mitenex.saleshistory.ui.LambdaDispatcher
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.AddEditRoute
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.core.navigation.parameters.DefaultAddEditNavParams
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.Origin
import routes.LambdaGroup

/**
 * Kind 0 handles an activity result. Any other kind fills in navigation options on a NavOptionsBuilder.
 */
public class NavResultHandler(public val navController: v1.I_2, public val kind: Int) :
  Function1<Any?, Unit> {
  public override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val activity = navController
        val result = p1 as androidx.activity.result.ActivityResult
        val resultCode = result.resultCode
        // data may be null; then every extra below is null, so code 1200 adds a product and code
        // 2400 does nothing.
        val productType = result.data
        if (resultCode == 1200) {
          val productId = productType?.getStringExtra("PRODUCT_ID")
          val selectedProductType = productType?.getStringExtra("paramProductType")
          val selectedVariant = productType?.getStringExtra("paramSelectedVariant")
          val selectedEntryType = productType?.getStringExtra("paramEntryType")
          val addNewProductParams = AddNewProductParams(origin = Origin.PRODUCTS, entryPoint = AddProductEntryPoint.ADD)
          // Example: PRODUCT_ID "p1" with paramProductType equal to VARIANT_PRODUCT_TYPE.value
          // gives Edit.Variant("p1", variant, entry type); an id with an unmatched type, or no id
          // at all, gives Add.Standard.
          val entry: AddEditNavParams = if (productId != null) {
            when {
              selectedProductType == LightboxProductType.STANDARD_PRODUCT_TYPE.value -> AddEditNavParams.Edit.Standard(productId)
              selectedProductType == LightboxProductType.VARIANT_PRODUCT_TYPE.value -> AddEditNavParams.Edit.Variant(productId, selectedVariant, selectedEntryType)
              else -> AddEditNavParams.Add.Standard(addNewProductParams)
            }
          } else {
            AddEditNavParams.Add.Standard(addNewProductParams)
          }
          v1.r_2.e(activity, AddEditRoute.AddEditRoot(entry), null, 6)
        } else if (resultCode == 2400) {
          val productId = productType?.getStringExtra("PRODUCT_ID")
          val selectedProductType = productType?.getStringExtra("paramProductType")
          val selectedVariant = productType?.getStringExtra("paramSelectedVariant")
          val selectedEntryType = productType?.getStringExtra("paramEntryType")
          if (productId != null) {
            val entry: AddEditNavParams = when {
              selectedProductType == LightboxProductType.STANDARD_PRODUCT_TYPE.value -> AddEditNavParams.Edit.Standard(productId)
              selectedProductType == LightboxProductType.VARIANT_PRODUCT_TYPE.value -> AddEditNavParams.Edit.Variant(productId, selectedVariant, selectedEntryType)
              else -> DefaultAddEditNavParams
            }
            v1.r_2.e(activity, AddEditRoute.AdjustInventory(entry), null, 6)
          }
        }
      }
      else -> {
        val navActions = navController
        val navOptionsBuilder = p1 as androidx.navigation.NavOptionsBuilder
        // If currentGraph is null, the sequence is empty and last() throws NoSuchElementException.
        // A last element that is not a NavGraph throws ClassCastException.
        val currentGraph = navActions.graph
        // Pop up to the start destination of the root graph
        val startDestinationId =
          (generateSequence<Any>(currentGraph, LambdaGroup(16)).last() as androidx.navigation.NavGraph).startDestinationId
        val popUpToBuilder = LambdaDispatcher(6)
        // LambdaDispatcher(6) sets the pop's flags (saveState) on the PopUpToBuilder.
        navOptionsBuilder.popUpTo(startDestinationId) { popUpToBuilder.invoke(this) }
        // With launchSingleTop, navigating to the destination already on top does not stack a
        // duplicate; restoreState brings back any state saved when that destination was popped.
        navOptionsBuilder.launchSingleTop = true
        navOptionsBuilder.restoreState = true
      }
    }
  }
}
