/*
 * Builds the compiled selections for the purchaseOrderSend mutation once, on first access. It has
 * the same shape as PurchaseOrderQuery: a __typename entry plus a PurchaseOrder entry reusing
 * PurchaseOrderSelections.purchaseOrderSelections, set under a root field with one argument. The
 * differences are the root name, purchaseOrderSend, and the argument value, which is an
 * input-object map instead of a bare variable reference.
 */
package app.graphql.operations

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.MutationInputs
import api.schema.PurchaseOrderSchema
import api.schema.StringScalar
import app.graphql.arguments.ArgumentHelpers
import app.graphql.inventory.PurchaseOrderSelections
import app.graphql.runtime.OperationHelpers
import app.helpers.FieldHelpers
import com.apollographql.apollo.api.Optional
import l2.m_2
import l2.n_2
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

object PurchaseOrderSendMutation {
    val purchaseOrderSendField: List<CompiledSelection>
    val purchaseOrderSelections: List<CompiledSelection>
    init {
        // Must be assigned before purchaseOrderSendField, which passes this list twice: inside the
        // argument bundle and as its own selections.
        purchaseOrderSelections = listOf<CompiledSelection>(
            m_2(
                "__typename",
                FieldHelpers.notNull("__typename", "name", "type", StringScalar.type),
                emptyList(),
                emptyList(),
                emptyList()
            ),
            n_2(
                "PurchaseOrder",
                com.stripe.bbpos.sdk.a_2.s("PurchaseOrder", "PurchaseOrder", "typeCondition", "possibleTypes"),
                emptyList(),
                PurchaseOrderSelections.purchaseOrderSelections
            )
        )
        val purchaseOrderType = PurchaseOrderSchema.schema
        // The root condition is named purchaseOrderSend and uses the PurchaseOrder schema as the
        // result type, the same type that the query version returns.
        val rootCondition = OperationHelpers.emptyCondition("purchaseOrderSend", "name", "type", purchaseOrderType)
        val idArgument = MutationInputs.purchaseOrderSendId
        // The argument is an input object whose "id" comes from the $id variable.
        val input = mapOf("id" to CompiledVariable("id"))
        purchaseOrderSendField = Z_2.r(
            "purchaseOrderSend",
            purchaseOrderType,
            rootCondition,
            ArgumentHelpers.singleArgument(
                idArgument,
                Optional.Present(input),
                "arguments",
                purchaseOrderSelections,
                "selections"
            ),
            purchaseOrderSelections
        )
    }
}
