/*
 * Builds the compiled selection tree for the createStockTransferLineItems mutation once, on first
 * access, in the same bottom-up order as PurchaseOrderLineItemsMutation but with stock-transfer
 * types. Product and amount sub-selections come first, then the line item field list, then a
 * lineItems wrapper, then the root field taking $lineItems and $id. Here the lineItems wrapper has
 * no withLineItems condition and is typed through FieldHelpers.listType, so it is always part of
 * the selection.
 */
package app.graphql.operations

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.MoneyType
import api.schema.MutationInputs
import api.schema.ProductType
import api.schema.StockTransferLineItemType
import api.schema.StockTransferLineItemsCreateResponseSchema
import api.schema.StringScalar
import app.graphql.fragments.ProductFields
import app.graphql.runtime.OperationHelpers
import app.helpers.FieldHelpers
import com.apollographql.apollo.api.Optional
import l2.k_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.n_2
import com.apollographql.apollo.api.CompiledSelection

object StockTransferLineItemsMutation {
    val mutationField: List<CompiledSelection>
    val productTypeSelections: List<CompiledSelection>
    val amountSelections: List<CompiledSelection>
    val lineItemSelections: List<CompiledField>
    val lineItemsSelections: List<CompiledField>

    // Selections of the createStockTransferLineItems mutation: the created line items with
    // id, product (ProductFields), quantity, receivedQuantity and costPrice { amount }.
    init {
        // Reuses ProductFields.selections under a Product-typed entry, the same shape the purchase
        // order mutation uses.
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
        val decimalType = DecimalScalar.type
        amountSelections = FieldHelpers.singleField(
            "amount",
            FieldHelpers.notNull("amount", "name", "type", decimalType),
            emptyList(),
            emptyList(),
            emptyList()
        )
        // moneyType is passed twice for costPrice: as the field type and inside
        // FieldHelpers.emptyObjectCondition.
        val moneyType = MoneyType.schema
        // receivedQuantity and costPrice pass their type directly and put a FieldHelpers condition
        // helper third. id, product and quantity pass a built type and an empty list instead. Only
        // product and costPrice carry nested selections.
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
                "receivedQuantity",
                decimalType,
                FieldHelpers.emptyCondition("receivedQuantity", "name", "type", decimalType),
                emptyList(),
                emptyList()
            ),
            m_2(
                "costPrice",
                moneyType,
                FieldHelpers.emptyObjectCondition("costPrice", "name", "type", moneyType),
                FieldHelpers.emptyArguments("selections", amountSelections),
                amountSelections
            )
        )
        // lineItems has an empty condition list, so no variable can switch it off. Its
        // sub-selections, lineItemSelections, are passed both through FieldHelpers.emptyArguments
        // and directly.
        lineItemsSelections = listOf(
            m_2(
                "lineItems",
                FieldHelpers.listType("lineItems", "name", "type", StockTransferLineItemType.schema),
                emptyList(),
                FieldHelpers.emptyArguments("selections", lineItemSelections),
                lineItemSelections
            )
        )

        // The root condition and the mutation field share the name createStockTransferLineItems
        // and the create-response schema.
        val responseType = StockTransferLineItemsCreateResponseSchema.schema
        val rootCondition =
            OperationHelpers.emptyCondition("createStockTransferLineItems", "name", "type", responseType)
        // Both argument values reference variables named lineItems and id, built from their
        // definitions, so nothing in the mutation input is a literal.
        val lineItemsArgument = MutationInputs.createStockTransferLineItemsLineItems
        val idArgument = MutationInputs.createStockTransferLineItemsId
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
        // The root passes lineItemsSelections twice, in the a_2.t argument bundle and as its own
        // selections, so edits to the line item lists carry through here.
        mutationField = Z_2.r(
            "createStockTransferLineItems",
            responseType,
            rootCondition,
            com.stripe.bbpos.sdk.a_2.t(arguments, "arguments", lineItemsSelections, "selections"),
            lineItemsSelections
        )
    }
}
