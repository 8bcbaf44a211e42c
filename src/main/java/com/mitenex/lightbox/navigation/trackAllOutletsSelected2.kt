/*
 * Sends an inventory-view event carrying the all-outlets flag, skipped if analytics is absent.
 */
package com.mitenex.lightbox.navigation

import tracking.Analytics

private fun trackAllOutletsSelected(analytics: Analytics?, allOutletsSelected: Boolean) =
    analytics?.trackInventoryView(allOutletsSelected = allOutletsSelected)
