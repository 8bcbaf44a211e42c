/*
 * Builds the compiled GraphQL selection tree for a query field named sale that takes a single id
 * argument. The fragment list asks for __typename and, only on objects of type Sale, the shared
 * sale field set; the field list then nests that fragment under sale. Kotlin initializes object
 * properties in declaration order, so saleFragmentSelections must stay above saleFieldSelections,
 * which reads it.
 */
package app.graphql.sales

import api.graphql.selection.Field2
import api.graphql.selection.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection
import api.schema.QueryArguments
import api.schema.SaleType
import api.schema.StringScalar
import app.graphql.runtime.SaleFieldSchema as SaleFields
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import app.bravilio.ProductUtils
import androidx.datastore.preferences.protobuf.Z_2
import com.stripe.bbpos.sdk.a_2

object SaleSelections {
  /**
   * __typename lets the response reader see the concrete type before it applies the Sale-only
   * inline fragment.
   */
  val saleFragmentSelections: List<CompiledSelection> =
    listOf(
      Field2(
        name = "__typename",
        type = ValueHelpers.fieldType("__typename", "name", "type", StringScalar.definition),
        arguments = kotlin.collections.emptyList(),
        selections = kotlin.collections.emptyList(),
        selectionsList = kotlin.collections.emptyList()
      ),
      InlineFragment(
        typeCondition = "Sale",
        possibleTypes = a_2.s("Sale", "Sale", "typeCondition", "possibleTypes"),
        directives = kotlin.collections.emptyList(),
        selectionsList = SaleFields.saleFields
      )
    )

  /**
   * The argument list pairs the id-only argument definition with a Present value made from the
   * name saleId, so the argument is always sent; the same fragment list is given both inside that
   * argument bundle and as the field's children.
   */
  val saleFieldSelections: List<Field2> =
    Z_2.r(
      "sale",
      SaleType.saleType,
      SalesHelpers.fieldListOf("sale", "name", "type", SaleType.saleType),
      ProductUtils.singletonProductList(
        QueryArguments.idOnly,
        Present(a_2.w(QueryArguments.idOnly, "definition", "saleId")),
        "arguments",
        saleFragmentSelections,
        "selections"
      ),
      saleFragmentSelections
    )
}
