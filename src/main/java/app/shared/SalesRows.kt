package app.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sale.SalesHistoryListFragment

object SalesRows {
    /** A required Bundle value is absent or of another type (savedstate's keyOrValueNotFoundError). */
    @JvmStatic
    fun keyNotFound(key: String): Nothing =
        throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")

    /** One sale of the embedded sales list: invoice number and date on the left, the tax-inclusive total on the right. */
    @Composable
    fun SaleRow(sale: SalesHistoryListFragment, currencySymbol: String, showDivider: Boolean) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                Text(sale.invoiceNumber)
                Text(sale.saleDate.toString())
            }
            Text(currencySymbol + sale.priceTotalTaxInclusive.amount.toPlainString())
        }
        if (showDivider) HorizontalDivider()
    }
}
