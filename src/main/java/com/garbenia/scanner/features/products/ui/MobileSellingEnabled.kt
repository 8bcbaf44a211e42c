package com.garbenia.scanner.features.products.ui

/**
 * True when logged in and a non-empty retailer ID is available.
 */
internal fun isMobileSellingEnabled(isLoggedIn: Boolean, retailerId: String?): Boolean {
    // The login flag is checked first, so the ID matters only when logged in.
    return isLoggedIn && !retailerId.isNullOrEmpty()
}
