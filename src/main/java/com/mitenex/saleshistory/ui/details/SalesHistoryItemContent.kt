/*
 * Builds the lazy-list item lambda for one detail section of a loaded sale, chosen by index. Index
 * 0 gives a full-width summary header on the background colour, and index 1 gives the sale info
 * followed by a divider. Every other index gives a totals block: a total row, the entries section
 * only when the sale has entries, and then a balance row, with dividers between them. The sale and
 * its entries data both come from the Loaded state passed in.
 */
package com.mitenex.saleshistory.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.ui.common.LabelText
import com.garbenia.scanner.R
import typography.ValueText
import app.ui.theme.AppDimens
import app.ui.util.ListDivider
import sale.Loaded

class SalesHistoryItemContent(
    val state: Loaded,
    val index: Int
) {
    // index selects which of the three detail sections is rendered
    val content: @Composable LazyItemScope.() -> Unit = {
        when (index) {
            // Paints the theme background colour across the full width, with square corners,
            // behind the summary header.
            0 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
            ) {
                SaleSummaryHeader(state.sale)
            }

            // Has less bottom padding (spacingS) than the totals section, which uses spacingL.
            1 -> Column(
                modifier = Modifier
                    .padding(horizontal = AppDimens.spacingM)
                    .padding(bottom = AppDimens.spacingS),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacingM)
            ) {
                SaleInfo(state.sale)
                ListDivider()
            }

            else -> Column(
                modifier = Modifier
                    .padding(horizontal = AppDimens.spacingM)
                    .padding(bottom = AppDimens.spacingL),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacingM)
            ) {
                // Any index other than 0 or 1 reaches this section, negative ones included; for
                // example, index 2 and index 7 render the same totals block.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LabelText(stringResource(R.string.sales_history_details_total).uppercase())
                    ValueText(state.sale.primaryInfo)
                }
                ListDivider()
                val sale = state.sale
                // When there are no entries, their divider is skipped too, so exactly one divider
                // separates the total from the balance.
                if (sale.entries.isNotEmpty()) {
                    SaleEntriesSection(sale, state.entriesData)
                    ListDivider()
                }
                // This row sets no vertical alignment, unlike the total row, so its label and
                // value keep Row's default top alignment.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    LabelText(stringResource(R.string.sales_history_details_balance).uppercase())
                    ValueText(sale.secondaryInfo)
                }
            }
        }
    }
}
