/*
 * One Apollo Adapter class serves twelve GraphQL enum and input types, and the integer
 * adapterIndex of each companion instance decides which type fromJson and toJson handle. Enum
 * types are read by matching rawValue and written as their rawValue string. Input types are only
 * written, emitting their fields by name, and reading them throws. Object fields are written
 * without opening or closing an object, so those instances are meant to be wrapped with obj(), as
 * the include field does with saleFilterAdapter. The index numbers in the companion, fromJson and
 * toJson must stay aligned.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.mitenex.apollogql.type.SaleChannels
import com.mitenex.apollogql.type.SaleStatus
import com.mitenex.apollogql.type.StockTransferStatus
import com.mitenex.apollogql.type.SuggestionResultType
import app.graphql.scalar.BigDecimalAdapter
import api.schema.RemoveProductFromBinLocationInput
import api.schema.SaleFilter
import api.schema.SaleFilterFields
import api.schema.SaleOrder
import api.schema.SaleStatusLookup
import api.schema.SendReceiptInput
import api.schema.StockTransferLineItemCreateData
import api.schema.StockTransferLineItemUpdateData
import api.schema.SublevelIdAndLevel

// Adapters for GraphQL enum and input types; adapterIndex selects the type.
class GraphqlTypeAdapter(val adapterIndex: Int) : Adapter<Any> {
    /**
     * Each instance is shared, and its constructor argument is the branch it takes in fromJson and
     * toJson; the two aliases below are the same objects, not copies.
     */
    companion object {
        val binLocationInputAdapter = GraphqlTypeAdapter(0)
        val saleChannelsAdapter = GraphqlTypeAdapter(1)
        val saleFilterAdapter = GraphqlTypeAdapter(2)
        val includeInputAdapter = GraphqlTypeAdapter(3)
        val orderSortAdapter = GraphqlTypeAdapter(4)
        val saleStatusAdapter = GraphqlTypeAdapter(5)
        val templateInputAdapter = GraphqlTypeAdapter(6)
        val purchaseLineInputAdapter = GraphqlTypeAdapter(7)
        val stockTransferLineInputAdapter = GraphqlTypeAdapter(8)
        val stockTransferStatusAdapter = GraphqlTypeAdapter(9)
        val productLevelInputAdapter = GraphqlTypeAdapter(10)
        val suggestionResultTypeAdapter = GraphqlTypeAdapter(11)
        // The same adapters under the names the sales operations use.
        val saleOrderAdapter = orderSortAdapter
        val sendReceiptInputAdapter = templateInputAdapter
    }

    /**
     * Any adapterIndex outside 0 to 10, not only 11, falls through to the SuggestionResultType
     * branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        return when (adapterIndex) {
            // Input types have no reading branch; error raises IllegalStateException with this
            // message.
            0 -> throw error("Input type used in output position")
            1 -> {
                // An unknown raw value does not fail: it maps to UNKNOWN__, so values missing from
                // the enum still decode.
                val rawValue = reader.nextString()!!
                SaleChannels.entries.find { it.rawValue == rawValue } ?: SaleChannels.UNKNOWN__
            }
            2 -> throw error("Input type used in output position")
            3 -> throw error("Input type used in output position")
            4 -> throw error("Input type used in output position")
            // The status string is resolved by SaleStatusLookup rather than by a search over
            // entries.
            5 -> SaleStatusLookup.fromRawValue(reader.nextString()!!)
            6 -> throw error("Input type used in output position")
            7 -> throw error("Input type used in output position")
            8 -> throw error("Input type used in output position")
            9 -> {
                val rawValue = reader.nextString()!!
                StockTransferStatus.entries.find { it.rawValue == rawValue } ?: StockTransferStatus.UNKNOWN__
            }
            10 -> throw error("Input type used in output position")
            else -> {
                val rawValue = reader.nextString()!!
                SuggestionResultType.entries.find { it.rawValue == rawValue } ?: SuggestionResultType.UNKNOWN__
            }
        }
    }

    /**
     * The Optional casts on list and object values cannot be checked at runtime because of type
     * erasure, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        when (adapterIndex) {
            // Writes only field names and values; the enclosing object is opened and closed by
            // whatever adapter wraps this one.
            0 -> {
                value as RemoveProductFromBinLocationInput
                writer.name("productID")
                StringAdapter.toJson(writer, customScalarAdapters, value.productID)
                writer.name("binLocationID")
                StringAdapter.toJson(writer, customScalarAdapters, value.binLocationID)
            }
            1 -> {
                value as SaleChannels
                writer.value(value.rawValue)
            }
            2 -> {
                value as SaleFilterFields
                // Absent fields are left out entirely, while a present null is written as null, so
                // absent and present-null produce different JSON.
                if (value.userID is Optional.Present) {
                    writer.name("userID")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userID)
                }
                if (value.outletID is Optional.Present) {
                    writer.name("outletID")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.outletID)
                }
                if (value.customerID is Optional.Present) {
                    writer.name("customerID")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customerID)
                }
                if (value.statuses is Optional.Present) {
                    writer.name("statuses")
                    // Statuses reuse the index 5 adapter for each element, wrapped to allow a null
                    // list inside Optional.Present.
                    saleStatusAdapter.list().nullable().present()
                        .toJson(writer, customScalarAdapters, value.statuses as Optional.Present<List<Any>?>)
                }
                if (value.textContent is Optional.Present) {
                    writer.name("textContent")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.textContent)
                }
            }
            3 -> {
                value as SaleFilter
                // include is written on every call and cast to Optional.Present; obj adds the
                // object braces around the fields that index 2 writes.
                writer.name("include")
                saleFilterAdapter.obj(false).nullable().present()
                    .toJson(writer, customScalarAdapters, value.include as Optional.Present<Any?>)
            }
            4 -> {
                value as SaleOrder
                writer.name("direction")
                // Direction and field are written as raw strings straight from their rawValue,
                // with no adapter.
                writer.value(value.direction.rawValue)
                writer.name("field")
                writer.value(value.field.rawValue)
            }
            5 -> {
                value as SaleStatus
                writer.value(value.rawValue)
            }
            6 -> {
                value as SendReceiptInput
                writer.name("addresses")
                // addresses and templateID are written on every call, unlike the Present-checked
                // fields of index 2.
                StringAdapter.list().toJson(writer, customScalarAdapters, value.addresses)
                writer.name("templateID")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.templateID)
            }
            7 -> {
                value as StockTransferLineItemCreateData
                writer.name("productID")
                StringAdapter.toJson(writer, customScalarAdapters, value.productID)
                writer.name("quantity")
                BigDecimalAdapter.toJson(writer, customScalarAdapters, value.quantity)
                writer.name("costPrice")
                // costPrice is always written through the present adapter, while productID and
                // quantity use plain non-null adapters.
                BigDecimalAdapter.nullable().present().toJson(writer, customScalarAdapters, value.costPrice)
            }
            8 -> {
                value as StockTransferLineItemUpdateData
                // id is always written; quantity and receivedQuantity appear only when present.
                writer.name("id")
                StringAdapter.toJson(writer, customScalarAdapters, value.id)
                if (value.quantity is Optional.Present) {
                    writer.name("quantity")
                    BigDecimalAdapter.nullable().present().toJson(writer, customScalarAdapters, value.quantity)
                }
                if (value.receivedQuantity is Optional.Present) {
                    writer.name("receivedQuantity")
                    BigDecimalAdapter.nullable().present().toJson(writer, customScalarAdapters, value.receivedQuantity)
                }
            }
            9 -> {
                value as StockTransferStatus
                writer.value(value.rawValue)
            }
            10 -> {
                value as SublevelIdAndLevel
                writer.name("id")
                StringAdapter.toJson(writer, customScalarAdapters, value.id)
                writer.name("level")
                // level is written as a JSON number through IntAdapter.
                IntAdapter.toJson(writer, customScalarAdapters, value.level)
            }
            else -> {
                value as SuggestionResultType
                writer.value(value.rawValue)
            }
        }
    }
}
