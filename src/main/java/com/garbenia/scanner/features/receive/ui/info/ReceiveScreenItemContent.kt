/*
 * Draws one line-item row of a lazy list by index, preceded by an itemSpacing-sized b_2.e element.
 * The row's second flag is true only in the review step when the count is not just-receive.
 */
package com.garbenia.scanner.features.receive.ui.info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.o_2
import com.garbenia.scanner.features.receive.ui.Count
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import lineitems.Optional2
import app.ui.theme.AppDimens
import androidx.compose.runtime.*

class ReceiveScreenItemContent(
    val items: List<*>,
    val isReviewStep: Boolean,
    val state: Count,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Recompute the dirty flags for arguments that were not marked as stable
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as Composer).g(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index adds 32 when e(index) is true and 16 otherwise.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as Composer).e(index)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128. With changed = 0 and both checks false, dirty is 18,
        // not 146, so the row is emitted. Changed = 128 with both checks false gives 146, which
        // leaves the decision to K.
        val shouldExecute = (dirty and 0x93) != 146
        val composerImpl = composer as Composer
        if (composerImpl.K(dirty and 1, shouldExecute)) {
            // Throws if the item is not a LocalCountLineItem.
            val item = items[index] as LocalCountLineItem
            composerImpl.T(1808172228)
            androidx.compose.foundation.layout.b_2.e(composerImpl, o0_2.e(o_2.a, AppDimens.itemSpacing))
            Optional2.LineItemRow(item, isReviewStep && !state.isJustReceive, isReviewStep, composerImpl, 0)
            composerImpl.p(false)
            return
        }
        composerImpl.N()
    }
}
