package com.garbenia.scanner.core.navigation.parameters

import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.Origin

/**
 * The add/edit params a screen holds before its route's are set, and the fallback of a product result of no known
 * type: adding a standard product from the products screen. It names no product.
 */
val DefaultAddEditNavParams: AddEditNavParams =
    AddEditNavParams.Add.Standard(AddNewProductParams(entryPoint = AddProductEntryPoint.ADD, origin = Origin.PRODUCTS))

/** The same default, as the inventory outlet and variant screens start their params. */
val EmptyNavParams: AddEditNavParams get() = DefaultAddEditNavParams

/** The same default, as the inventory adjustment starts its entry point. */
val DefaultEntryPoint: AddEditNavParams get() = DefaultAddEditNavParams
