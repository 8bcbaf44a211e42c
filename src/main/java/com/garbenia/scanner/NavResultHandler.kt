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
 * Kind 0 handles an activity result. Any other kind fills in navigation options on a v1.M_2.
 */
public class NavResultHandler(public val navController: v1.I_2, public val kind: Int) :
  Function1<Any?, Unit> {
  public override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val activity: v1.r_2 = navController
        val result = p1 as e.a_2
        val resultCode = result.a
        val productType = result.b
        // Result codes other than 1200 and 2400 are ignored. A null result.b or a missing extra
        // reads as null.
        if (resultCode == 1200) {
          val productId = productType?.getStringExtra("PRODUCT_ID")
          val selectedProductType = productType?.getStringExtra("paramProductType")
          val selectedVariant = productType?.getStringExtra("paramSelectedVariant")
          val selectedEntryType = productType?.getStringExtra("paramEntryType")
          val addNewProductParams = AddNewProductParams(origin = Origin.PRODUCTS, entryPoint = AddProductEntryPoint.ADD)
          // This branch always navigates. Without PRODUCT_ID, or with an unrecognised type, it
          // falls back to adding a standard product with origin PRODUCTS and entry point ADD.
          val entry: AddEditNavParams = if (productId != null) {
            when {
              selectedProductType == LightboxProductType.STANDARD_PRODUCT_TYPE.value -> AddEditNavParams.Edit.Standard(productId)
              // selectedVariant and selectedEntryType may be null here.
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
          // Unlike the 1200 branch, nothing happens without PRODUCT_ID. An unrecognised type uses
          // DefaultAddEditNavParams.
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
        val navActions: v1.r_2 = navController
        val navOptionsBuilder = p1 as v1.M_2
        // If currentGraph is null, the sequence is empty and last() throws NoSuchElementException.
        // A last element that is not v1.D_2 throws ClassCastException.
        val currentGraph = navActions.b.i()
        // Pop up to the start destination of the root graph
        val startDestinationId =
          (generateSequence<Any>(currentGraph, LambdaGroup(16)).last() as v1.D_2).b.a
        val popUpToBuilder = LambdaDispatcher(6)
        navOptionsBuilder.d = startDestinationId
        // f is cleared first, then overwritten with popUpTo.a once LambdaDispatcher(6) has run on
        // popUpTo.
        navOptionsBuilder.f = false
        val popUpTo = v1.Y_2()
        popUpToBuilder.invoke(popUpTo)
        navOptionsBuilder.f = popUpTo.a
        navOptionsBuilder.g = popUpTo.b
        navOptionsBuilder.b = true
        navOptionsBuilder.c = true
      }
    }
  }
}
