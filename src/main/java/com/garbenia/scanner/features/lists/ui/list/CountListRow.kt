/*
 * Draws one tappable row per saved list, showing the name over the creation date; a tap reports
 * the list's id to onListSelected, not the list itself.
 */
package com.garbenia.scanner.features.lists.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productlist.ProductListMetadata
import app.ui.theme.AppDimens
import com.garbenia.scanner.core.shared.util.formatLocalDate
import com.garbenia.scanner.core.shared.util.parseOffsetDate

/** One saved list: its name and creation date; a tap opens it. */
@Composable
internal fun CountListRow(list: ProductListMetadata, onListSelected: (Int) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onListSelected(list.id) }
            .padding(AppDimens.spacingMedium),
    ) {
        Text(list.name)
        // createdAt is parsed as an offset date; when parseOffsetDate gives null, the row shows a
        // dash so the date line is never left blank.
        Text(parseOffsetDate(list.createdAt)?.formatLocalDate() ?: "-")
    }
}
