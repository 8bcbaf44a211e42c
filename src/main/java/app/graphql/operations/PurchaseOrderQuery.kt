/*
 * Builds the compiled selections for the purchaseOrder query once, on first access.
 * purchaseOrderSelections is built first: a __typename entry and a PurchaseOrder-typed entry
 * reusing PurchaseOrderSelections.purchaseOrderSelections. It is then attached under the root
 * field along with a single id argument.
 */
package app.graphql.operations

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.PurchaseOrderSchema
import api.schema.QueryArguments
import api.schema.StringScalar
import app.graphql.arguments.ArgumentHelpers
import app.graphql.inventory.PurchaseOrderSelections
import app.graphql.runtime.OperationHelpers
import app.helpers.FieldHelpers
import com.apollographql.apollo.api.Optional
import l2.m_2
import l2.n_2
import com.apollographql.apollo.api.CompiledSelection

object PurchaseOrderQuery {
    val purchaseOrderField: List<CompiledSelection>
    val purchaseOrderSelections: List<CompiledSelection>

    // Selections of the purchaseOrder query, looked up by the $id variable.
    init {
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
        val rootCondition = OperationHelpers.emptyCondition("purchaseOrder", "name", "type", purchaseOrderType)
        val idArgument = QueryArguments.purchaseOrderId
        // The id argument holds a variable reference rather than a literal, so each execution
        // supplies the order to fetch.
        val idVariable = com.stripe.bbpos.sdk.a_2.w(idArgument, "definition", "id")
        // ArgumentHelpers.singleArgument receives the one argument and the selection list, and the
        // same list is also given as the root's own selections. Both references point to one list
        // object.
        purchaseOrderField = Z_2.r(
            "purchaseOrder",
            purchaseOrderType,
            rootCondition,
            ArgumentHelpers.singleArgument(
                idArgument,
                Optional.Present(idVariable),
                "arguments",
                purchaseOrderSelections,
                "selections"
            ),
            purchaseOrderSelections
        )
    }
}
