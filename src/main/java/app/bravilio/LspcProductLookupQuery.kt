/*
 * Pairs the LspcProductLookup query text with its one variable, lspcId, and with
 * ProductQueryAdapter for reading the response into a ProductLookupResult; the operation's id and
 * name are the same string.
 */
package app.bravilio

import com.apollographql.apollo.api.Adapter
import api.schema.QueryArguments
import app.cyveren.ProductQueryAdapter
import app.graphql.products.LspcProduct
import helpers.FilterSchemas
import l2.Q_2
import l2.c_2
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/** Looks up one catalog (LSPC) product by its catalog id; the data's lspcProduct is null when there is none. */
data class LspcProductLookupQuery(val lspcId: String) : Q_2<ProductLookupResult> {
    override fun i() = m_2("data", QueryArguments.queryTypeDef, FilterSchemas.fieldConditions("data", "name", "type", QueryArguments.queryTypeDef), emptyList(), LspcProduct.lspcProductOperation)

    /**
     * The query declares $lspcId as ID!, a non-null id, which matches the non-null lspcId property
     * the variable is filled from.
     */
    override fun e() = "query LspcProductLookup(${'$'}lspcId: ID!) { lspcProduct(lspcId: ${'$'}lspcId) { id matrixID name description productCodes { type value } images { url } prices { amount currency type } } }"

    override fun id() = "LspcProductLookup"

    override fun name() = "LspcProductLookup"

    override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // The variable name written here must match $lspcId in the query text, or the server
        // receives no value for it.
        writer.y("lspcId")
        c_2.a.u(writer, customScalarAdapters, lspcId)
    }

    override fun adapter(): Adapter<ProductLookupResult> = c_2.c(ProductQueryAdapter, false)
}
