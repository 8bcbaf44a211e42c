/*
 * Reads and writes a SuggestResult that pairs a SuggestionResultType with a Suggestion. The type
 * travels as its rawValue. The suggestion goes through SearchResultAdapter wrapped by c_2.c with
 * true, the same way in both directions.
 */
package app.partner.graphql

import app.graphql.runtime.SalesHelpers
import app.search.Suggestion
import app.search.SuggestResult
import com.mitenex.apollogql.type.SuggestionResultType
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object SuggestionAdapter : a_2<SuggestResult> {
    val responseNames = listOf("type", "suggestion")
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SuggestResult {
        var type: SuggestionResultType? = null
        var suggestion: Suggestion? = null
        while (true) {
            when(reader.W(responseNames)) {
                0 -> {
                    // The lookup below is an exact equality test against each entry's rawValue and
                    // takes the first entry that matches.
                    val rawValue = SalesHelpers.readRawValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // Unrecognised raw values map to UNKNOWN__.
                    type = SuggestionResultType.entries.firstOrNull { it.rawValue == rawValue }
                        ?: SuggestionResultType.UNKNOWN__
                }
                1 -> suggestion = c_2.c(SearchResultAdapter, true).i(reader, customScalarAdapters)
                else -> return SuggestResult(
                        type = type ?: com.google.common.util.concurrent.c_2.w(reader, "type"),
                        suggestion = suggestion
                            ?: com.google.common.util.concurrent.c_2.w(reader, "suggestion"))
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SuggestResult) {
        writer.y("type")
        // Only the enum's rawValue is written. A type that was read as UNKNOWN__ is therefore
        // written as UNKNOWN__'s own rawValue, not as the value originally received.
        writer.F(value.type.rawValue)
        writer.y("suggestion")
        c_2.c(SearchResultAdapter, true).u(writer, customScalarAdapters, value.suggestion)
    }
}
