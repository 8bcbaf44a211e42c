/*
 * Handles a page of users made of a list of User entries, a total count and a PageInfo, each of
 * them required. List elements are read by UserAdapter through obj(false) and list(), and pageInfo
 * is read by PageInfoAdapter through obj(false).
 */
package app.graphql.adapter2

import app.graphql.model.PageInfo
import app.graphql.model.User
import app.graphql.model.Users
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.IntAdapter
import l2.list
import l2.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object UsersConnectionAdapter : Adapter<Users> {
   public val RESPONSE_KEYS: List<String> =
      listOf("users", "totalCount", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Users {
    var users: List<User>? = null
    var totalCount: Int? = null
    var pageInfo: PageInfo? = null
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // Unlike images in UserAdapter, the list is not wrapped in nullable(); its result is
        // assigned straight to the List<User>? local.
        0 -> users = UserAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> pageInfo = PageInfoAdapter.obj(
            false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty users array or a totalCount of 0 still counts as present; only a key that never
    // appeared leaves its field null and reaches c_2.w.
    return Users(
      users = users ?: c_2.w(reader, "users"),
      totalCount = totalCount ?: c_2.w(reader, "totalCount"),
      pageInfo = pageInfo ?: c_2.w(reader, "pageInfo")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Users) {
    writer.name("users")
    UserAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.users)
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("pageInfo")
    PageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
