/*
 * Builds the static compiled selection set for a products list field. Each element is requested as
 * __typename plus an inline fragment on Product, and that fragment pulls in the shared product
 * fragment's selections.
 */
package app.graphql.inventory

import api.schema.ProductType
import api.schema.StringScalar
import api.types.Field2
import api.types.InlineFragment
import com.apollographql.apollo.api.CompiledSelection
import app.helpers.SelectionHelpers
import app.graphql.fragments.ProductFields as ProductSelections

object ProductsQuery {
  /**
   * __typename is listed first so the concrete type in the response can be matched against the
   * Product type condition. The same shape is copied separately into the purchase-order and
   * stock-transfer objects.
   */
  val productSelections: List<CompiledSelection> =
    listOf<CompiledSelection>(
      Field2(
        "__typename",
        SelectionHelpers.toNonNullType("__typename", "name", "type", StringScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      InlineFragment(
        "Product",
        com.stripe.bbpos.sdk.a_2.s(
          "Product",
          "Product",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        ProductSelections.selections,
      ),
    )

  /**
   * productSelections is passed twice, once through selectionsFor and once directly, so both
   * arguments must name the same list.
   */
  val productsSelections: List<CompiledSelection> =
    SelectionHelpers.fieldListFor(
      "products",
      SelectionHelpers.toListType("products", "name", "type", ProductType.type),
      emptyList(),
      SelectionHelpers.selectionsFor("selections", productSelections),
      productSelections,
    )
}
