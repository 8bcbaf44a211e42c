package com.garbenia.scanner.features.addproduct.locations.outlet

import com.garbenia.scanner.features.outlets.data.local.model.Outlet

/** An outlet offered for a product's locations; alreadyAdded when the product has locations there. */
data class OutletOption(
    val outlet: Outlet,
    val alreadyAdded: Boolean
)
