/*
 * Describes one GraphQL query for an outlet's inbound inventory of a product, and carries its
 * three variables as fields. The query text from e() asks for the outlet id and, for each inbound
 * entry, its __typename plus the fragment fields referenceName, id, inventorySourceType, quantity
 * and dueAt. l() writes the variables under the names that text declares, while adapter() and i()
 * supply the response adapter and the root compiled field built from
 * CombinedInboundInventorySelections.root.
 */
package app.inventory2

import app.inventory.adapters.CombinedOutletInventoryAdapter
import app.inventory.selections.CombinedInboundInventorySelections
import com.apollographql.apollo.api.Adapter
import model.CombinedOutletInboundInventoryData
import app.schema.SchemaTypes
import app.util.FieldHelpers
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

data class CombinedInboundInventoryQuery(
  val productID: String,
  val outletID: String,
  val includeVariants: Optional.Present<Boolean?>,
) : Q_2<CombinedOutletInboundInventoryData> {
  override fun adapter(): Adapter<CombinedOutletInboundInventoryData> = c_2.c(CombinedOutletInventoryAdapter, false)

  /**
   * Builds the root field named data on the schema query type, with no arguments.
   */
  override fun i(): CompiledField {
    val queryType: ObjectType = SchemaTypes.queryType
    val conditions = FieldHelpers.conditions("data", "name", "type", queryType)
    val arguments = emptyList<Any>()
    return m_2("data", queryType, conditions, arguments, CombinedInboundInventorySelections.root)
  }

  /**
   * The \$ escapes stop Kotlin from reading the variables as string templates, and includeVariants
   * defaults to false when no value is sent.
   */
  override fun e(): String =
    "query combinedInboundInventory(\$productID: ID!, \$outletID: ID!, \$includeVariants: Boolean = false ) { " +
      "combinedOutletInboundInventory(productID: \$productID, options: { outletID: \$outletID includeVariants: \$includeVariants } ) { " +
      "outlet { id } " +
      "inboundInventory { __typename ...CombinedStockOrderDetails } } } " +
      " " +
      "fragment CombinedStockOrderDetails on CombinedInboundInventory { " +
      "referenceName id inventorySourceType quantity dueAt }"

  override fun name(): String = "combinedInboundInventory"

  override fun id(): String = "eecdda977be6504aac098237c94d7b7713a5efaafd1871d963497d06b0273e2d"

  override fun l(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Each name is written before its value and must match a variable declared in e().
    writer.y("productID")
    c_2.a.u(writer, customScalarAdapters, productID)
    writer.y("outletID")
    c_2.a.u(writer, customScalarAdapters, outletID)
    writer.y("includeVariants")
    // includeVariants is typed Optional.Present<Boolean?>, so it is written through a different adapter call
    // than the two plain ID strings.
    c_2.d(c_2.h).j(writer, customScalarAdapters, includeVariants)
  }
}
