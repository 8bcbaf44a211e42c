/*
 * Builds the compiled selection tree of the combinedInboundInventory query from the inside out.
 * stockOrderDetails sits in the fragment under inboundInventory, outletInventory sits under the
 * root field, and only root is public. The three variable names it references, productID, outletID
 * and includeVariants, must match the operation's declared variables by name.
 */
package app.inventory.selections

import api.schema.CombinedInboundInventoryType
import api.schema.CombinedOutletInboundInventoryType
import api.schema.DateScalar
import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.OutletType
import api.schema.StringScalar
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.mitenex.apollogql.type.InventorySourceType

/**
 * The selections of the combinedInboundInventory query: combinedOutletInboundInventory(productID, options: { outletID
 * includeVariants }) { outlet { id } inboundInventory { __typename ...CombinedStockOrderDetails } }.
 */
object CombinedInboundInventorySelections {
    /**
     * Only id, inventorySourceType and quantity are non-null; referenceName and dueAt may be
     * absent. Quantity is a Decimal scalar, not an integer.
     */
    private val stockOrderDetails = listOf(
        CompiledField.Builder("referenceName", StringScalar.type).build(),
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("inventorySourceType", InventorySourceType.type.notNull()).build(),
        CompiledField.Builder("quantity", DecimalScalar.type.notNull()).build(),
        CompiledField.Builder("dueAt", DateScalar.type).build(),
    )

    /**
     * __typename is selected beside the fragment so that each item's type can be checked against
     * the fragment's possible types, here only CombinedInboundInventory. Outlet is nullable and
     * carries only its id, while inboundInventory is a non-null list of non-null items.
     */
    private val outletInventory = listOf(
        CompiledField.Builder("outlet", OutletType.type).selections(listOf(CompiledField.Builder("id", IdScalar.type.notNull()).build())).build(),
        CompiledField.Builder("inboundInventory", CombinedInboundInventoryType.type.notNull().list().notNull()).selections(listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("CombinedInboundInventory", listOf("CombinedInboundInventory")).selections(stockOrderDetails).build(),
        )).build(),
    )

    /**
     * The root is a nullable list of non-null entries. productID is passed as a direct argument,
     * while outletID and includeVariants go inside the options object as a map of variable
     * references.
     */
    val root: List<CompiledField> = listOf(
        CompiledField.Builder("combinedOutletInboundInventory", CombinedOutletInboundInventoryType.type.notNull().list())
            .arguments(listOf(
                CompiledArgument.Builder(CompiledArgumentDefinition.Builder("productID").build()).value(CompiledVariable("productID")).build(),
                CompiledArgument.Builder(CompiledArgumentDefinition.Builder("options").build())
                    .value(mapOf("outletID" to CompiledVariable("outletID"), "includeVariants" to CompiledVariable("includeVariants"))).build(),
            ))
            .selections(outletInventory)
            .build()
    )
}
