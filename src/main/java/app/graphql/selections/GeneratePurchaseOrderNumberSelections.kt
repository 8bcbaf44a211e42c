package app.graphql.selections

import api.schema.StringScalar
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional

/**
 * The selections of GeneratePurchaseOrderNumber (written from its document, named only by
 * GeneratePurchaseOrderNumberMutation): generatePurchaseOrderNumber(outletID) { orderNumber __typename }.
 */
object GeneratePurchaseOrderNumberSelections {
    private val outletIdArgument = CompiledArgumentDefinition.Builder("outletID").build()

    // The result's schema type name is not in the tree; the response's __typename is read as sent.
    private val orderNumberType = ObjectType.Builder("PurchaseOrderNumber").build()

    val root = listOf(
        l2.m_2(
            "generatePurchaseOrderNumber",
            orderNumberType,
            emptyList(),
            listOf(l2.k_2(outletIdArgument, Optional.Present(CompiledVariable("outletID")))),
            listOf(
                l2.m_2("orderNumber", StringScalar.type, emptyList(), emptyList(), emptyList()),
                l2.m_2("__typename", CompiledNotNullType(StringScalar.type), emptyList(), emptyList(), emptyList()),
            ),
        )
    )
}
