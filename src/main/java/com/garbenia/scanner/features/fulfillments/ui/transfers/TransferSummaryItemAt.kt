package com.garbenia.scanner.features.fulfillments.ui.transfers

/** Content type of the summary item at the given index. */
internal class TransferSummaryItemAt<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index lies outside 0 until items.size.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
