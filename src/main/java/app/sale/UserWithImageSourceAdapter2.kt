/*
 * Converts a UserDetails, the type LineItem2 holds as user, to and from a stream of named fields.
 * It follows the same pattern as UserAdapter3 but adds a sixth field, imageSource, and decodes
 * images through ImageSizesAdapter into Images22. i reads the fields in any order before building,
 * and u writes all six in list order.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object UserWithImageSourceAdapter2 : a_2<UserDetails> {
    /**
     * Index 5 is imageSource, so adding a name here needs a matching branch in i and a matching
     * write in u.
     */
    val responseNames =
        listOf(
            "id",
            "username",
            "displayName",
            "email",
            "images",
            "imageSource"
        )

    override fun i(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters
    ): UserDetails {
        var id: String? = null
        var username: String? = null
        var displayName: String? = null
        var email: String? = null
        var images: Images22? = null
        var imageSource: String? = null
        // Repeated names overwrite earlier values, and an index outside 0..5 ends the loop.
        while (true) {
            when (reader.W(responseNames)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> username = c_2.a.i(reader, customScalarAdapters)
                2 -> displayName = c_2.a.i(reader, customScalarAdapters)
                3 -> email = c_2.e.i(reader, customScalarAdapters)
                4 -> images = c_2.b(c_2.c(ImageSizesAdapter, false)).i(reader, customScalarAdapters)
                5 -> imageSource = c_2.e.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, username and displayName fall back to c_2.w when missing; email, images and
        // imageSource may be null.
        return UserDetails(
            id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            username ?: com.google.common.util.concurrent.c_2.w(reader, "username"),
            displayName ?: com.google.common.util.concurrent.c_2.w(reader, "displayName"),
            email,
            images,
            imageSource
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: UserDetails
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
        c_2.b(c_2.c(ImageSizesAdapter, false)).u(writer, customScalarAdapters, value.images)

        writer.y("imageSource")
        c_2.e.u(writer, customScalarAdapters, value.imageSource)
    }
}
