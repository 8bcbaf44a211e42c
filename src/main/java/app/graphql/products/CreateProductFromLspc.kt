/*
 * Builds, as fixed lists, the field tree for the createProductFromLSPCV2 mutation in the form that
 * sends a product name. lspcArguments is nested under productsCreatedFromLSPC in
 * productsSelections. productsSelections is then passed both into the
 * ProductUtils.singletonProductList call and as the last argument of the mutation entry. The
 * object's vals initialize top to bottom, so each list must stay declared above the one that uses
 * it.
 */
package app.graphql.products

import api.schema.CreateProductFromLspcV2ResponseType
import api.schema.MutationInputs
import api.schema.ProductCreatedFromLSPCSchema
import api.schema.StringScalar
import app.bravilio.ProductUtils
import com.apollographql.apollo.api.Optional
import l2.m_2
import l2.p_2
import com.apollographql.apollo.api.CompiledVariable

// Compiled selection sets for the createProductFromLSPCV2 mutation (product name variant).
// p_2.b wraps a type as non-null, p_2.a wraps it as a list.
object CreateProductFromLspc {
    /**
     * Holds the two string fields lspcID and productID and is passed as the last argument of
     * productsCreatedFromLSPC. CreateProductFromLspcVariant keeps an identical but separate copy.
     */
    val lspcArguments = listOf(
        m_2(
            "lspcID",
            p_2.b(StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "productID",
            p_2.b(StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * productsCreatedFromLSPC is wrapped in p_2.a and then p_2.b, and takes lspcArguments as its
     * nested list.
     */
    val productsSelections = listOf(
        m_2(
            "productsCreatedFromLSPC",
            p_2.b(p_2.a(ProductCreatedFromLSPCSchema.schema)),
            emptyList(),
            emptyList(),
            lspcArguments
        )
    )

    /**
     * The input map fills common.name from the variable productName, and common.description and
     * details from variables of the same names. So productName, description and details are the
     * variable names this operation reads.
     */
    val createProductOperation = listOf(
        m_2(
            "createProductFromLSPCV2",
            p_2.b(CreateProductFromLspcV2ResponseType.type),
            emptyList(),
            ProductUtils.singletonProductList(
                MutationInputs.createProductFromLspcV2Input,
                Optional.Present(
                    mapOf(
                        "common" to mapOf(
                            "name" to CompiledVariable("productName"),
                            "description" to CompiledVariable("description")
                        ),
                        "details" to CompiledVariable("details")
                    )
                ),
                "arguments",
                productsSelections,
                "selections"
            ),
            productsSelections
        )
    )
}
