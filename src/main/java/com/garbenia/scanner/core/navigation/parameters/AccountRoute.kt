/*
 * Serializable account routes, with OutletSelection as the only one and no arguments.
 */
package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.Serializable

@Serializable
sealed class AccountRoute {
    @Serializable
    data object OutletSelection : AccountRoute()
}
