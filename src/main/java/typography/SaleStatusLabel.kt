package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mitenex.apollogql.type.SaleStatus
import com.mitenex.saleshistory.R
import components.getTranslatedName
import sale.CustomerLink
import sale.Exchange
import sale.Return

/**
 * A sale's status as its details show it: the status's name, with the sale it returns or exchanges (its invoice
 * number) when there is one; no status shows only that.
 */
@Composable
fun saleStatusLabel(status: SaleStatus?, secondarySale: CustomerLink?): String {
    val name = status?.getTranslatedName().orEmpty()
    return when (secondarySale) {
        is Return -> stringResource(R.string.sale_status_label_return, name, secondarySale.returnId).trim()
        is Exchange -> stringResource(R.string.sale_status_label_exchange, name, secondarySale.exchangeId).trim()
        else -> name
    }
}
