/*
 * Builds the compiled GraphQL selection tree for a paginated sales connection, where one response
 * holds a list of sales plus paging info. The data nests bottom-up: the Sale fragment and the
 * page-info fields become the two children of the connection, and the connection list becomes the
 * children of the top-level sales field. That sales field takes the after, filter, first and
 * orderBy arguments. Kotlin initializes object properties in declaration order, so each list must
 * stay declared below every list it references. Otherwise it would read null during
 * initialization.
 */
package app.graphql.sales

import api.graphql.selection.Field2
import api.graphql.selection.FieldArgument
import api.graphql.selection.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection
import api.schema.BooleanScalar
import api.schema.PageInfoType
import api.schema.QueryArguments
import api.schema.SaleType
import api.schema.SalesConnectionType
import api.schema.StringScalar
import app.graphql.runtime.SaleFieldSchema
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import androidx.datastore.preferences.protobuf.Z_2
import com.stripe.bbpos.sdk.a_2

object SalesSelections {
  /**
   * Same shape as the single-sale fragment: __typename, plus the shared Sale fields applied only
   * when the object's type is Sale.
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
        selectionsList = SaleFieldSchema.saleFields
      )
    )

  /**
   * These fields serve cursor paging on the after argument: the endCursor of one page is the value
   * to send as after for the next, and hasNextPage tells whether such a page exists. startCursor
   * and endCursor are strings, and hasNextPage is a boolean.
   */
  val pageInfoSelections: List<Field2> =
    listOf(
      Field2(
        name = "startCursor",
        type = ValueHelpers.fieldType("startCursor", "name", "type", StringScalar.definition),
        arguments = kotlin.collections.emptyList(),
        selections = kotlin.collections.emptyList(),
        selectionsList = kotlin.collections.emptyList()
      ),
      Field2(
        name = "endCursor",
        type = ValueHelpers.fieldType("endCursor", "name", "type", StringScalar.definition),
        arguments = kotlin.collections.emptyList(),
        selections = kotlin.collections.emptyList(),
        selectionsList = kotlin.collections.emptyList()
      ),
      Field2(
        name = "hasNextPage",
        type = ValueHelpers.fieldType("hasNextPage", "name", "type", BooleanScalar.definition),
        arguments = kotlin.collections.emptyList(),
        selections = kotlin.collections.emptyList(),
        selectionsList = kotlin.collections.emptyList()
      )
    )

  /**
   * sales is typed as a list of Sale, so the fragment applies to each element, while pageInfo is a
   * single object carrying the paging fields.
   */
  val connectionSelections: List<Field2> =
    listOf(
      Field2(
        name = "sales",
        type = ValueHelpers.toListType("sales", "name", "type", SaleType.saleType),
        arguments = kotlin.collections.emptyList(),
        selections = ValueHelpers.emptySelectionsList("selections", saleFragmentSelections),
        selectionsList = saleFragmentSelections
      ),
      Field2(
        name = "pageInfo",
        type = a_2.v("pageInfo", "name", "type", PageInfoType.type),
        arguments = kotlin.collections.emptyList(),
        selections = ValueHelpers.emptySelectionsList("selections", pageInfoSelections),
        selectionsList = pageInfoSelections
      )
    )

  /**
   * The four arguments are listed alphabetically, and each definition is paired with a Present
   * value made from that definition and the argument's own name. As a result, every argument is
   * always sent, and connectionSelections becomes both the bundled selections and the field's
   * children.
   */
  val salesFieldSelections: List<Field2> =
    Z_2.r(
      "sales",
      SalesConnectionType.type,
      SalesHelpers.fieldListOf("sales", "name", "type", SalesConnectionType.type),
      a_2.t(
        arrayOf(
          FieldArgument(
            definition = QueryArguments.afterOnly,
            value = Present(a_2.w(QueryArguments.afterOnly, "definition", "after"))
          ),
          FieldArgument(
            definition = QueryArguments.filterOnlyNamed,
            value = Present(a_2.w(QueryArguments.filterOnlyNamed, "definition", "filter"))
          ),
          FieldArgument(
            definition = QueryArguments.firstOnly,
            value = Present(a_2.w(QueryArguments.firstOnly, "definition", "first"))
          ),
          FieldArgument(
            definition = QueryArguments.orderByOnlyNamed,
            value = Present(a_2.w(QueryArguments.orderByOnlyNamed, "definition", "orderBy"))
          )
        ),
        "arguments",
        connectionSelections,
        "selections"
      ),
      connectionSelections
    )
}
