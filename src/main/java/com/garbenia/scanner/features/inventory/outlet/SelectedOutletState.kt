/*
 * OutletRecord case that carries the chosen outlet and the navigation route.
 */
package com.garbenia.scanner.features.inventory.outlet

import com.garbenia.scanner.features.outlets.data.local.model.Outlet

internal class SelectedOutletState(
    val selectedOutlet: Outlet,
    productId: String,
    val navRoute: String,
) : OutletRecord()
