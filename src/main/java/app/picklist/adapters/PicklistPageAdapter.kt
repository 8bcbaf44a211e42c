/*
 * Converts a paged picklist result between JSON and PicklistsPaged. fromJson reads the list of
 * picklists through TypenameAdapter and the page info through PicklistPageInfoAdapter, then builds
 * the object. toJson writes the same two fields back in a fixed order.
 */
package app.picklist.adapters

import app.picklist.PageInfo2
import app.picklist.PicklistRef
import app.picklist.PicklistsPaged
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PicklistPageAdapter : Adapter<PicklistsPaged> {
    /**
     * The order matters: the when in fromJson maps position 0 to picklists and position 1 to
     * pageInfo.
     */
    val PAGE_FIELDS = listOf("picklists", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PicklistsPaged {
        var picklists: List<PicklistRef>? = null
        var pageInfo: PageInfo2? = null
        // Fields may arrive in either order, and a repeated field overwrites the earlier value.
        // Any result from W other than 0 or 1 ends the loop.
        while (true) {
            when (reader.W(PAGE_FIELDS)) {
                0 -> picklists = Adapters.a(Adapters.c(TypenameAdapter, true)).fromJson(reader, customScalarAdapters)
                1 -> pageInfo = Adapters.c(PicklistPageInfoAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If a field was never read, the result of c_2.w for that name is used instead. The list
        // is copied into a new ArrayList.
        return PicklistsPaged(
            ArrayList(picklists ?: c_2.w(reader, "picklists")),
            pageInfo ?: c_2.w(reader, "pageInfo"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PicklistsPaged) {
        writer.y("picklists")
        Adapters.a(Adapters.c(TypenameAdapter, true)).A(p2.f_2.of(writer), customScalarAdapters, value.picklists)
        writer.y("pageInfo")
        Adapters.c(PicklistPageInfoAdapter, false).toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
