package app.purchaseorder

import l2.H_2

/**
 * The GeneratePurchaseOrderNumber mutation's data (written from GeneratePurchaseOrderNumberAdapter):
 * the generated number, null when the response carried none.
 */
data class GeneratePurchaseOrderNumberQueryData(
    val generatePurchaseOrderNumber: GeneratePurchaseOrderNumberData?,
) : H_2
