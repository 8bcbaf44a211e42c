package app.search.result

import com.garbenia.scanner.core.shared.util.ValueBase

/**
 * Holds the result of a catalog search.
 */
data class Catalog(

    /**
     * The result that was found.
     */
    val catalogProducts: ValueBase,
) : SearchResultState
