/*
 * Describes the field tree of the Sales query as Apollo compiled selections. A sales field takes
 * the after, first, filter and orderBy variables. Inside it, the sales list holds each sale's id,
 * outlet and picklists, and pageInfo holds the cursors and hasNextPage. The private lists are
 * built bottom-up, each passed as the last m_2 argument of its parent. Every object level also
 * selects __typename. salesField is the only public value.
 */
package app.schema

import api.schema.IdScalar
import api.schema.OutletType
import api.schema.PageInfoType
import api.schema.PicklistType2
import api.schema.SaleType
import api.schema.SalesConnectionType
import api.schema.StringScalar
import app.pick.PickSelections
import api.schema.BooleanScalar
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import l2.m_2
import l2.p_2

/** The selections of the Sales query (sales with their outlet and picklists, and the page info). */
object SalesSchemas {
    /**
     * scalar is m_2 with all three list arguments empty. In salesField the fourth argument carries
     * the variables and the fifth the child selections.
     */
    private fun scalar(name: String, type: com.apollographql.apollo.api.CompiledType) = m_2(name, type, emptyList(), emptyList(), emptyList())

    private val outletFields = listOf(scalar("id", p_2.b(IdScalar.type)), scalar("name", p_2.b(StringScalar.type)), scalar("__typename", p_2.b(StringScalar.type)))

    /**
     * An inline fragment on Picklist reuses PickSelections.pickListSelections. filterIsInstance
     * keeps only its CompiledSelection entries.
     */
    private val picklistFields = listOf(
        scalar("__typename", p_2.b(StringScalar.type)),
        CompiledFragment.Builder("Picklist", listOf("Picklist")).selections(PickSelections.pickListSelections.filterIsInstance<com.apollographql.apollo.api.CompiledSelection>()).build(),
    )

    /**
     * Each sale nests outletFields and picklistFields. The picklists type wraps p_2.b in p_2.a,
     * while outlet uses p_2.b alone.
     */
    private val saleFields = listOf(
        scalar("id", p_2.b(IdScalar.type)),
        scalar("__typename", p_2.b(StringScalar.type)),
        m_2("outlet", p_2.b(OutletType.type), emptyList(), emptyList(), outletFields),
        m_2("picklists", p_2.a(p_2.b(PicklistType2.type)), emptyList(), emptyList(), picklistFields),
    )

    /**
     * These are the paging fields: both cursors and hasNextPage.
     */
    private val pageInfoFields = listOf(
        scalar("startCursor", p_2.b(StringScalar.type)), scalar("endCursor", p_2.b(StringScalar.type)),
        scalar("hasNextPage", p_2.b(BooleanScalar.type)), scalar("__typename", p_2.b(StringScalar.type)),
    )

    /**
     * Binds an argument to the operation variable of the same name. The four sales arguments
     * therefore take their values from identically named query variables.
     */
    private fun variable(name: String) = CompiledArgument.Builder(CompiledArgumentDefinition.Builder(name).build()).value(CompiledVariable(name)).build()

    @JvmField
    val salesField: List<com.apollographql.apollo.api.CompiledField> = listOf(
        m_2(
            "sales", SalesConnectionType.type, emptyList(),
            listOf(variable("after"), variable("first"), variable("filter"), variable("orderBy")),
            listOf(
                m_2("sales", p_2.b(p_2.a(p_2.b(SaleType.saleType))), emptyList(), emptyList(), saleFields),
                m_2("pageInfo", p_2.b(PageInfoType.type), emptyList(), emptyList(), pageInfoFields),
                scalar("__typename", p_2.b(StringScalar.type)),
            ),
        )
    )
}
