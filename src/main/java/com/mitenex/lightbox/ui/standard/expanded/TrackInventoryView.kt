/*
 * Reports an inventory view with the outlet flag; a null tracker skips it.
 */
package com.mitenex.lightbox.ui.standard.expanded

import app.bridge.ObjectWrapper as AnalyticsTracker

internal fun trackInventoryView(analytics: AnalyticsTracker?, allOutletsSelected: Boolean) {
    analytics?.trackInventoryView(allOutletsSelected)
}
