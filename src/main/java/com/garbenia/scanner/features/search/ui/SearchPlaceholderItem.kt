/*
 * Supplies the fixed rows of the search results list that take no data. The row is a loading text
 * line, a centered round-capped progress indicator or a full-width divider, chosen by an integer
 * code when the item is invoked.
 */
package com.garbenia.scanner.features.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import app.ui.components.ListDivider as FullWidthDivider
import typography.BodyText

/**
 * Fixed list item contents shared by the search results list, selected by [kind].
 */
internal class SearchPlaceholderItem(
    private val kind: Int,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Codes 0 and 3 render identical loading text. Code 1, code 4 and any unlisted value fall
        // to the same centered progress indicator, so the catalog and receiving variants differ
        // only as separate instances.
        when (kind) {
            0 -> BodyText(stringResource(R.string.loading_ellipses))
            1 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.primary,
                    strokeCap = StrokeCap.Round,
                )
            }
            // Code 2 draws the divider that follows each response header.
            2 -> FullWidthDivider()
            3 -> BodyText(stringResource(R.string.loading_ellipses))
            else -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.primary,
                    strokeCap = StrokeCap.Round,
                )
            }
        }
    }

    /**
     * Callers pass these five shared instances as item content. The number given to each
     * constructor is the only thing that decides which row appears.
     */
    internal companion object {
        val LoadingTextItem = SearchPlaceholderItem(0)
        val ProgressItem = SearchPlaceholderItem(1)
        val DividerItem = SearchPlaceholderItem(2)
        val ReceivingLoadingTextItem = SearchPlaceholderItem(3)
        val ReceivingProgressItem = SearchPlaceholderItem(4)
    }
}
