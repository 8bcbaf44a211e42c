package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.garbenia.scanner.R

/** Icons of the product form's after-save actions: scan the next, add another (a batch), view the product, retry. */
val ScanIcon: ImageVector
    @Composable get() = ImageVector.vectorResource(R.drawable.ic_barcode)

val BatchIcon: ImageVector get() = Icons.Filled.AddCircle

val ProductIcon: ImageVector
    @Composable get() = ImageVector.vectorResource(R.drawable.ic_product_placeholder)

val RetryIcon: ImageVector get() = Icons.Filled.Refresh
