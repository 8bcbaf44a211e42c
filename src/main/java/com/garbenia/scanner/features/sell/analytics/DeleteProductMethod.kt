package com.garbenia.scanner.features.sell.analytics

/** Where a line was removed from the sale, as the "source" parameter of the delete_line_item event. */
enum class DeleteProductMethod(val value: String) {
    LINE_ITEM_DETAILS("line_item_details"),
}
