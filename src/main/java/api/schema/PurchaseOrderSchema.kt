/*
 * Defines the PurchaseOrder type descriptor, exposed to Java as a static field. It also defines
 * two argument descriptors, offset and limit, each built by SalesHelpers.newDescriptor.
 */
package api.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import app.graphql.runtime.SalesHelpers
import graphapi.DecimalType

object PurchaseOrderSchema {
  val offsetArgument: CompiledArgumentDefinition = SalesHelpers.newDescriptor(
      "offset",
      "name",
      "offset"
  )

  val limitArgument: CompiledArgumentDefinition = SalesHelpers.newDescriptor(
      "limit",
      "name",
      "limit"
  )

  @JvmField val schema: DecimalType = DecimalType(
      "PurchaseOrder",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
