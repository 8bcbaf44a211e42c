/*
 * Builds the compiled selection tree for the createPurchaseOrderLineItems mutation once, on first
 * access. The init block works bottom-up: product and amount sub-selections first, then the
 * per-line-item field list that nests them, then the lineItems wrapper, and finally the root
 * mutation field with its $lineItems and $id arguments. Each level is kept as a field so other
 * code can reuse the same list. The order of assignment matters, since each level reads lists
 * built before it.
 */
package app.graphql.operations

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.MoneyType
import api.schema.MutationInputs
import api.schema.ProductType
import api.schema.PurchaseOrderLineItemSchema
import api.schema.PurchaseOrderLineItemsCreateResponseType
import api.schema.StringScalar
import app.graphql.fragments.ProductFields
import app.graphql.runtime.OperationHelpers
import app.helpers.FieldHelpers
import com.apollographql.apollo.api.Optional
import l2.k_2
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.n_2
import l2.p_2
import com.apollographql.apollo.api.CompiledSelection

object PurchaseOrderLineItemsMutation {
    val mutationField: List<CompiledSelection>
    val productTypeSelections: List<CompiledSelection>
    val amountSelections: List<CompiledSelection>
    val lineItemSelections: List<CompiledField>
    val lineItemsSelections: List<CompiledField>

    // Selections of the createPurchaseOrderLineItems mutation: the created line items with
    // id, product (ProductFields), quantity, received and supplyPrice { amount }.
    init {
        // Pairs a __typename entry with a Product-typed entry that reuses
        // ProductFields.selections. The stock transfer mutation uses the same product fragment.
        productTypeSelections = listOf<CompiledSelection>(
            m_2(
                "__typename",
                FieldHelpers.notNull("__typename", "name", "type", StringScalar.type),
                emptyList(),
                emptyList(),
                emptyList()
            ),
            n_2(
                "Product",
                com.stripe.bbpos.sdk.a_2.s("Product", "Product", "typeCondition", "possibleTypes"),
                emptyList(),
                ProductFields.selections
            )
        )
        // One decimal type is shared by amount, quantity and received.
        val decimalType = DecimalScalar.type
        amountSelections = FieldHelpers.singleField(
            "amount",
            FieldHelpers.notNull("amount", "name", "type", decimalType),
            emptyList(),
            emptyList(),
            emptyList()
        )
        // id and quantity are typed through FieldHelpers.notNull, while product and supplyPrice
        // use a_2.v with an object schema and carry nested selections. received passes the bare
        // decimal type and puts FieldHelpers.emptyCondition where the other entries pass an empty
        // list.
        lineItemSelections = listOf(
            m_2(
                "id",
                FieldHelpers.notNull("id", "name", "type", IdScalar.type),
                emptyList(),
                emptyList(),
                emptyList()
            ),
            m_2(
                "product",
                com.stripe.bbpos.sdk.a_2.v("product", "name", "type", ProductType.schema),
                emptyList(),
                FieldHelpers.emptyArguments("selections", productTypeSelections),
                productTypeSelections
            ),
            m_2(
                "quantity",
                FieldHelpers.notNull("quantity", "name", "type", decimalType),
                emptyList(),
                emptyList(),
                emptyList()
            ),
            m_2(
                "received",
                decimalType,
                FieldHelpers.emptyCondition("received", "name", "type", decimalType),
                emptyList(),
                emptyList()
            ),
            m_2(
                "supplyPrice",
                com.stripe.bbpos.sdk.a_2.v("supplyPrice", "name", "type", MoneyType.schema),
                emptyList(),
                FieldHelpers.emptyArguments("selections", amountSelections),
                amountSelections
            )
        )
        // lineItems is only selected under the "withLineItems" condition.
        lineItemsSelections = listOf(
            m_2(
                "lineItems",
                p_2.a(p_2.b(PurchaseOrderLineItemSchema.schema)),
                listOf(CompiledCondition("withLineItems", false)),
                emptyList(),
                lineItemSelections
            )
        )

        // The condition on lineItems above is built with Apollo's CompiledCondition and the flag
        // false, meaning not inverted, so it acts as an include driven by the withLineItems
        // variable. The response schema and the root condition both use the
        // createPurchaseOrderLineItems name.
        val responseType = PurchaseOrderLineItemsCreateResponseType.schema
        val rootCondition =
            OperationHelpers.emptyCondition("createPurchaseOrderLineItems", "name", "type", responseType)
        // Both argument values are variable references built from their definitions, named
        // lineItems and id, so the whole mutation input comes from the operation's variables. The
        // array keeps lineItems before id.
        val lineItemsArgument = MutationInputs.createPurchaseOrderLineItemsLineItems
        val idArgument = MutationInputs.createPurchaseOrderLineItemsId
        val arguments = arrayOf(
            k_2(
                lineItemsArgument,
                Optional.Present(com.stripe.bbpos.sdk.a_2.w(lineItemsArgument, "definition", "lineItems"))
            ),
            k_2(
                idArgument,
                Optional.Present(com.stripe.bbpos.sdk.a_2.w(idArgument, "definition", "id"))
            )
        )
        // lineItemsSelections is the only top-level selection here. It is passed both to a_2.t
        // with the arguments and directly, so edits to the line item lists above reach the root
        // field without further changes.
        mutationField = Z_2.r(
            "createPurchaseOrderLineItems",
            responseType,
            rootCondition,
            com.stripe.bbpos.sdk.a_2.t(arguments, "arguments", lineItemsSelections, "selections"),
            lineItemsSelections
        )
    }
}
