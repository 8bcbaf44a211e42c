/*
 * Records a pricing view through analytics, and skips it when analytics is null.
 */
package com.mitenex.lightbox.navigation

import tracking.Analytics

private fun trackPricingView(analytics: Analytics?) {
    analytics?.trackPricingView()
}
