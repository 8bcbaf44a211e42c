/*
 * Builds the compiled GraphQL selection tree for a query that fetches an outlet's combined inbound
 * inventory. Leaf selections (idNameFields, combinedInventoryFields) are nested under outlet and
 * inboundInventory in inventoryFields, which queryFields places beneath the root field with its
 * arguments. Kotlin initializes object properties in textual order, so each list must be declared
 * after the lists it reads, or it would see null.
 */
package app.graphql.inventory2

import app.catalog.fragments.InventoryFields
import app.helpers.ValueHelpers
import api.schema.CombinedInboundInventoryType
import api.schema.CombinedOutletInboundInventoryType
import api.schema.IdScalar
import api.schema.OutletType
import api.schema.QueryArguments
import api.schema.StringScalar
import com.stripe.bbpos.sdk.a_2
import com.apollographql.apollo.api.CompiledVariable
import l2.Field2
import l2.FieldArgument
import l2.InlineFragment
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.CompiledSelection

object InventoryQueries
{
   // Selection of the single non-null id field with no arguments or sub-selections, reused as the
   // outlet's selection set.
   @JvmField
   val idNameFields = ValueHelpers.fieldListOf(
      "id",
      ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
   );

   // __typename is selected beside the inline fragment so the response reader can tell whether
   // each element is a CombinedInboundInventory and apply InventoryFields.fields to it.
   @JvmField
   val combinedInventoryFields: List<CompiledSelection> = listOf(
      Field2(
         "__typename",
         ValueHelpers.toNonNullType("__typename", "name", "type", StringScalar.definition),
         emptyList(),
         emptyList(),
         emptyList()
      ),
      InlineFragment(
         "CombinedInboundInventory",
         a_2.s("CombinedInboundInventory", "CombinedInboundInventory", "typeCondition", "possibleTypes"),
         emptyList(),
         InventoryFields.fields
      )
   );

   // The outlet object yields only its id; inboundInventory is a list whose elements use
   // combinedInventoryFields.
   @JvmField
   val inventoryFields: List<Field2> = listOf(
      Field2(
         "outlet",
         OutletType.type,
         ValueHelpers.conditionsFor("outlet", "name", "type", OutletType.type),
         ValueHelpers.argumentsFor("selections", idNameFields),
         idNameFields
      ),
      Field2(
         "inboundInventory",
         ValueHelpers.toListType("inboundInventory", "name", "type", CombinedInboundInventoryType.type),
         emptyList(),
         ValueHelpers.argumentsFor("selections", combinedInventoryFields),
         combinedInventoryFields
      ));

   // Root field, nullable in the schema, so a missing result comes back as null rather than an
   // error.
   @JvmField
   val queryFields: List<Field2> = listOf(
      Field2(
         "combinedOutletInboundInventory",
         ValueHelpers.toNullableType("combinedOutletInboundInventory", "name", "type", CombinedOutletInboundInventoryType.type),
         a_2.r(),
         listOf(FieldArgument(
            QueryArguments.optionsArg,
            Optional.Present(
               mapOf(
                  "outletID" to CompiledVariable("outletID"),
                  "includeVariants" to CompiledVariable("includeVariants")
               )
            )
         ), FieldArgument(
            QueryArguments.productIdOptions,
            Optional.Present(
               a_2.w(QueryArguments.productIdOptions, "definition", "productID")
            )
         )),
         inventoryFields
      )
   );
}
