/*
 * Holds the static selection tree for the register query, which fetches one register by id.
 * fragmentSelections pairs __typename with a Register inline fragment. querySelections attaches it
 * under the register field together with the registerId argument. It must stay declared after
 * fragmentSelections because object properties initialize in order.
 */
package app.graphql7

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.QueryArguments
import api.schema.RegisterType
import api.schema.StringScalar
import app.filter.spec.OutletSelections
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import app.bravilio.ProductUtils
import com.stripe.bbpos.sdk.a_2
import compiled.Field2
import compiled.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection

// Selections of the `register(id:)` query.
object RegisterSelections {
    /**
     * The Register fragment reuses OutletSelections.outletFields, so the same field set is fetched
     * here and in the paged registers query.
     */
    @JvmField
    val fragmentSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        Field2(
            "__typename",
            ValueHelpers.notNullType("__typename", "name", "type", StringScalar.type),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        InlineFragment(
            "Register",
            a_2.s("Register", "Register", "typeCondition", "possibleTypes"),
            emptyList(),
            OutletSelections.outletFields,
        ),
    )

    @JvmField
    val querySelections = run {
        val type = RegisterType.type
        val conditions = SalesHelpers.emptyConditions("register", "name", "type", type)
        // Present marks the id value as supplied rather than absent, so the argument is always
        // sent with the field.
        val registerId = QueryArguments.registerId
        Z_2.r(
            "register",
            type,
            conditions,
            ProductUtils.singletonProductList(
                registerId,
                Present(a_2.w(registerId, "definition", "id")),
                "arguments",
                fragmentSelections,
                "selections",
            ),
            fragmentSelections,
        )
    }
}
