/*
 * Builds the same createProductFromLSPCV2 field tree as CreateProductFromLspc; only the input map
 * passed to ProductUtils.singletonProductList differs. lspcArguments nests under
 * productsSelections. productsSelections is used both inside that call and as the mutation's last
 * argument. The vals initialize in textual order, so this declaration order must be kept for the
 * later lists to see the earlier ones filled.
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

// Compiled selection sets for the createProductFromLSPCV2 mutation (variant group variant).
// p_2.b wraps a type as non-null, p_2.a wraps it as a list.
object CreateProductFromLspcVariant {
    /**
     * These are the same two fields as in CreateProductFromLspc, but the copies are separate, so
     * an edit here does not carry over to that object.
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
     * Matches CreateProductFromLspc.productsSelections, with productsCreatedFromLSPC wrapped in
     * p_2.a then p_2.b.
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
     * Unlike the name form, no common.name key is sent. productGroupName is read from the variable
     * variantGroupName, while common.description and details come from variables named description
     * and details.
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
                        "productGroupName" to CompiledVariable("variantGroupName"),
                        "common" to mapOf(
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
