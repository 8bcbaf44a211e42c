package picker

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.inventory.ReceiveProductFragment
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.titleOrDefault
import typography.Text

/**
 * Asks whether [product] (found for a scan, not yet on the order) should be taken: confirming hands it to
 * [onProductSelected], dismissing to [onDismiss].
 */
@Composable
fun ProductVariantPicker(
    product: Any,
    onProductSelected: (Any) -> Unit,
    onDismiss: () -> Unit,
    title: String,
) {
    val name = (product as? ReceiveProductFragment)?.let { "${it.titleOrDefault()} (${it.sku})" } ?: product.toString()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = title) },
        text = { Text(text = name) },
        confirmButton = { TextButton(onClick = { onProductSelected(product) }) { Text(text = stringResource(R.string.p07_receive_add_to_order)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.p07_sku_close)) } },
    )
}
