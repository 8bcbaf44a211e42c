/*
 * Declares the edit-product item action, passing its callback and a string resource id to
 * ActionWithFlags.
 */
package app.actions

import com.garbenia.scanner.R

data class EditProductItem(
    val onEditProduct: () -> Unit
) : ActionWithFlags(onEditProduct, R.string.item_action_edit_product) {
    override fun toString(): String = "EditProduct(onEditProduct=$onEditProduct)"
}
