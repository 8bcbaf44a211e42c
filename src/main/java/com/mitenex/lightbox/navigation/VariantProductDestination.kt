/*
 * Pairs a child product id with the tab to open, for VariantInfoTracker to turn into a navigation
 * path.
 */
package com.mitenex.lightbox.navigation

import inventory.report.TabType

internal data class VariantProductDestination(
    val variantProductId: String,
    val destination: TabType,
)
