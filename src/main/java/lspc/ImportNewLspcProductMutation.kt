/*
 * Describes the ImportNewLspcProduct mutation for the Apollo runtime: its operation text, its name
 * and id, how l writes its three variables and the adapter for its CreateProductFromLspcV2 result.
 * writeOptional serves the two Optional strings; details goes out on every call.
 */
package lspc

import com.apollographql.apollo.api.Adapter
import api.schema.MutationInputs
import app.bravilio.CreateProductFromLspcV2
import app.cyveren.CreateProductFromLspcV2Adapter
import app.graphql.adapter3.GraphQlInputAdapter
import app.graphql.products.CreateProductFromLspc
import com.apollographql.apollo.api.Optional
import helpers.FilterSchemas
import l2.I_2
import l2.c_2
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/**
 * Makes a new variant family from catalog (LSPC) products: the family's name, its description and one detail per
 * product. Variables are written in that order; an absent name or description is left out, or sent as null when
 * defaults are requested.
 */
data class ImportNewLspcProductMutation(
    val productName: Optional<String>,
    val description: Optional<String> = com.apollographql.apollo.api.Optional.Absent,
    val details: List<*>,
) : I_2<CreateProductFromLspcV2> {
    /**
     * The last argument is CreateProductFromLspc.createProductOperation, where the
     * imported-details query passes an empty list.
     */
    override fun i() = m_2("data", MutationInputs.mutationType, FilterSchemas.fieldConditions("data", "name", "type", MutationInputs.mutationType), emptyList(), CreateProductFromLspc.createProductOperation)

    /**
     * productName and description are nullable Strings here, details a required list of required
     * ProductFromLSPCDetail; the response keeps each created product's lspcID and productID.
     */
    override fun e() = "mutation ImportNewLspcProduct(${'$'}productName: String, ${'$'}description: String, ${'$'}details: [ProductFromLSPCDetail!]!) { createProductFromLSPCV2(input: { common: { name: ${'$'}productName description: ${'$'}description } details: ${'$'}details } ) { productsCreatedFromLSPC { lspcID productID } } }"

    /**
     * name and id return the same literal, so a change to one leaves the other as it was.
     */
    override fun name() = "ImportNewLspcProduct"

    override fun id() = "ImportNewLspcProduct"

    override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writeOptional(writer, customScalarAdapters, withDefaults, "productName", productName)
        writeOptional(writer, customScalarAdapters, withDefaults, "description", description)
        // details has no Optional form, so it is written even when the list is empty, matching its
        // required type in the text.
        writer.y("details")
        c_2.a(c_2.c(GraphQlInputAdapter.PRODUCT_FROM_LSPC_DETAIL, false)).A(writer, customScalarAdapters, details)
    }

    /**
     * Example: description Absent with withDefaults false writes nothing; with withDefaults true
     * it passes the name to writer.y and then null to c_2.i.u. A Present value goes through
     * c_2.d(c_2.e) instead.
     */
    private fun writeOptional(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean, name: String, value: Optional<String>) {
        if (value is Optional.Present<String>) {
            writer.y(name)
            c_2.d(c_2.e).j(writer, customScalarAdapters, value)
        } else if (withDefaults) {
            writer.y(name)
            c_2.i.u(writer, customScalarAdapters, null)
        }
    }

    override fun adapter(): Adapter<CreateProductFromLspcV2> = c_2.c(CreateProductFromLspcV2Adapter, false)
}
