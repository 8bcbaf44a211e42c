/*
 * Describes the LspcVariantFamily query for the Apollo runtime: the text that fetches one catalog
 * family by id, its id and name, the writing of its one required variable and the adapter for
 * LspcVariantFamilyData.
 */
package lspc

import com.apollographql.apollo.api.Adapter
import api.schema.QueryArguments
import app.bravilio.LspcVariantFamilyData
import app.cyveren.VariantFamilyAdapter
import app.graphql.products.LspcVariantFamily
import helpers.FilterSchemas
import l2.Q_2
import l2.c_2
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/** The members of the catalog (LSPC) variant family of one catalog product. */
data class LspcVariantFamilyQuery(val lspcId: String) : Q_2<LspcVariantFamilyData> {
    override fun i() = m_2("data", QueryArguments.queryTypeDef, FilterSchemas.fieldConditions("data", "name", "type", QueryArguments.queryTypeDef), emptyList(), LspcVariantFamily.lspcVariantFamilyOperation)

    /**
     * lspcId is ID! in the text, so it has no Optional form; the family comes back with its ids,
     * name, description, prices, images, product codes and variant attributes.
     */
    override fun e() = "query LspcVariantFamily(${'$'}lspcId: ID!) { lspcVariantFamily(lspcId: ${'$'}lspcId) { id xSeriesID name description matrixID brandID prices { amount currency type } images { id url } productCodes { type value } variantAttributes { name value } } }"

    override fun id() = "LspcVariantFamily"

    override fun name() = "LspcVariantFamily"

    /**
     * lspcId is written on every call; withDefaults changes nothing here.
     */
    override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.y("lspcId")
        c_2.a.u(writer, customScalarAdapters, lspcId)
    }

    override fun adapter(): Adapter<LspcVariantFamilyData> = c_2.c(VariantFamilyAdapter, false)
}
