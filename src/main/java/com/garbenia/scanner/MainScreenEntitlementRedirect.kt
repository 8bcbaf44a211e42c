/*
 * Sends the user to the entitlement-required route when the scanner entitlement is missing, and
 * otherwise leaves navigation untouched.
 */
package com.garbenia.scanner

import androidx.navigation.NavHostController
import app.navigation.EntitlementRequiredRoute

suspend fun MainScreenEntitlementRedirect(
    hasScannerEntitlement: Boolean,
    navController: NavHostController
) {
    if (!hasScannerEntitlement) {
        navController.navigate(EntitlementRequiredRoute.route.path)
    }
}
