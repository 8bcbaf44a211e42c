package com.garbenia.scanner.features.lists.ui.edit

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

// Default content type: reads the item and yields no type.
internal class ItemKeyLambda(private val items: List<LocalCountLineItem>) : (Int) -> Any? {
    /**
     * value must index into items; an out-of-range index throws.
     */
    override fun invoke(value: Int): Any? {
        items[value]
        return null
    }
}
