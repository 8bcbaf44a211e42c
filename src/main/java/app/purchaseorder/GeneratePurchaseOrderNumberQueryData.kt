package app.purchaseorder

import com.apollographql.apollo.api.Mutation

/**
 * The GeneratePurchaseOrderNumber mutation's data (written from GeneratePurchaseOrderNumberAdapter):
 * the generated number, null when the response carried none.
 */
data class GeneratePurchaseOrderNumberQueryData(
    val generatePurchaseOrderNumber: GeneratePurchaseOrderNumberData?,
) : Mutation.Data
