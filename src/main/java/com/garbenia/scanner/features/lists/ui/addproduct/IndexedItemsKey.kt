package com.garbenia.scanner.features.lists.ui.addproduct

class IndexedItemsKey(
    private val items: List<LightBoxProductWithQuantity>,
) : (Int) -> Any? {

    // Every item uses the default (null) content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }

}
