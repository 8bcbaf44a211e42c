/*
 * Builds the LspcCatalogSearch GraphQL query, which searches the catalog with a code used as the
 * keyword and pages with an optional cursor. l() writes the variables, and adapter() reads the
 * reply into LspcSearchData, whose LspcSearch holds the products and nextToken. brandName is fixed
 * to absent. equals, hashCode and toString are written by hand over code, brandName and
 * nextCursor.
 */
package app.bravilio

import com.apollographql.apollo.api.Adapter
import app.cyveren.LspcSearchAdapter
import com.apollographql.apollo.api.Optional
import helpers.FilterSchemas
import l2.N_2
import l2.Q_2
import l2.c_2
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import api.schema.QueryArguments
import selections.LspcSearchSelections
import app.bravilio.ProductUtils.hashCombine

/**
 * This is not a data class, so the computed brandName is taken into equality, hashing and printing
 * by hand below.
 */
class LspcCatalogSearchQuery(val code: String, val nextCursor: Optional<String>) : Q_2<LspcSearchData> {
    // The brand name is never set and is always sent as absent.
    private val brandName: com.apollographql.apollo.api.Optional.Absent
        get() = N_2.f

    override fun i() = m_2("data", QueryArguments.queryTypeDef, FilterSchemas.fieldConditions("data", "name", "type", QueryArguments.queryTypeDef), emptyList(), LspcSearchSelections.searchOperation)

    /**
     * The filter is fixed to RELEVANT_ONLY, and brandName and nextCursor default to null when they
     * are not sent.
     */
    override fun e() = "query LspcCatalogSearch(${'$'}code: String!, ${'$'}brandName: String = null , ${'$'}nextCursor: String = null ) { lspcSearch(source: { keyword: ${'$'}code brandName: ${'$'}brandName filter: RELEVANT_ONLY nextCursor: ${'$'}nextCursor } ) { products { name ean upc sku brandName lspcId image productId classification variantAttributes { name value } } nextToken } }"

    override fun id() = "1848e564e976f12ef173d9f87017c611840dd98238b2a9df54a297b260b4029a"

    override fun name() = "LspcCatalogSearch"

    /**
     * code is always written. brandName is written, as null, only with defaults. nextCursor is
     * written when it is an Optional.Present, otherwise as null only with defaults.
     */
    override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.y("code")
        // code is a plain non-null String, so it is written with no Optional check.
        c_2.a.u(writer, customScalarAdapters, code)
        if (withDefaults) {
            writer.y("brandName")
            c_2.i.u(writer, customScalarAdapters, null)
        }
        if (nextCursor is Optional.Present<String>) {
            writer.y("nextCursor")
            c_2.d(c_2.e).j(writer, customScalarAdapters, nextCursor)
        } else if (withDefaults) {
            writer.y("nextCursor")
            c_2.i.u(writer, customScalarAdapters, null)
        }
    }

    override fun adapter(): Adapter<LspcSearchData> {
        return c_2.c(LspcSearchAdapter, false)
    }

    /**
     * brandName is the same N_2.f on every instance, so two queries differ only by code or
     * nextCursor.
     */
    override fun equals(other: Any?) = if (this === other) true else {
        if (other !is LspcCatalogSearchQuery) {
            false
        } else {
            code == other.code
                && brandName == other.brandName
                && nextCursor == other.nextCursor
        }
    }

    /**
     * The result equals the nextCursor hash + (31 × code hash + brandName hash) × 31. For hashes
     * 1, 2 and 3 of code, brandName and nextCursor, that is 3 + 33 × 31 = 1026.
     */
    override fun hashCode() = nextCursor.hashCode() + hashCombine(brandName, code.hashCode() * 31, 31)
    override fun toString() = "LspcCatalogSearchQuery(code=$code, brandName=$brandName, nextCursor=$nextCursor)"
}
