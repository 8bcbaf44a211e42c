/*
 * Puts two unrelated lambdas behind one function type. The private constructor keeps four untyped
 * slots. Each public constructor fixes kind and fills those slots in its own order, and invoke
 * casts them back. Kind 0 is used as a LazyListScope content block; kind 1 handles a
 * NavBackStackEntry.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import com.garbenia.scanner.features.receive.ui.Count
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import kotlin.jvm.internal.Ref
import app.navigation2.NavigatorState
import androidx.navigation.NavBackStackEntry

// kind 0 fills a lazy list with line items, kind 1 pops a back stack entry
class ListItemsBuilder private constructor(
    val kind: Int,
    val first: Any?,
    val flag: Boolean,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : (Any?) -> Unit {
    /**
     * Slots map as first=count, second=viewModel, third=changeCountEntryStatus, fourth=isEditMode.
     */
    constructor(
        count: Count,
        flag: Boolean,
        viewModel: ReceivingViewModel,
        changeCountEntryStatus: MutableState<*>,
        isEditMode: MutableState<*>,
    ) : this(0, count, flag, viewModel, changeCountEntryStatus, isEditMode)

    /**
     * Slots map as first=firstFlag, second=secondFlag, third=navigator, fourth=deque. This differs
     * from the parameter order, so invoke must cast by slot.
     */
    constructor(
        firstFlag: Ref.BooleanRef,
        secondFlag: Ref.BooleanRef,
        navigator: NavigatorState,
        flag: Boolean,
        deque: ArrayDeque<*>,
    ) : this(1, firstFlag, flag, secondFlag, navigator, deque)

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // Keys are productIds, which must be unique across lineItems because lazy list
                // keys must be unique. Positions start at zero, so the first row shows "#0".
                val count = first as Count
                (scope as LazyListScope).itemsIndexed(
                    items = count.lineItems,
                    key = { _, item -> item.lineItem.productId },
                ) { index, item ->
                    LineItem(
                        itemPosition = "#$index",
                        shouldLogCountedItemsForReceiving = flag,
                        viewModel = second as ReceivingViewModel,
                        changeCountEntryStatus = third as MutableState<*>,
                        isEditMode = fourth as MutableState<*>,
                        row = item,
                    )
                }
            }
            else -> {
                // Both flags are set before popEntry runs, so anything popEntry triggers already
                // sees them true.
                val entry = scope as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                (second as Ref.BooleanRef).element = true
                (third as NavigatorState).popEntry(entry, flag, fourth as ArrayDeque<*>)
            }
        }
    }
}
