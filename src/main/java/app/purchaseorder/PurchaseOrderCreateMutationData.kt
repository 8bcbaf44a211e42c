package app.purchaseorder

import l2.H_2

/**
 * The PurchaseOrderCreate mutation's data (written from PurchaseOrderCreateAdapter): the created
 * order's id and typename, null when the response carried none.
 */
data class PurchaseOrderCreateMutationData(
    val purchaseOrderCreate: PurchaseOrderCreateData?,
) : H_2
