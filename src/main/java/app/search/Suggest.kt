/*
 * Pairs one suggestion with the result type reported for it.
 */
package app.search

import com.mitenex.apollogql.type.SuggestionResultType

data class Suggest(
    val type: SuggestionResultType,
    val suggestion: Suggestion
)
