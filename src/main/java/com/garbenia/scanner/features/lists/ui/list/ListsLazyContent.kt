/*
 * Fills a lazy list with one clickable row for each list metadata entry in itemsState, showing the
 * list's name, its creation date and a chevron button. Tapping the row or the button passes the
 * entry's id to onListSelected. A full-width divider closes each row.
 */
package com.garbenia.scanner.features.lists.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.garbenia.scanner.core.shared.util.formatLocalDate
import com.garbenia.scanner.core.shared.util.parseOffsetDate
import app.ui.util.UiHelpers
import app.productlist.ProductListMetadata
import app.ui.theme.AppDimens
import typography.BodyText
import typography.CaptionText

internal class ListsLazyContent(
    private val itemsState: MutableState<List<ProductListMetadata>>,
    private val onListSelected: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The state is read once per invoke, and every itemContent lookup by index uses this
            // same snapshot of the list.
            val items = itemsState.value
            // With a null key, Compose keys items by their position, so animateItem follows
            // positions rather than list ids. A null contentType puts all rows in one reuse pool.
            items(
                count = items.size,
                key = null,
                contentType = { null },
                itemContent = { index ->
                    val item = items[index]
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .animateItem()
                            .clickable { onListSelected(item.id) },
                    ) {
                        Column(
                            modifier =
                                Modifier.padding(
                                    horizontal = AppDimens.spacingMedium,
                                ),
                        ) {
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = AppDimens.spacingMedium),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
                                ) {
                                    // The name is shown as a caption, then the creation date. If
                                    // parseOffsetDate returns null, for example for an unparseable
                                    // createdAt, the date shows as "-".
                                    item.name.CaptionText()

                                    (item.createdAt.parseOffsetDate()?.formatLocalDate() ?: "-").BodyText()
                                }

                                // This uses the same callback as the row click, so both targets
                                // open the same list.
                                IconButton(onClick = { onListSelected(item.id) }) {
                                    ChevronIcon()
                                }
                            }
                            UiHelpers.FullWidthDivider()
                        }
                    }
                },
            )
        }
    }
}
