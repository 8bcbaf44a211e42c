/*
 * Reads the top-level data holding one optional users field and hands its contents to
 * UsersConnectionAdapter through obj(false) and nullable(). A missing users key gives a UsersData
 * whose users is null instead of reaching c_2.w.
 */
package app.graphql.adapter2

import app.graphql.model.Users
import app.graphql.model.UsersData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.nullable
import l2.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object UsersAdapter : Adapter<UsersData> {
   public val RESPONSE_KEYS: List<String> =
      listOf("users")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsersData {
    var users: Users? = null
    // users is the only listed key, so any selectName result other than 0 ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> users = UsersConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UsersData(
      users = users
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsersData) {
    writer.name("users")
    UsersConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.users)
  }
}
