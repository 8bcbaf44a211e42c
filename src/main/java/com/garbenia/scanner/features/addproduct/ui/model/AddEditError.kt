package com.garbenia.scanner.features.addproduct.ui.model

/** Errors of the add and edit product flow. */
enum class AddEditError : ViewState.Error {
    UNAVAILABLE,
    IMAGES_NOT_UPLOADED
}
