package helpers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.shared.SalesRows
import com.mitenex.saleshistory.R
import com.mitenex.saleshistory.ui.list.Failed
import com.mitenex.saleshistory.ui.list.Idle
import com.mitenex.saleshistory.ui.list.Initial
import com.mitenex.saleshistory.ui.list.Loading
import com.mitenex.saleshistory.ui.list.NoSales
import com.mitenex.saleshistory.ui.list.SalesLoaded
import com.mitenex.saleshistory.ui.list.SalesState

/**
 * The embedded sales history (customer details): a spinner while loading, one row per sale, an
 * error with a retry, or the no-sales text, as the sales history screen calls it (app/helpers/HelpersKt.kt
 * draws the same states under other parameter names).
 */
@Composable
fun SalesStateContent(salesDataState: SalesState, currencySymbol: String, retry: () -> Unit) {
    when (salesDataState) {
        Loading -> Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator()
        }

        is SalesLoaded -> Column {
            salesDataState.sales.forEach { SalesRows.SaleRow(it.sale.salesHistoryListFragment, currencySymbol, false) }
        }

        Failed -> io.ktor.util.pipeline.h_2.b(
            stringResource(R.string.sales_panel_loading_error_title),
            stringResource(R.string.sales_panel_network_error_message),
            painterResource(R.drawable.ic_error),
            stringResource(R.string.sales_panel_retry),
            retry,
        )

        NoSales, Initial, Idle -> Text(stringResource(R.string.sales_panel_no_product_sales))
    }
}
