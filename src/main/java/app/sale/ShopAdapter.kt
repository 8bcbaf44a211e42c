/*
 * Converts PaymentType2 to and from a JSON object with the keys id, typeID, name,
 * nameChangedByUser and config. fromJson fills nullable locals while selectName keeps returning 0
 * to 4, then demands the three required ones before building the result. toJson always writes all
 * five keys in FIELDS order.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.c_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ShopAdapter : Adapter<PaymentType2> {
  val FIELDS = listOf("id","typeID","name","nameChangedByUser","config")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentType2 {
    var _id: String? = null
    var _typeId: Int? = null
    var _name: String? = null
    var _nameChangedByUser: Boolean? = null
    var _config: Any? = null
    while (true) {
      // Fields can arrive in any order. Whichever value comes last for a name is the one kept.
      when(reader.selectName(FIELDS)) {
        0 -> _id = c_2.a.fromJson(reader, customScalarAdapters)
        1 -> _typeId = c_2.b.fromJson(reader, customScalarAdapters)
        2 -> _name = c_2.a.fromJson(reader, customScalarAdapters)
        3 -> _nameChangedByUser = c_2.h.fromJson(reader, customScalarAdapters)
        4 -> _config = c_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that was never read triggers the fallback with its JSON name. Optional
    // fields skip this step.
    val id = _id ?: com.google.common.util.concurrent.c_2.w(reader, "id")
    val typeId = _typeId ?: com.google.common.util.concurrent.c_2.w(reader, "typeID")
    val name = _name ?: com.google.common.util.concurrent.c_2.w(reader, "name")
    return PaymentType2(
      id = id,
      typeId = typeId,
      name = name,
      nameChangedByUser = _nameChangedByUser,
      config = _config,
    )
  }

  /**
   * The caller must have opened the JSON object, because this method writes only names and values.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentType2) {
    writer.name("id")
    c_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.name("typeID")
    c_2.b.toJson(writer, customScalarAdapters, value.typeId)
    writer.name("name")
    c_2.a.toJson(writer, customScalarAdapters, value.name)
    writer.name("nameChangedByUser")
    c_2.h.toJson(writer, customScalarAdapters, value.nameChangedByUser)
    writer.name("config")
    c_2.i.toJson(writer, customScalarAdapters, value.config)
  }
}
