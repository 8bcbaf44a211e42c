package operations

import api.schema.IdScalar
import api.schema.MutationInputs
import api.schema.PurchaseOrderLineItemsUpdateResponseType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledVariable

/** The selections of UpdatePurchaseOrderLineItems: updatePurchaseOrderLineItems(purchaseOrderID, lineItems) { id }. */
object UpdatePurchaseOrderLineItemsOperation {
    val selections = listOf(
        l2.m_2(
            "updatePurchaseOrderLineItems",
            PurchaseOrderLineItemsUpdateResponseType.type,
            emptyList(),
            listOf(
                l2.k_2(MutationInputs.purchaseOrderIdVariable, l2.O_2(CompiledVariable("id"))),
                l2.k_2(MutationInputs.purchaseOrderLineItemsVariable, l2.O_2(CompiledVariable("input"))),
            ),
            listOf(l2.m_2("id", CompiledNotNullType(IdScalar.type), emptyList(), emptyList(), emptyList())),
        )
    )
}
