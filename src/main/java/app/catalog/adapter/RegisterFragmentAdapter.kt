/*
 * Converts a register object with seven keys to and from MobileSellingRegisterFragment. Reading
 * loops over the keys in any order and hands the nested outlet and receiptTemplate objects to
 * OutletAdapter and ReceiptTemplateAdapter. Writing emits all seven keys in a fixed order, using
 * the same adapters.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.NullableBooleanAdapter
import l2.NullableStringAdapter
import l2.StringAdapter
import l2.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RegisterFragmentAdapter : Adapter<MobileSellingRegisterFragment> {
  val names = listOf("id", "name", "outlet", "openSequenceID", "receiptTemplate",
      "cashManagedPaymentTypeID", "isOpen")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileSellingRegisterFragment {
    var id: String? = null
    var name: String? = null
    var outlet: Outlet? = null
    var openSequenceID: String? = null
    var receiptTemplate: ReceiptTemplate? = null
    var cashManagedPaymentTypeID: String? = null
    var isOpen: Boolean? = null
    // Each branch number is that key's index in names, so the list and the branches must change
    // together.
    while(true) {
      when (reader.selectName(names)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> outlet = OutletAdapter.obj(true).fromJson(reader, customScalarAdapters)
        3 -> openSequenceID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> receiptTemplate = ReceiptTemplateAdapter.obj(true).fromJson(reader, customScalarAdapters)
        5 -> cashManagedPaymentTypeID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> isOpen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, name, outlet and receiptTemplate are required, and missingField throws if any of them is
    // absent. openSequenceID, cashManagedPaymentTypeID and isOpen stay null when they are absent
    // or null. For example, an object holding only id, name, outlet and receiptTemplate yields
    // isOpen = null.
    return MobileSellingRegisterFragment(
      id = id ?: missingField(reader, "id"),
      name = name ?: missingField(reader, "name"),
      outlet = outlet ?: missingField(reader, "outlet"),
      openSequenceID = openSequenceID,
      receiptTemplate = receiptTemplate ?: missingField(reader, "receiptTemplate"),
      cashManagedPaymentTypeID = cashManagedPaymentTypeID,
      isOpen = isOpen)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileSellingRegisterFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // Nested objects are written through the same obj(true)-wrapped adapters that are used when
    // reading.
    writer.name("outlet")
    OutletAdapter.obj(true).toJson(writer, customScalarAdapters, value.outlet)
    // Nullable fields are still named, so each of the seven keys is written every time.
    writer.name("openSequenceID")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.openSequenceID)
    writer.name("receiptTemplate")
    ReceiptTemplateAdapter.obj(true).toJson(writer, customScalarAdapters, value.receiptTemplate)
    writer.name("cashManagedPaymentTypeID")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cashManagedPaymentTypeID)
    writer.name("isOpen")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
  }
}
