/*
 * Builds the fixed selection tree for the customerCreateOrUpdate mutation as static Apollo
 * CompiledSelection lists. Each property is built from the one above it. fragmentSelections comes
 * first, dataSelections wraps it under the data field, and mutationSelections wraps that under the
 * mutation field with its customer argument. Object properties initialize top to bottom, so moving
 * a property above one it reads would make it see null during initialization.
 */
package app.graphql7

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.CustomerCreateOrUpdateResponseSchema
import api.schema.CustomerSchema
import api.schema.MutationInputs
import api.schema.StringScalar
import app.filter.spec.FilterSpecs
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import app.bravilio.ProductUtils
import com.stripe.bbpos.sdk.a_2
import compiled.Field2
import compiled.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection

// Selections of the `customerCreateOrUpdate(customer:)` mutation.
object CustomerSelections {
    /**
     * Asking for __typename alongside the Customer inline fragment lets the response parser know
     * the concrete type. The Customer fields then apply only when the returned object is a
     * Customer.
     */
    @JvmField
    val fragmentSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        Field2(
            "__typename",
            ValueHelpers.notNullType(
                "__typename",
                "name",
                "type",
                StringScalar.type
            ),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        InlineFragment(
            "Customer",
            a_2.s(
                "Customer",
                "Customer",
                "typeCondition",
                "possibleTypes"
            ),
            emptyList(),
            FilterSpecs.customerFields
        )
    )

    @JvmField
    val dataSelections = run {
        val type = CustomerSchema.type
        Z_2.r(
            "data",
            type,
            ValueHelpers.emptyConditions(
                "data",
                "name",
                "type",
                type
            ),
            ValueHelpers.emptySelectionsList("selections", fragmentSelections),
            fragmentSelections
        )
    }

    @JvmField
    val mutationSelections = run {
        val type = CustomerCreateOrUpdateResponseSchema.type
        val conditions = SalesHelpers.emptyConditions(
            "customerCreateOrUpdate",
            "name",
            "type",
            type
        )
        // The customer variable becomes the mutation's argument, and Present marks its value as
        // supplied rather than absent, so it is sent with the request.
        val customer = MutationInputs.customerIdsVariable
        Z_2.r(
            "customerCreateOrUpdate",
            type,
            conditions,
            ProductUtils.singletonProductList(
                customer,
                Present(
                    a_2.w(
                        customer,
                        "definition",
                        "customer"
                    )
                ),
                "arguments",
                dataSelections,
                "selections"
            ),
            dataSelections
        )
    }
}
