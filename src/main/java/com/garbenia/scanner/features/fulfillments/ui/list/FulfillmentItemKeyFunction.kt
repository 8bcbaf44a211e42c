package com.garbenia.scanner.features.fulfillments.ui.list

// Content type of each list item; always null.
internal class FulfillmentItemKeyFunction(
    private val items: List<PicklistActionBase>
) : (Int) -> Any? {
    /**
     * Indexing here makes an out-of-range index throw instead of returning null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
