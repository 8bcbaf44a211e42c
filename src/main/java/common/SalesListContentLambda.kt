/*
 * Shows paged sales in one lazy column. Its first item is a title line, and the items after it
 * follow the paging indexes one to one. The count in the title comes from the caller's itemCount
 * state, not from the paging count that drives the rows. Each row is drawn by its runtime type,
 * and any other value draws nothing. A tap passes the sale's id out untyped.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.compose.invokeComposable
import app.ui.theme.AppDimens
import com.mitenex.saleshistory.ui.list.Entry
import com.mitenex.saleshistory.ui.list.Header

/**
 * The sales history list in compiled shape (kind 3, the list screen's refreshable content): the screen's title
 * with the number of rows loaded, then one row per paged item, a date header or a sale (its invoice number,
 * status and total); a sale's tap hands its id to onSaleClick.
 */
class SalesListContentLambda(
    private val items: LazyPagingItems<*>,
    private val title: String,
    private val onSaleClick: (Any?) -> Unit,
    private val filters: Any?,
    private val itemCount: State<*>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        LazyColumn(Modifier.fillMaxSize()) {
            // The title is its own lazy item ahead of the paged rows, so paged index 0 is the
            // column's second item; a title T with itemCount.value 20 reads "T (20)".
            item {
                Text(
                    "$title (${itemCount.value})",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(AppDimens.HorizontalPadding),
                )
            }
            // Reading items[index] also tells paging which index was accessed, which lets it load
            // further pages; an item not yet loaded comes back null and falls to the else branch.
            items(items.itemCount) { index ->
                when (val row = items[index]) {
                    is Header -> Text(
                        row.title,
                        style = MaterialTheme.typography.labelLarge,
                        modifier = Modifier.padding(horizontal = AppDimens.HorizontalPadding, vertical = AppDimens.VerticalPadding),
                    )
                    is Entry -> {
                        val sale = row.sale.salesHistoryListFragment
                        // The whole row is clickable and hands sale.id on as Any?; the list screen
                        // casts it back to String.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable { onSaleClick(sale.id) }
                                .padding(AppDimens.HorizontalPadding),
                        ) {
                            // weight(1f) gives the text column the width left over, which keeps
                            // the total at the row's end.
                            Column(Modifier.weight(1f)) {
                                Text(sale.invoiceNumber, style = MaterialTheme.typography.bodyLarge)
                                sale.status?.let { Text(it.rawValue, style = MaterialTheme.typography.bodySmall) }
                            }
                            // toPlainString writes the amount without an exponent, so 1E+2 shows
                            // as 100.
                            Text(sale.priceTotalTaxInclusive.amount.toPlainString(), style = MaterialTheme.typography.bodyLarge)
                        }
                        // The divider sits in the Entry branch, so only sales get one below them,
                        // never date headers.
                        HorizontalDivider()
                    }
                    else -> Unit
                }
            }
        }
    }
}
