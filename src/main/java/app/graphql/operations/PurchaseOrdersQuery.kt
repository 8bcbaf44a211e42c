/*
 * Builds the compiled selection tree for a paged purchaseOrders query once, on first access. The
 * init block creates three nested lists from the inside out: per-order selections reusing
 * PurchaseOrderFields, a pageInfo list with startCursor, endCursor and hasNextPage, and a
 * connection list holding purchaseOrders and pageInfo. The root purchaseOrders field then takes
 * filter, limit and offset arguments. Each list is exposed as a field, and each later assignment
 * reads the earlier ones.
 */
package app.graphql.operations

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.BooleanScalar
import api.schema.PageInfoType
import api.schema.PurchaseOrderSchema
import api.schema.PurchaseOrdersConnectionType
import api.schema.QueryArguments
import api.schema.StringScalar
import app.graphql.inventory.PurchaseOrderFields
import app.graphql.runtime.OperationHelpers
import app.helpers.FieldHelpers
import com.apollographql.apollo.api.Optional
import l2.k_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.n_2
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

object PurchaseOrdersQuery {
    val purchaseOrdersField: List<CompiledSelection>
    val purchaseOrderSelections: List<CompiledSelection>
    val pageInfoSelections: List<CompiledField>
    val purchaseOrdersSelections: List<CompiledField>

    // Open, sent and dispatched purchase orders of the $outletId outlet, paged by $limit and $offset.
    init {
        // One String scalar is shared by __typename and both cursors.
        val stringType = StringScalar.type
        purchaseOrderSelections = listOf<CompiledSelection>(
            m_2(
                "__typename",
                FieldHelpers.notNull("__typename", "name", "type", stringType),
                emptyList(),
                emptyList(),
                emptyList()
            ),
            n_2(
                "PurchaseOrder",
                com.stripe.bbpos.sdk.a_2.s("PurchaseOrder", "PurchaseOrder", "typeCondition", "possibleTypes"),
                emptyList(),
                PurchaseOrderFields.purchaseOrderSelections
            )
        )
        // Each pageInfo entry goes through FieldHelpers.notNull, and hasNextPage alone uses the
        // Boolean scalar.
        pageInfoSelections = listOf(
            m_2(
                "startCursor",
                FieldHelpers.notNull("startCursor", "name", "type", stringType),
                emptyList(),
                emptyList(),
                emptyList()
            ),
            m_2(
                "endCursor",
                FieldHelpers.notNull("endCursor", "name", "type", stringType),
                emptyList(),
                emptyList(),
                emptyList()
            ),
            m_2(
                "hasNextPage",
                FieldHelpers.notNull("hasNextPage", "name", "type", BooleanScalar.type),
                emptyList(),
                emptyList(),
                emptyList()
            )
        )
        // purchaseOrders is typed through FieldHelpers.notNullList with the PurchaseOrder schema,
        // and pageInfo through a_2.v with PageInfoType. Each passes its sub-list both through
        // FieldHelpers.emptyArguments and directly.
        purchaseOrdersSelections = listOf(
            m_2(
                "purchaseOrders",
                FieldHelpers.notNullList("purchaseOrders", "name", "type", PurchaseOrderSchema.schema),
                emptyList(),
                FieldHelpers.emptyArguments("selections", purchaseOrderSelections),
                purchaseOrderSelections
            ),
            m_2(
                "pageInfo",
                com.stripe.bbpos.sdk.a_2.v("pageInfo", "name", "type", PageInfoType.schema),
                emptyList(),
                FieldHelpers.emptyArguments("selections", pageInfoSelections),
                pageInfoSelections
            )
        )
        val connectionType = PurchaseOrdersConnectionType.schema
        val rootCondition = OperationHelpers.emptyCondition("purchaseOrders", "name", "type", connectionType)
        val filterArgument = QueryArguments.filterArg
        // The filter mixes literals and one variable. The three statuses and filterSupplier =
        // false are fixed for every request, while outletID reads the $outletId variable. Note
        // that the map key is spelled outletID and the variable outletId.
        val filter = mapOf(
            "statuses" to listOf("OPEN", "SENT", "DISPATCHED"),
            "outletID" to CompiledVariable("outletId"),
            "filterSupplier" to false
        )
        val filterValue = k_2(filterArgument, Optional.Present(filter))
        // limit and offset both come from variables built from their argument definitions, so the
        // caller chooses the page size and position on each execution.
        val limitArgument = QueryArguments.limitSingle
        val limitValue = k_2(
            limitArgument,
            Optional.Present(com.stripe.bbpos.sdk.a_2.w(limitArgument, "definition", "limit"))
        )
        val offsetArgument = QueryArguments.offsetSingle
        val offsetValue = k_2(
            offsetArgument,
            Optional.Present(com.stripe.bbpos.sdk.a_2.w(offsetArgument, "definition", "offset"))
        )
        // The arguments reach a_2.t in the order filter, limit, offset, together with
        // purchaseOrdersSelections.
        val arguments = arrayOf(filterValue, limitValue, offsetValue)
        purchaseOrdersField = Z_2.r(
            "purchaseOrders",
            connectionType,
            rootCondition,
            com.stripe.bbpos.sdk.a_2.t(arguments, "arguments", purchaseOrdersSelections, "selections"),
            purchaseOrdersSelections
        )
    }
}
