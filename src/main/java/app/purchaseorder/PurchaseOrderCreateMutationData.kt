package app.purchaseorder

import com.apollographql.apollo.api.Mutation

/**
 * The PurchaseOrderCreate mutation's data (written from PurchaseOrderCreateAdapter): the created
 * order's id and typename, null when the response carried none.
 */
data class PurchaseOrderCreateMutationData(
    val purchaseOrderCreate: PurchaseOrderCreateData?,
) : Mutation.Data
