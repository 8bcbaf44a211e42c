/*
 * Renders the counting screen header when invoked with a Composer and a changed bit mask. When
 * isLoading is false and onConsignmentComplete holds a consignment, it builds a column with the
 * consignment name above a row. That row holds the count-date text and the sync strategy button.
 * If that state is null, nothing is drawn in this branch, and while loading only a fixed-height
 * element is emitted. The button's callback is a CountEventHandler with id 5, which puts a
 * SyncStrategyDialog into the view model's ui state, and onNavigateBack decides which strategy the
 * button shows.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.garbenia.scanner.core.shared.util.IdleState
import com.garbenia.scanner.core.shared.util.SharedStateBase
import com.garbenia.scanner.features.consignments.base.data.BaseSyncStrategy
import com.garbenia.scanner.features.consignments.base.data.SyncStrategy
import components.AppTexts
import inventory.count.UioInventoryCountConsignment
import outline.Outlines
import precondition.Preconditions
import app.ui.theme.AppDimens

// Header with the consignment name, its count date and the sync strategy selector;
// a spacer takes its place while loading.
class CountContentComposable(
    val countViewModel: CountViewModel,
    val isLoading: MutableState<Boolean>,
    val onConsignmentComplete: MutableState<UioInventoryCountConsignment?>,
    val onNavigateBack: MutableState<SharedStateBase>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed are tested. For changed = 6, 6 and 3 is 2, so if x() also
        // returns true only N() runs and none of the code below does. For changed = 1 or 0 the
        // test fails and the whole header code runs.
        if (changed and 3 == 2 && (composer as ComposerImpl).x()) {
            (composer as ComposerImpl).N()
        } else {
            // syncState is read further down only when a consignment is present and onNavigateBack
            // is an IdleState, but it is obtained on every pass before any branch.
            val syncState = androidx.lifecycle.compose.a_2.c(countViewModel.syncStrategyState, composer)
            val loading = isLoading.value
            val companion = Modifier
            val composerImpl = composer as ComposerImpl
            if (!loading) {
                // The header branch and the loading branch pass different keys to T, and each
                // branch ends with its own p(false).
                composerImpl.T(1297217065)
                val consignment = onConsignmentComplete.value
                if (consignment != null) {
                    // The one spacing value feeds both the column modifier and the arrangement
                    // built by h_2.g, so changing AppDimens.spacing changes both.
                    val spacing = AppDimens.spacing
                    val modifier = androidx.compose.foundation.layout.b_2.p(companion, spacing)
                    val columnMeasurePolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.g(spacing),
                        androidx.compose.ui.d_2.m,
                        composerImpl,
                        0
                    )
                    // The key hash and locals are captured before X() and the node calls. The
                    // captured hash is compared with H() in the check further down.
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val materializedColumnModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composerImpl, columnMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composerImpl, columnLocals, setCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    // updateCompositeKeyHash runs only when O is true or H() no longer equals the
                    // hash captured above.
                    if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                        Outlines.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composerImpl, materializedColumnModifier, setModifier)
                    AppTexts.SubtitleText(consignment.name, 0, 0L, null, composerImpl, 0, 14)
                    // The row repeats the column's sequence step for step and reuses constructor,
                    // setMeasurePolicy, setCompositionLocals, setCompositeKeyHash and setModifier.
                    // Keep the two sequences in the same order.
                    val rowArrangement = androidx.compose.foundation.layout.h_2.g
                    val rowAlignment = androidx.compose.ui.d_2.k
                    val rowModifier = androidx.compose.foundation.layout.o0_2.c(companion, 1.0f)
                    val rowMeasurePolicy =
                        androidx.compose.foundation.layout.k0_2.a(rowArrangement, rowAlignment, composerImpl, 54)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val materializedRowModifier = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composerImpl, rowMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composerImpl, rowLocals, setCompositionLocals)
                    if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                        Outlines.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composerImpl, materializedRowModifier, setModifier)
                    // The date line is the string C returns for the resource id, then one space,
                    // then consignment.createdAt appended in its string form through
                    // StringBuilder.append.
                    val countedFrom = Outlines.startStringBuilder(
                        com.google.common.util.concurrent.c_2.C(composerImpl, 2131952562),
                        " "
                    ).append(consignment.createdAt).toString()
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement with weight 1 and fill true gives the text the row width
                    // left after the button is measured. coerceAtMost leaves the value 1.0
                    // unchanged.
                    AppTexts.BodyText(
                        countedFrom,
                        0,
                        null,
                        0L,
                        false,
                        LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                        composerImpl,
                        0,
                        30
                    )
                    // The stored strategy is shown only while idle.
                    val skeletonDisplayState = if (onNavigateBack.value is IdleState) {
                        // This cast throws ClassCastException if syncStrategyState holds anything
                        // that is not a BaseSyncStrategy.
                        syncState.value as BaseSyncStrategy
                    } else {
                        SyncStrategy
                    }
                    composerImpl.T(5004770)
                    // The handler is stored between passes and rebuilt only when i(countViewModel)
                    // returns true or the stored value equals j.a. Otherwise the stored instance
                    // is passed to the button again.
                    val viewModelChanged = composerImpl.i(countViewModel)
                    var onSyncStrategySelected = composerImpl.H()
                    if (viewModelChanged || onSyncStrategySelected == androidx.compose.runtime.j.a) {
                        onSyncStrategySelected = CountEventHandler(countViewModel, 5)
                        composerImpl.e0(onSyncStrategySelected)
                    }
                    // CountEventHandler is a Function1<Any?, Unit>, so this unchecked cast
                    // succeeds through type erasure. Id 5 then casts its argument to
                    // BaseSyncStrategy.
                    val function = onSyncStrategySelected as (BaseSyncStrategy) -> Unit
                    composerImpl.p(false)
                    CountScannerScreen2.SyncStateButton(skeletonDisplayState, function, composerImpl, 0)
                    // The p(false) above follows the handler's T call, and these two p(true) calls
                    // after the button match the row and the column set up earlier. Keep their
                    // count in step with that nesting.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                composerImpl.p(false)
            } else {
                composerImpl.T(1298501829)
                androidx.compose.foundation.layout.b_2.e(
                    composerImpl,
                    androidx.compose.foundation.layout.o0_2.e(companion, AppDimens.placeholderHeight)
                )
                composerImpl.p(false)
            }
        }
    }
}
