/*
 * Composable callable that renders the string at the given index of items with LabelText; an index
 * outside the list throws.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ui.LabelText

class ProductDetailsItems4(
    items: List<String>,
) {
    private val dataItems = items

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = dataItems[index]

        LabelText(item)
    }
}
