package com.garbenia.scanner.features.receive.ui

/** The receive screen's add-product dialog: closed (the default) or showing a product ([ShowProductState]). */
interface AddProductDialogState

object AddProductDialogStateDefaults {
    /** No dialog shown. */
    val defaultState: AddProductDialogState = object : AddProductDialogState {}
}
