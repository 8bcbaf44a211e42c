/*
 * Describes the `paymentTypes` query as nested field lists that build on each other. Payment-type
 * fields and page-info fields are the leaves, `connectionFields` nests both lists, and
 * `rootFields` wraps that with the `after`, `filter` and `first` arguments. Object properties
 * initialize top to bottom, so each list must stay declared above the list that uses it.
 */
package app.graphql5

import androidx.datastore.preferences.protobuf.Z_2
import app.graphql.runtime.FieldHelpers
import api.schema.BooleanScalar
import api.schema.IdScalar
import api.schema.IntScalar
import api.schema.PageInfoType
import api.schema.PaymentMethodType
import api.schema.PaymentTypesConnectionType
import api.schema.QueryArguments
import api.schema.StringScalar
import app.helpers.ValueHelpers
import com.stripe.bbpos.sdk.a_2
import com.apollographql.apollo.api.Optional
import l2.k_2
import l2.m_2
import l2.p_2

/** Compiled selection sets for the `paymentTypes` field. */
object PaymentTypesSchema {
    /**
     * Leaf entries pass empty lists for their last two arguments because they have no nested
     * fields. `disabled` is the only entry whose third argument is built by a helper rather than
     * written as `emptyList()`.
     */
    val paymentTypeFields = listOf(
        m_2("id", ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition), emptyList(), emptyList(), emptyList()),
        m_2("name", ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        m_2("outlets", p_2.a(IdScalar.definition), emptyList(), emptyList(), emptyList()),
        m_2("disabled", BooleanScalar.definition, ValueHelpers.emptyListForW("disabled", "name", "type", BooleanScalar.definition), emptyList(), emptyList()),
        m_2("typeID", ValueHelpers.toNonNullType("typeID", "name", "type", IntScalar.definition), emptyList(), emptyList(), emptyList()),
    )

    /**
     * All three pagination entries are built through `toNonNullType`, unlike `outlets` and
     * `disabled` above.
     */
    val pageInfoFields = listOf(
        m_2("startCursor", ValueHelpers.toNonNullType("startCursor", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        m_2("endCursor", ValueHelpers.toNonNullType("endCursor", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        m_2("hasNextPage", ValueHelpers.toNonNullType("hasNextPage", "name", "type", BooleanScalar.definition), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Each entry passes its child list twice: once into `emptySelectionsList` and once as the last
     * argument. An edit to `paymentTypeFields` or `pageInfoFields` therefore reaches both places,
     * and through `rootFields` it also reaches the root field.
     */
    val connectionFields = listOf(
        m_2("paymentTypes", ValueHelpers.toListType("paymentTypes", "name", "type", PaymentMethodType.type), emptyList(), ValueHelpers.emptySelectionsList("selections", paymentTypeFields), paymentTypeFields),
        m_2("pageInfo", a_2.v("pageInfo", "name", "type", PageInfoType.type), emptyList(), ValueHelpers.emptySelectionsList("selections", pageInfoFields), pageInfoFields),
    )

    /** Field `paymentTypes` with its arguments and the selection set from [connectionFields]. */
    val rootFields = Z_2.r(
        "paymentTypes",
        PaymentTypesConnectionType.type,
        FieldHelpers.emptyListOf("paymentTypes", "name", "type", PaymentTypesConnectionType.type),
        a_2.t(
            arrayOf(
                k_2(QueryArguments.paymentTypesAfter, Optional.Present(a_2.w(QueryArguments.paymentTypesAfter, "definition", "after"))),
                k_2(QueryArguments.paymentTypesFilter, Optional.Present(a_2.w(QueryArguments.paymentTypesFilter, "definition", "filter"))),
                k_2(QueryArguments.paymentTypesFirst, Optional.Present(a_2.w(QueryArguments.paymentTypesFirst, "definition", "first"))),
            ),
            "arguments",
            connectionFields,
            "selections",
        ),
        connectionFields,
    )
}
