/*
 * Maps an AuditEntry2 to and from JSON with eight fields, handing nested objects to
 * TypedNodeAdapter, WrapperEntityAdapter and UserAdapter3 through the Adapters helpers. fromJson
 * collects each field into a nullable local and builds the entry once the name loop ends. toJson
 * writes the same fields in fieldNames order. The when indices in fromJson and the order of
 * fieldNames must match.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.mitenex.apollogql.type.Action
import l2.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AuditEntryAdapter : Adapter<AuditEntry2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuditEntry2 {
    var id: String? = null
    var newEntity: NewEntity? = null
    var oldEntity: OldEntity? = null
    var user: User2? = null
    var action: Action? = null
    var readableAction: String? = null
    var note: String? = null
    var createdAt: Any? = null
    // Each pass reads one name. selectName's result is that name's position in fieldNames, and any
    // result outside 0 to 7 ends the loop.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> newEntity = Adapters.optional(Adapters.adapterOf(TypedNodeAdapter, true)).fromJson(reader, customScalarAdapters)
        2 -> oldEntity = Adapters.optional(Adapters.adapterOf(WrapperEntityAdapter, true)).fromJson(reader, customScalarAdapters)
        3 -> user = Adapters.adapterOf(UserAdapter3, false).fromJson(reader, customScalarAdapters)
        // Unrecognized raw values fall back to UNKNOWN__.
        4 -> action =
            reader.nextString()!!.let { rawValue ->
              Action.entries.find { it.rawValue == rawValue }
            } ?: Action.UNKNOWN__
        5 -> readableAction = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        6 -> note = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> createdAt = Adapters.anyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any required field still null here, because it was absent from the JSON, is passed to c_2.w
    // with its name. newEntity, oldEntity and note are the only fields allowed to stay null.
    return AuditEntry2(
      id = id ?: c_2.w(reader, "id"),
      newEntity = newEntity,
      oldEntity = oldEntity,
      user = user ?: c_2.w(reader, "user"),
      action = action ?: c_2.w(reader, "action"),
      readableAction = readableAction ?: c_2.w(reader, "readableAction"),
      note = note,
      createdAt = createdAt ?: c_2.w(reader, "createdAt")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuditEntry2) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("newEntity")
    Adapters.optional(Adapters.adapterOf(TypedNodeAdapter, true)).toJson(writer, customScalarAdapters, value.newEntity)

    writer.name("oldEntity")
    Adapters.optional(Adapters.adapterOf(WrapperEntityAdapter, true)).toJson(writer, customScalarAdapters, value.oldEntity)

    writer.name("user")
    Adapters.adapterOf(UserAdapter3, false).toJson(writer, customScalarAdapters, value.user)

    writer.name("action")
    // action is written as its rawValue, the inverse of the lookup in fromJson. A value not among
    // Action.entries was stored as UNKNOWN__, so it is written with UNKNOWN__'s rawValue and not
    // with the text that was read.
    writer.value(value.action.rawValue)

    writer.name("readableAction")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.readableAction)

    writer.name("note")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.note)

    writer.name("createdAt")
    // createdAt is held as Any, and anyAdapter handles it in both directions.
    Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
  }

  val fieldNames = listOf(
    "id",
    "newEntity",
    "oldEntity",
    "user",
    "action",
    "readableAction",
    "note",
    "createdAt"
  )
}
