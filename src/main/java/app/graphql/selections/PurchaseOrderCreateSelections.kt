/*
 * Declares the purchaseOrderCreate root field as a one-element list. Its input argument is bound
 * to the operation variable "input", and it selects the non-null id and __typename.
 */
package app.graphql.selections

import api.schema.IdScalar
import api.schema.StringScalar
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional

/**
 * The selections of PurchaseOrderCreate (written from its document, named only by
 * PurchaseOrderCreateMutation): purchaseOrderCreate(input) { id __typename }.
 */
object PurchaseOrderCreateSelections {
    /**
     * The argument definition and the variable it reads share the name "input".
     */
    private val inputArgument = CompiledArgumentDefinition.Builder("input").build()

    /**
     * The result type is built here from the name PurchaseOrder, not taken from a schema object.
     */
    private val purchaseOrderType = ObjectType.Builder("PurchaseOrder").build()

    val root = listOf(
        l2.m_2(
            "purchaseOrderCreate",
            purchaseOrderType,
            emptyList(),
            listOf(l2.k_2(inputArgument, Optional.Present(CompiledVariable("input")))),
            listOf(
                l2.m_2("id", CompiledNotNullType(IdScalar.type), emptyList(), emptyList(), emptyList()),
                l2.m_2("__typename", CompiledNotNullType(StringScalar.type), emptyList(), emptyList(), emptyList()),
            ),
        )
    )
}
