package com.garbenia.scanner.features.products.data.remote.model

/** The action names of the products bulk edit endpoint. */
enum class EditProductActionType(val value: String) {
    AddImage("add_image"),
    RemoveImage("remove_image"),
    SortImage("sort_image"),
    AddCode("add_code"),
    UpdateCode("update_code"),
    RemoveCode("remove_code"),
    UpdateBasic("update_basic")
}
