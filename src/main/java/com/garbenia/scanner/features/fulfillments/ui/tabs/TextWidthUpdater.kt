/*
 * Stores the laid-out text width, converted from pixels to Dp, at a fixed index of a snapshot list
 * after every layout.
 */
package com.garbenia.scanner.features.fulfillments.ui.tabs

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class TextWidthUpdater(
    private val widthState: SnapshotStateList<Dp>,
    private val index: Int,
    private val density: Density,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // For example, a width of 270 px at density 3.0 is stored as 90.dp.
        widthState[index] = with(density) { textLayoutResult.size.width.toDp() }
    }
}
