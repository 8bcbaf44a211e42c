/*
 * Declares the compiled selection for the binLocationSublevels field. It builds a list of four
 * scalar fields, id, outletId, level and name, matching the keys OutletLevelAdapter reads, and the
 * field itself, which takes outletIds as its argument.
 */
package app.inventory.schema

import api.schema.BinLocationSublevelType
import api.schema.IntScalar
import api.schema.QueryArguments
import api.schema.StringScalar
import app.bravilio.ProductUtils
import app.helpers.ValueHelpers
import com.stripe.bbpos.sdk.a_2
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.p_2

abstract class BinLocationSchema {
    companion object {

        /**
         * Must be declared before binLocationSublevelsField, which reads it during companion
         * initialization; level is the only IntScalar, the others are StringScalar.
         */
        val selectionSets: List<CompiledField> = listOf(
            m_2("id", ValueHelpers.fieldType("id", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
            m_2("outletId", ValueHelpers.fieldType("outletId", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
            m_2("level", ValueHelpers.fieldType("level", "name", "type", IntScalar.definition), emptyList(), emptyList(), emptyList()),
            m_2("name", ValueHelpers.fieldType("name", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        )

        /**
         * selectionSets is passed twice, inside the argument list and as the last argument.
         */
        val binLocationSublevelsField = ValueHelpers.fieldSelections(
            "binLocationSublevels",
            p_2.b(p_2.a(BinLocationSublevelType.type)),
            a_2.r(),
            ProductUtils.singletonProductList(QueryArguments.outletIds, Optional.Present(a_2.w(QueryArguments.outletIds, "definition", "outletIds")), "arguments", selectionSets, "selections"),
            selectionSets
        )
    }
}
