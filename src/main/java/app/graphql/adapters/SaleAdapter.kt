/*
 * Converts a sale between GraphQL response JSON and Sale, reading scalars with the shared Adapters
 * and each nested object with its own adapter wrapped in obj(). fromJson fills ten locals as their
 * names arrive in any order and builds the Sale when the names run out. toJson writes all ten back
 * in RESPONSE_NAMES order. Six fields are required, while note, status, customer and channelSale
 * may stay null.
 */
package app.graphql.adapters

import app.graphql.adapter3.GraphqlTypeAdapter
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.mitenex.apollogql.type.SaleStatus

object SaleAdapter : Adapter<Sale> {
  /**
   * Each name's position here is its branch number in fromJson, so inserting a name means
   * renumbering every branch after it.
   */
  val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "note",
      "status",
      "invoiceNumber",
      "saleDate",
      "priceTotalTaxInclusive",
      "balanceTaxInclusive",
      "outlet",
      "customer",
      "channelSale",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sale {
    var id: String? = null
    var note: String? = null
    var status: SaleStatus? = null
    var invoiceNumber: String? = null
    var saleDate: Any? = null
    var priceTotalTaxInclusive: PriceTotalTaxInclusive? = null
    var balanceTaxInclusive: BalanceTaxInclusive? = null
    var outlet: OutletRef? = null
    var customer: Customer2? = null
    var channelSale: ChannelSale? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> note = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The nullable-wrapped status adapter yields a value that is cast to SaleStatus?. A JSON
        // null leaves status null, while a non-null value of another type would throw
        // ClassCastException.
        2 -> status = GraphqlTypeAdapter.saleStatusAdapter.nullable().fromJson(reader, customScalarAdapters) as SaleStatus?
        3 -> invoiceNumber = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // saleDate is taken as an untyped value from AnyAdapter and kept as Any?, yet it is still
        // required when the Sale is built.
        4 -> saleDate = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
        // priceTotalTaxInclusive, balanceTaxInclusive and outlet use obj() without nullable(), and
        // their locals are required at the end. customer and channelSale add nullable() and may
        // stay null.
        5 -> priceTotalTaxInclusive = AmountRoundedAdapter.obj().fromJson(reader, customScalarAdapters)
        6 -> balanceTaxInclusive = AmountRoundedAdapter2.obj().fromJson(reader, customScalarAdapters)
        7 -> outlet = NameAdapter.obj().fromJson(reader, customScalarAdapters)
        8 -> customer = EmployeeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        9 -> channelSale = ChannelWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        else -> return Sale(
            id = id ?: c_2.w(reader, "id"),
            note = note,
            status = status,
            invoiceNumber = invoiceNumber ?: c_2.w(reader, "invoiceNumber"),
            saleDate = saleDate ?: c_2.w(reader, "saleDate"),
            priceTotalTaxInclusive = priceTotalTaxInclusive ?: c_2.w(reader, "priceTotalTaxInclusive"),
            balanceTaxInclusive = balanceTaxInclusive ?: c_2.w(reader, "balanceTaxInclusive"),
            outlet = outlet ?: c_2.w(reader, "outlet"),
            customer = customer,
            channelSale = channelSale
        )
      }
    }
  }


  /**
   * Emits bare pairs with no braces, so an outer obj() or the caller opens the object. Each value
   * is written with the same adapter that reads it in fromJson.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sale) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("note")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    writer.name("status")
    GraphqlTypeAdapter.saleStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("invoiceNumber")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.invoiceNumber)
    writer.name("saleDate")
    Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.saleDate)
    writer.name("priceTotalTaxInclusive")
    AmountRoundedAdapter.obj().toJson(writer, customScalarAdapters, value.priceTotalTaxInclusive)
    writer.name("balanceTaxInclusive")
    AmountRoundedAdapter2.obj().toJson(writer, customScalarAdapters, value.balanceTaxInclusive)
    writer.name("outlet")
    NameAdapter.obj().toJson(writer, customScalarAdapters, value.outlet)
    writer.name("customer")
    EmployeeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
    writer.name("channelSale")
    ChannelWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelSale)
  }
}
