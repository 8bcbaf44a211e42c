/*
 * Sends a pricing-view event, and does nothing if no analytics instance is given.
 */
package com.mitenex.lightbox.navigation

import tracking.Analytics

private fun trackPricingView(analytics: Analytics?) {
    analytics?.trackPricingView()
}
