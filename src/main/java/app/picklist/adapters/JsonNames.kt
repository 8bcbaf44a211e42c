package app.picklist.adapters

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// The shrunk JsonReader/JsonWriter members these adapters call on the real types: W = selectName, y = name.
internal fun JsonReader.W(names: List<String>): Int = selectName(names)
internal fun JsonWriter.y(name: String): JsonWriter = name(name)
internal fun JsonWriter.F(value: String): JsonWriter = value(value)

// The picklist fragment's adapter reads and writes through the shrunk reader and writer.
internal fun app.graphql.adapters.PicklistAdapter.Companion.fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters) =
    fromJson(p2.e_2.of(reader), customScalarAdapters)
internal fun app.graphql.adapters.PicklistAdapter.Companion.toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: app.graphql.adapters.PicklistFragment) =
    toJson(p2.f_2.of(writer), customScalarAdapters, value)
