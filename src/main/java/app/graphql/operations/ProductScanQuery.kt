/*
 * Builds the compiled selection tree of the product scan query as three lists held in one object,
 * each built from the lists declared above it. productSelections pairs a "__typename" entry with a
 * "Product" entry carrying ProductFragment.selections. productTypeSelections repeats that shape
 * with productSelections nested under its "Product" entry. scanSelections attaches
 * productTypeSelections to the "scan" field along with its three arguments. Object properties
 * initialize from top to bottom, so each list must stay declared after the lists it reads.
 */
package app.graphql.operations

import api.schema.QueryArguments
import api.schema.ScannableType
import api.schema.StringScalar
import app.graphql.fragments.ProductFragment
import app.helpers.ValueHelpers
import com.stripe.bbpos.sdk.a_2
import com.apollographql.apollo.api.Optional
import l2.k_2
import l2.m_2
import l2.n_2
import l2.p_2
import com.apollographql.apollo.api.CompiledSelection

/**
 * Compiled selections of the product scan query.
 */
public object ProductScanQuery {
    /**
     * Has two entries: a "__typename" entry typed StringScalar, then a "Product" type-condition
     * entry whose last argument is ProductFragment.selections, so the product fields come from the
     * shared fragment.
     */
    public val productSelections: List<CompiledSelection> = listOf(
      m_2(
        "__typename",
        ValueHelpers.scalarFieldType("__typename", "name", "type", StringScalar.type),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      n_2(
        "Product",
        a_2.s("Product", "Product", "typeCondition", "possibleTypes"),
        emptyList(),
        ProductFragment.selections
      )
    )

    /**
     * Has the same two-entry shape as productSelections, but its "Product" entry passes
     * productSelections both to ValueHelpers.emptyListFor and as the last argument, which places
     * the fragment one level deeper.
     */
    public val productTypeSelections: List<CompiledSelection> = listOf(
      m_2(
        "__typename",
        ValueHelpers.scalarFieldType("__typename", "name", "type", StringScalar.type),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      n_2(
        "Product",
        a_2.s("Product", "Product", "typeCondition", "possibleTypes"),
        ValueHelpers.emptyListFor("selections", productSelections),
        productSelections
      )
    )

    // "scan" returns a non-null list of non-null scannables, limited to products.
    public val scanSelections: List<CompiledSelection> = ValueHelpers.fieldList(
      "scan",
      p_2.b(p_2.a(p_2.b(ScannableType.type))),
      a_2.r(),
      a_2.t(
        arrayOf(
          k_2(
            QueryArguments.scanCode,
            Optional.Present(a_2.w(QueryArguments.scanCode, "definition", "code"))
          ),
          k_2(
            QueryArguments.scanFlag,
            Optional.Present(true)
          ),
          k_2(
            QueryArguments.scanTypes,
            Optional.Present(listOf("PRODUCT"))
          )
        ),
        "arguments",
        productTypeSelections,
        "selections"
      ),
      productTypeSelections
    )
}
