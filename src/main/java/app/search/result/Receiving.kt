package app.search.result

import com.garbenia.scanner.core.shared.util.ValueBase

/**
 * Holds the result of a receiving search for [orderNumber].
 */
data class Receiving(

    /**
     * The result that was found.
     */
    val receiveProducts: ValueBase,

    val orderNumber: String,
) : SearchResultState
