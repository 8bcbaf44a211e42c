/*
 * Form state for editing a product, with an optional selected variant and a loading flag.
 */
package jalderel.form

data class EditProduct(
    val selectedVariant: EditableChildProduct?,
    val isLoading: Boolean,
    val product: EditableProduct
) : FieldState()
