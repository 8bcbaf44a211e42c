/*
 * Converts CombinedStockOrderDetails to and from a response stream. i fills local nullables until
 * reader.W(RESPONSE_NAMES) returns an index outside 0 to 4, then builds the object, and u writes
 * all five fields back under the same names in list order. The when branches are positions in
 * RESPONSE_NAMES, so the list and the branches must change together. Quantity travels as text and
 * the enum as its rawValue.
 */
package app.product.model

import com.mitenex.apollogql.type.InventorySourceType
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import java.math.BigDecimal

object CombinedStockOrderDetailsAdapter : a_2<CombinedStockOrderDetails> {
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): CombinedStockOrderDetails {
        var referenceName: String? = null
        var id: String? = null
        var inventorySourceType: InventorySourceType? = null
        var quantity: BigDecimal? = null
        var dueAt: Any? = null

        // Fields may come in any order; each one overwrites its local, so a repeated name keeps
        // its last value.
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> referenceName = c_2.e.i(reader, customScalarAdapters)
                1 -> id = c_2.a.i(reader, customScalarAdapters)
                // Raw values the client does not know map to UNKNOWN__
                2 -> inventorySourceType = reader.nextString()!!.let { rawValue -> InventorySourceType.entries.find { it.rawValue == rawValue } ?: InventorySourceType.UNKNOWN__ }
                // Parsing from text keeps exact precision, e.g. "12.50" gives BigDecimal 12.50
                // with scale 2; non-numeric text raises NumberFormatException.
                3 -> quantity = reader.nextString()!!.let { BigDecimal(it) }
                4 -> dueAt = c_2.i.i(reader, customScalarAdapters)
                else -> break
            }
        }

        // Missing optional fields stay null; each missing required field is passed to c_2.w along
        // with its name.
        return CombinedStockOrderDetails(
            referenceName = referenceName,
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            inventorySourceType = inventorySourceType
                ?: com.google.common.util.concurrent.c_2.w(reader, "inventorySourceType"),
            quantity = quantity ?: com.google.common.util.concurrent.c_2.w(reader, "quantity"),
            dueAt = dueAt
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CombinedStockOrderDetails,
    ) {
        writer.y("referenceName")
        c_2.e.u(writer, customScalarAdapters, value.referenceName)
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("inventorySourceType")
        c_2.a.u(writer, customScalarAdapters, value.inventorySourceType.rawValue)
        writer.y("quantity")
        c_2.a.u(writer, customScalarAdapters, value.quantity.toString())
        writer.y("dueAt")
        c_2.i.u(writer, customScalarAdapters, value.dueAt)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "referenceName",
        "id",
        "inventorySourceType",
        "quantity",
        "dueAt"
    )
}
