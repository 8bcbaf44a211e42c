package com.garbenia.scanner.features.addproduct.ui.model

import jalderel.form.EditableChildProduct
import jalderel.form.EditableProduct
import jalderel.form.FieldState

/** The state of the add and edit product form: loading, adding a new product or editing one. */
sealed class AddEditAction : FieldState() {
    data class Loading(val isLoading: Boolean) : AddEditAction()

    data class AddProduct(val isLoading: Boolean) : AddEditAction()

    data class EditProduct(
        val selectedVariant: EditableChildProduct?,
        val isLoading: Boolean,
        val product: EditableProduct
    ) : AddEditAction()
}
