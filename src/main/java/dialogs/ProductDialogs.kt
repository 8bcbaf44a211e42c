package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import inventory.count.UioProduct

/** Asks whether to add [product] (a scanned product the count does not hold yet) to the count. */
@Composable
fun AddProductDialog(title: String, product: UioProduct, onConfirm: (UioProduct) -> Unit, onDismiss: () -> Unit) =
    ProductDialog(title, product, onConfirm, onDismiss)

/** Asks whether to count one more of [product], a product the count holds. */
@Composable
fun EditProductDialog(title: String, product: UioProduct, onConfirm: (UioProduct) -> Unit, onDismiss: () -> Unit) =
    ProductDialog(title, product, onConfirm, onDismiss)

@Composable
private fun ProductDialog(title: String, product: UioProduct, onConfirm: (UioProduct) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                Text(product.productName)
                Text(product.sku)
            }
        },
        confirmButton = { TextButton(onClick = { onConfirm(product) }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}
