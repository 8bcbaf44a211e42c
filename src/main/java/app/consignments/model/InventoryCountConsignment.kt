/*
 * Pairs a Consignment with an Outlet that may be null.
 */
package app.consignments.model

import app.outlet.model.Outlet

data class InventoryCountConsignment(
    val consignment: Consignment,
    val outlet: Outlet?
)
