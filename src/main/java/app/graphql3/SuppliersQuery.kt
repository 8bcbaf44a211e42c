/*
 * Assembles a compiled GraphQL field description for a suppliers query. Two leaf field lists,
 * pageInfo's endCursor and hasNextPage plus each supplier's name and id, are nested into a
 * selection list. That list is then combined with two fixed arguments into the top-level
 * suppliersQuery field. Object properties initialize top to bottom, so each list must be declared
 * before the one that reads it. Moving suppliersQuery or supplierSelections above their inputs
 * would make them read null during initialization.
 */
package app.graphql3

import com.apollographql.apollo.api.CompiledArgumentDefinition
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import androidx.datastore.preferences.protobuf.Z_2
import api.schema.BooleanScalar
import api.schema.IdScalar
import api.schema.PageInfoType
import api.schema.QueryArguments
import api.schema.StringScalar
import api.schema.SupplierListItemSchema
import api.schema.SuppliersConnectionSchema
import com.stripe.bbpos.sdk.a_2
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.CompiledArgument
import l2.k_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CompiledNamedType

object SuppliersQuery {

    /**
     * These definitions are cached once and reused by the field builders below.
     */
    private val stringDefinition: CompiledNamedType = StringScalar.definition
    private val supplierType: ObjectType = SuppliersConnectionSchema.schema
    private val idAndAfterCursorDefinition: CompiledArgumentDefinition = QueryArguments.idAndAfterCursor
    private val firstAndOrderByDefinition: CompiledArgumentDefinition = QueryArguments.firstAndOrderBy

    /**
     * Both page-info fields are wrapped as non-null types, so a response is expected to always
     * carry them.
     */
    val pageInfoFields: List<CompiledField> = listOf(
        m_2(
            "endCursor",
            ValueHelpers.toNonNullType("endCursor", "name", "type", stringDefinition),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "hasNextPage",
            ValueHelpers.toNonNullType("hasNextPage", "name", "type", BooleanScalar.definition),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    val nameIdFields: List<CompiledField> = listOf(
        m_2(
            "name",
            ValueHelpers.toNonNullType("name", "name", "type", stringDefinition),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    /**
     * The nested list is passed twice, once through emptySelectionsList and once as is. Both leaf
     * lists must already be initialized at this point.
     */
    val supplierSelections: List<CompiledField> = listOf(
        m_2(
            "pageInfo",
            a_2.v("pageInfo", "name", "type", PageInfoType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", pageInfoFields),
            pageInfoFields,
        ),
        m_2(
            "suppliers",
            ValueHelpers.toListType(
                "suppliers",
                "name",
                "type",
                SupplierListItemSchema.schema,
            ),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", nameIdFields),
            nameIdFields,
        ),
    )

    /**
     * Both values are wrapped in Optional.Present, so each argument counts as explicitly given
     * rather than absent. The second argument is a constant map with field set to NATURAL, so
     * every request built from this field sends that same value.
     */
    private val arguments: Array<CompiledArgument> = arrayOf(
        k_2(
            idAndAfterCursorDefinition,
            Optional.Present(
                a_2.w(
                    idAndAfterCursorDefinition,
                    "definition",
                    "after",
                ),
            ),
        ),
        k_2(
            firstAndOrderByDefinition,
            Optional.Present(mapOf("field" to "NATURAL")),
        ),
    )

    /**
     * This is declared last because it reads both arguments and supplierSelections, which must
     * already be set.
     */
    val suppliersQuery = Z_2.r(
        "suppliers",
        supplierType,
        SalesHelpers.emptyListOf("suppliers", "name", "type", supplierType),
        a_2.t(arguments, "arguments", supplierSelections, "selections"),
        supplierSelections,
    )
}
