package com.garbenia.scanner.features.addproduct.locations

// Default content type for indexed list items: always none.
class ItemsIndexedLambda2(private val items: List<*>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The item is read so that an out-of-range index throws instead of returning null.
        items[index]
        return null
    }
}
