/*
 * Reports a pricing view; with a null tracker nothing is sent.
 */
package com.mitenex.lightbox.ui.standard.expanded

import app.bridge.ObjectWrapper as AnalyticsTracker

internal fun trackPricingView(analytics: AnalyticsTracker?) {
    analytics?.trackPricingView()
}
