package sale.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.ui.theme.AppDimens
import sale.SaleDetails

/** A sale's summary row as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it, composer in hand. */
object Optional2 {
    /** The [title] over the sale's invoice number and date; the sale's total at the end of the row. */
    @JvmStatic
    fun SaleDetailsRow(sale: SaleDetails, title: String, composer: Composer?, changed: Int) = invokeComposable(composer) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = AppDimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(sale.invoiceNumber, style = MaterialTheme.typography.bodyMedium)
                Text(sale.date, style = MaterialTheme.typography.bodySmall)
            }
            Text(sale.saleTotal, style = MaterialTheme.typography.titleMedium)
        }
    }
}
