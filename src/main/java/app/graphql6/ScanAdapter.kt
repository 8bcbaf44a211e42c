/*
 * Reads and writes SellingScanData, whose scan field is a list of Scan entries. Each entry is
 * handled by ScanEntryAdapter inside the c_2.c and c_2.a wrappers.
 */
package app.graphql6

import app.selling.Scan
import app.selling.SellingScanData
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ScanAdapter : a_2<SellingScanData> {
    val RESPONSE_NAMES = listOf("scan")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SellingScanData {
        var scan: ArrayList<Scan>? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> scan = c_2.a(c_2.c(ScanEntryAdapter, true)).i(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the scan field never appears, the value comes from the c_2.w call with the name scan
        // rather than from an empty list.
        return SellingScanData(
                scan = scan ?: com.google.common.util.concurrent.c_2.w(reader, "scan")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SellingScanData) {
        writer.y("scan")
        c_2.a(c_2.c(ScanEntryAdapter, true)).A(writer, customScalarAdapters, value.scan)
    }
}
