/*
 * Maps the scan query's data, a list of scan results, to and from ReceivingScanData, using
 * SearchResultAdapter for every element of the list.
 */
package app.graphql.adapter

import app.graphql2.ReceivingScanData
import app.graphql2.Scan
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

object ScanQueryAdapter : Adapter<ReceivingScanData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivingScanData {
        var scan: List<Scan>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element is buffered with obj(true) because SearchResultAdapter rewinds it
                // when the result matches Product.
                0 -> scan = SearchResultAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The list itself is required: a missing scan key reaches c_2.w, while an empty JSON array
        // passes through as an empty list.
        if (scan == null) {
            c_2.w(reader, "scan")
        }

        return ReceivingScanData(scan = scan)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceivingScanData) {
        writer.name("scan")
        SearchResultAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.scan)
    }

    internal val RESPONSE_NAMES = listOf(
        "scan",
    )
}
