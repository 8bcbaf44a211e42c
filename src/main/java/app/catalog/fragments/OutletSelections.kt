package app.catalog.fragments

import api.schema.IdScalar
import api.schema.StringScalar
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.p_2

/** The selections of the OutletFragment: `fragment OutletFragment on Outlet { id name }`. */
object OutletSelections {
    val outletFields: List<CompiledField> = listOf(
        m_2("id", p_2.b(IdScalar.type), emptyList(), emptyList(), emptyList()),
        m_2("name", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
    )
    val selections: List<CompiledField> = outletFields
}
