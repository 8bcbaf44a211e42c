/*
 * Records an inventory view with the all-outlets flag, and does nothing when analytics is null.
 */
package com.mitenex.lightbox.navigation

import tracking.Analytics

private fun trackAllOutletsSelected(analytics: Analytics?, allOutletsSelected: Boolean) =
    analytics?.trackInventoryView(allOutletsSelected = allOutletsSelected)
