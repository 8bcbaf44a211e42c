/*
 * Navigates to a variant info route for a child product, and reports the child id through the
 * header callback only for inventory destinations. The flag decides whether that report comes
 * before or after navigate is called.
 */
package com.mitenex.lightbox.navigation

import inventory.report.InventoryTab
import v1.I_2

internal class VariantInfoTracker(
    private val onVariantHeaderChange: (String) -> Unit,
    private val navController: I_2,
    // When set, the header change is reported before navigating instead of after.
    private val notifyBeforeNavigate: Boolean
) : Function1<VariantProductDestination, Unit> {
    /**
     * An event with id "42" navigates to "variant_info/42/" followed by the destination's route,
     * which fills the two path arguments that VariantContent reads.
     */
    override fun invoke(event: VariantProductDestination) {
        if (notifyBeforeNavigate) {
            if (event.destination is InventoryTab) {
                onVariantHeaderChange(event.variantProductId)
            }
            navController.navigate("variant_info/${event.variantProductId}/${event.destination.route}")
        } else {
            navController.navigate("variant_info/${event.variantProductId}/${event.destination.route}")
            if (event.destination is InventoryTab) {
                onVariantHeaderChange(event.variantProductId)
            }
        }
    }
}
