package lineitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import typography.Text

/** The receiving info list's line item row (compiled-shape entry point). */
object Optional2 {
    /**
     * One line item: its product's name, variant and SKU, and the count received; in the review step the count
     * expected beside it, and, when [showMismatch], a received count that differs from the expected one in the
     * error colour.
     */
    @JvmStatic
    fun LineItemRow(item: LocalCountLineItem, showMismatch: Boolean, isReviewStep: Boolean, composer: Composer, changed: Int) {
        invokeComposable(composer) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.spacingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = item.productName)
                    item.variantName?.takeIf { it.isNotEmpty() }?.let { Text(text = it) }
                    Text(text = item.productSku)
                }
                val received = item.totalReceived.stripTrailingZeros().toPlainString()
                val mismatch = showMismatch && item.totalReceived.compareTo(item.expectedCount) != 0
                Text(
                    text = if (isReviewStep) {
                        stringResource(R.string.p07_received_of_expected, received, item.expectedCount.stripTrailingZeros().toPlainString())
                    } else {
                        received
                    },
                    color = if (mismatch) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}
