/*
 * Converts a picklist LineItem to and from JSON. Id and note are strings, quantity and
 * pickedQuantity are decimals carried in string form, and saleLineItem is an optional object
 * handled by NoteProductAdapter. Reading fills locals by FIELD_NAMES index, then builds LineItem
 * with id and both quantities required.
 */
package app.graphql.adapters

import java.math.BigDecimal

object PicklistLineItemAdapter : com.apollographql.apollo.api.Adapter<LineItem> {
    val FIELD_NAMES =
        listOf("id", "quantity", "pickedQuantity", "note", "saleLineItem")

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: LineItem) {
        writer.name("id")
        l2.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("quantity")
        // Decimal scalars are written as their string form
        writer.value(value.quantity.toString())
        writer.name("pickedQuantity")
        // BigDecimal.toString keeps the scale, so 2.50 is written as "2.50". It can also use
        // exponent form, so a value built from "1E+3" is written as "1E+3".
        writer.value(value.pickedQuantity.toString())
        writer.name("note")
        l2.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
        writer.name("saleLineItem")
        l2.Adapters.nullable(l2.Adapters.obj(app.graphql.adapters.NoteProductAdapter,
            false)).toJson(writer, customScalarAdapters, value.saleLineItem)
    }

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): LineItem {
        var id: String? = null
        var quantity: BigDecimal? = null
        var pickedQuantity: BigDecimal? = null
        var note: String? = null
        var saleLineItem: SaleLineItem? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = l2.Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // nextString()!! fails with a null pointer error on a JSON null, and the
                // BigDecimal constructor throws NumberFormatException for text such as "abc". A
                // value of "2.50" parses back with scale 2.
                1 -> quantity = BigDecimal(reader.nextString()!!)
                2 -> pickedQuantity = BigDecimal(reader.nextString()!!)
                3 -> note = l2.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> saleLineItem = l2.Adapters.nullable(l2.Adapters.obj(app.graphql.adapters.NoteProductAdapter,
                    false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Note and saleLineItem may stay null. A missing id, quantity or pickedQuantity goes to
        // c_2.w with the reader and its name.
        return LineItem(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            quantity = quantity ?: com.google.common.util.concurrent.c_2.w(reader,
                "quantity"),
            pickedQuantity = pickedQuantity ?: com.google.common.util.concurrent.c_2.w(
                reader, "pickedQuantity"),
            note = note,
            saleLineItem = saleLineItem
        )
    }
}
