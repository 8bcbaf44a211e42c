/*
 * Renders the hint row that ends the search results list. It draws nothing when hints are off or
 * the query is blank. Otherwise it shows a centered column of up to two full-width buttons, and
 * each one hands the current query back to a caller callback.
 */
package com.garbenia.scanner.features.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttons.ActionButton
import app.ui.button.ButtonTypes
import com.garbenia.scanner.R
import app.ui.theme.AppDimens

internal class SearchHintItem(
    private val showHint: Boolean,
    private val query: String,
    private val showAction: Boolean,
    private val onHintClick: (String) -> Unit,
    private val onActionClick: (String) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A blank query such as "  " emits no content, so this list slot stays empty instead of
        // showing buttons built around empty text.
        if (!showHint || query.isBlank()) {
            return
        }
        Column(
            modifier = Modifier.Companion,
            verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            horizontalAlignment = Alignment.Companion.CenterHorizontally,
        ) {
            // The primary button is drawn only when showAction is true. Its label formats the
            // query into a string resource, and a click sends the query to onHintClick.
            if (showAction) {
                // Keying remember on the callback and the query keeps the same click lambda across
                // recompositions until one of them changes.
                ActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    buttonType = ButtonTypes.Primary,
                    text = stringResource(R.string.active_to_do_title_format, query),
                    onClick = remember(onHintClick, query) {
                        { onHintClick(query) }
                    },
                )
            }
            // Once past the early return, this secondary button is always drawn, and a click sends
            // the query to onActionClick.
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                buttonType = ButtonTypes.Secondary,
                text = stringResource(R.string.add_item, query),
                onClick = remember(onActionClick, query) {
                    { onActionClick(query) }
                },
            )
        }
    }
}
