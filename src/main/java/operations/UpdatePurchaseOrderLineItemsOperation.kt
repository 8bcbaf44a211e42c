/*
 * Holds the compiled selection list for the purchase-order line-item update: the
 * updatePurchaseOrderLineItems field of PurchaseOrderLineItemsUpdateResponseType, with its only
 * sub-selection a non-null id.
 */
package operations

import api.schema.IdScalar
import api.schema.MutationInputs
import api.schema.PurchaseOrderLineItemsUpdateResponseType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.Optional

/** The selections of UpdatePurchaseOrderLineItems: updatePurchaseOrderLineItems(purchaseOrderID, lineItems) { id }. */
object UpdatePurchaseOrderLineItemsOperation {
    /**
     * Both arguments are Optional.Present CompiledVariables, so their values come from the
     * operation variables "id" and "input" at request time, not from literals.
     */
    val selections = listOf(
        l2.m_2(
            "updatePurchaseOrderLineItems",
            PurchaseOrderLineItemsUpdateResponseType.type,
            emptyList(),
            listOf(
                l2.k_2(MutationInputs.purchaseOrderIdVariable, Optional.Present(CompiledVariable("id"))),
                l2.k_2(MutationInputs.purchaseOrderLineItemsVariable, Optional.Present(CompiledVariable("input"))),
            ),
            listOf(l2.m_2("id", CompiledNotNullType(IdScalar.type), emptyList(), emptyList(), emptyList())),
        )
    )
}
