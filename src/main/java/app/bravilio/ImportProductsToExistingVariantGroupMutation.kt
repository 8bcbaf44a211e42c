/*
 * Builds the ImportProductsToExistingVariantGroup GraphQL mutation, which creates products from
 * LSPC details inside a named product group. e() gives the operation text, id() and name()
 * identify it, l() writes the variables and adapter() reads the reply into
 * CreateProductFromLspcV2Second. The three constructor values are read only by l(), and the data
 * class equality compares all three.
 */
package app.bravilio

import com.apollographql.apollo.api.Adapter
import app.cyveren.CreateProductFromLspcV2SecondAdapter
import com.apollographql.apollo.api.Optional
import helpers.FilterSchemas
import app.graphql.adapter3.GraphQlInputAdapter
import l2.I_2
import l2.c_2
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import api.schema.MutationInputs
import app.graphql.products.CreateProductFromLspcVariant

/**
 * Mutation variables are serialized by l() in the declared order: variantGroupName, description,
 * details. A description that is not an Optional.Present is left out, or sent as null when defaults are
 * requested.
 */
data class ImportProductsToExistingVariantGroupMutation(val variantGroupName: Optional.Present<String>, val description: Optional<String>, val details: List<*>) : I_2<CreateProductFromLspcV2Second> {
    override fun i() = m_2("data", MutationInputs.mutationType, FilterSchemas.fieldConditions("data", "name", "type", MutationInputs.mutationType), emptyList(), CreateProductFromLspcVariant.createProductOperation)

    /**
     * The variables map onto the input like this: variantGroupName becomes productGroupName,
     * details goes in as it is, and description is nested under common. The reply selects only
     * lspcID and productID of each created product.
     */
    override fun e() = "mutation ImportProductsToExistingVariantGroup(${'$'}variantGroupName: String, ${'$'}description: String = null , ${'$'}details: [ProductFromLSPCDetail!]!) { createProductFromLSPCV2(input: { productGroupName: ${'$'}variantGroupName details: ${'$'}details common: { description: ${'$'}description }  } ) { productsCreatedFromLSPC { lspcID productID } } }"

    override fun name() = "ImportProductsToExistingVariantGroup"
    /**
     * This is a fixed string, so editing the text in e() does not change it.
     */
    override fun id(): String {
        return "2deec421bfc13cf883c5097acdfa5b977a828def4ac9da2937d68fee5f21421e"
    }

    override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.y("variantGroupName")
        // variantGroupName is typed Optional.Present, so unlike description it is written on every
        // call.
        c_2.d(c_2.e).j(writer, customScalarAdapters, variantGroupName)
        // Only an Optional.Present description carries a value. Anything else is treated as absent.
        if (description is Optional.Present<String>) {
            writer.y("description")
            c_2.d(c_2.e).j(writer, customScalarAdapters, description)
        } else if (withDefaults) {
            writer.y("description")
            // Writing null here matches the = null default declared for description in e().
            c_2.i.u(writer, customScalarAdapters, null)
        }

        writer.y("details")
        // details is written on every call, also when it is empty, to fill the required
        // [ProductFromLSPCDetail!]! variable. Each element goes through
        // GraphQlInputAdapter.PRODUCT_FROM_LSPC_DETAIL.
        c_2.a(c_2.c(GraphQlInputAdapter.PRODUCT_FROM_LSPC_DETAIL, false)).A(writer, customScalarAdapters, details)
    }

    override fun adapter(): Adapter<CreateProductFromLspcV2Second> {
        return c_2.c(CreateProductFromLspcV2SecondAdapter, false)
    }
}
