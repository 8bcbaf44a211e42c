/*
 * Declares static GraphQL selection sets, as Apollo CompiledField lists, for an application-like
 * object: its name, title and type, plus a nested application object whose own selection is
 * idNameFields.
 */
package app.catalog.fragments

import api.schema.ApplicationType
import api.schema.IdScalar
import api.schema.StringScalar
import com.mitenex.apollogql.type.CustomFieldType
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.p_2

// p_2.b marks a type as non-null.
object ApplicationFields {
    val idNameFields: List<CompiledField> = listOf(
        m_2("id", p_2.b(IdScalar.type), emptyList(), emptyList(), emptyList()),
        m_2("name", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList())
    )

    /**
     * Only application is passed a bare type, so only it stays nullable. It reads idNameFields, so
     * idNameFields must stay declared above it, because object properties initialize in order.
     */
    val applicationFields: List<CompiledField> = listOf(
        m_2("name", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
        m_2("title", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
        m_2("type", p_2.b(CustomFieldType.type), emptyList(), emptyList(), emptyList()),
        m_2(
            "application",
            ApplicationType.applicationType,
            emptyList(),
            emptyList(),
            idNameFields
        ),
    )
}
