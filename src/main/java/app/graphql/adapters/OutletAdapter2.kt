/*
 * Writes a BinLocation with optional id and outletID strings and an optional list of sublevel
 * objects, each of which is handled by OutletAdapter inside list and nullable wrappers.
 */
package app.graphql.adapters

import l2.Adapters

object OutletAdapter2 : com.apollographql.apollo.api.Adapter<BinLocation> {
    val FIELD_NAMES = listOf("id", "outletID", "sublevels")
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: BinLocation) {
        writer.name("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("outletID")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.outletID)
        // fromJson uses the same nullable(list(obj(OutletAdapter))) chain, so both directions
        // agree on the shape of sublevels.
        writer.name("sublevels")
        l2.Adapters.nullable(l2.Adapters.list(l2.Adapters.obj(OutletAdapter,
            false))).toJson(writer, customScalarAdapters, value.sublevels)
    }
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): BinLocation {
        var id: String? = null
        var outletId: String? = null
        var sublevels: List<Sublevel>? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The JSON name is outletID while the local is outletId, and the constructor call
                // maps it back by parameter name.
                1 -> outletId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> sublevels = l2.Adapters.nullable(l2.Adapters.list(l2.Adapters.obj(OutletAdapter,
                    false))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No field is required here: anything not seen stays null and goes straight into
        // BinLocation.
        return BinLocation(
            id = id,
            sublevels = sublevels,
            outletID = outletId)
    }
}
