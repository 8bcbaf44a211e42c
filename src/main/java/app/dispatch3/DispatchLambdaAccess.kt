package app.dispatch3

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.lazy.u as lazyItems
import androidx.compose.foundation.lazy.t as lazyItem
import com.garbenia.scanner.features.sell.domain.SaleDraft

// Shrunk members the merged DispatchLambda reads, joined to the real ones (same package, so its lines see them).

/** Shrunk SoftwareKeyboardController.hide. */
internal fun SoftwareKeyboardController.a() = hide()

/** The draft's line items, in insertion order. */
internal val SaleDraft.items get() = getItems()

/** Shrunk LazyListScope.items(count, key, contentType, itemContent) (the shared join in androidx.compose.foundation.lazy). */
internal fun androidx.compose.foundation.lazy.LazyListScope.u(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    lazyItems(count, key, contentType, itemContent)

/** Shrunk LazyListScope.item(content). */
internal fun androidx.compose.foundation.lazy.LazyListScope.t(content: Any) =
    lazyItem(content)

/** Shrunk MutableIntState read. */
internal fun androidx.compose.runtime.MutableIntState.i(): Int = intValue

/** Shrunk LazyPagingItems.itemCount (the shared join in androidx.paging.compose). */
internal fun androidx.paging.compose.LazyPagingItems<*>.b(): Int = itemCount
