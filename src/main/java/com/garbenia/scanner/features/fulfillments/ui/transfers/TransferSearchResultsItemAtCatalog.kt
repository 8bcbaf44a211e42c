package com.garbenia.scanner.features.fulfillments.ui.transfers

/** Content type of the catalog item at the given index. */
internal class TransferSearchResultsItemAtCatalog<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index lies outside 0 until items.size.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
