/*
 * Two adapters hand an explicit composer to invokeComposable, which runs the list's own composable
 * overloads of the same names inside it. The changed flags are accepted but never read.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import androidx.paging.compose.LazyPagingItems
import com.garbenia.scanner.core.shared.util.ValueBase

// The fulfilment list's composables as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls them,
// composer in hand.

@Suppress("UNCHECKED_CAST")
fun PagedFulfillmentsContent(pagingItems: LazyPagingItems<*>, onItemClick: (ValueBase?) -> Unit, composer: Composer?, changed: Int) =
    invokeComposable(composer) {
        // Unchecked casts let the loosely typed paging items and the ValueBase click callback fit
        // the typed overload.
        PagedFulfillmentsContent(pagingItems as LazyPagingItems<PicklistActionBase>, onItemClick as (Any?) -> Unit)
    }

@Suppress("UNCHECKED_CAST")
fun FulfillmentsListContent(listContent: ValueBase, onItemClick: (ValueBase?) -> Unit, composer: Composer?, changed: Int) =
    invokeComposable(composer) { FulfillmentsListContent(listContent, onItemClick as (Any?) -> Unit) }
