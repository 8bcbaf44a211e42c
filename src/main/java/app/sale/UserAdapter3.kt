/*
 * Converts a User2 to and from a stream of named fields. i reads id, username, displayName, email
 * and images into locals in any order and then builds the object, and u writes them in list order.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object UserAdapter3 : a_2<User2> {
    /**
     * Positions here match the branch numbers in i.
     */
    val responseNames =
        listOf(
            "id",
            "username",
            "displayName",
            "email",
            "images"
        )

    override fun i(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters
    ): User2 {
        var id: String? = null
        var username: String? = null
        var displayName: String? = null
        var email: String? = null
        var images: Images12? = null
        // A duplicate name overwrites the earlier value, and an index outside 0..4 ends the loop.
        while (true) {
            when (reader.W(responseNames)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> username = c_2.a.i(reader, customScalarAdapters)
                2 -> displayName = c_2.a.i(reader, customScalarAdapters)
                3 -> email = c_2.e.i(reader, customScalarAdapters)
                // images is read through ThumbAdapter inside the same c_2.b and c_2.c wrapping
                // that u uses to write it, so both directions stay symmetric.
                4 -> images = c_2.b(c_2.c(ThumbAdapter, false)).i(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, username and displayName fall back to c_2.w when absent; email and images may stay
        // null.
        return User2(
            id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            username ?: com.google.common.util.concurrent.c_2.w(reader, "username"),
            displayName ?: com.google.common.util.concurrent.c_2.w(reader, "displayName"),
            email,
            images
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: User2
    ) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)

        writer.y("username")
        c_2.a.u(writer, customScalarAdapters, value.username)

        writer.y("displayName")
        c_2.a.u(writer, customScalarAdapters, value.displayName)

        writer.y("email")
        c_2.e.u(writer, customScalarAdapters, value.email)

        writer.y("images")
        c_2.b(c_2.c(ThumbAdapter, false)).u(writer, customScalarAdapters, value.images)
    }
}
