/*
 * Draws one selectable filter value row per lazy list index: it reads the FilterValue at that
 * index, reuses or builds a remembered click handler, and draws the value's annotated text with
 * it. A click passes the shared LocationFilter state and the value to onValueSelected, then hides
 * the software keyboard when a controller was given.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.garbenia.scanner.features.addproduct.locations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.SoftwareKeyboardController

// Content of one selectable filter value row in the lazy list.
class ItemsIndexedContent3(
    private val items: List<*>,
    private val bottomInputState: LocationFilter,
    private val onLocationAssigned: Function2<*, *, *>,
    private val keyboardController: SoftwareKeyboardController?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, itemIndex: Int, composer: Composer, changedFlags: Int) {
        // Mask 6 tracks the item scope: when the caller left those bits at 0, the composer is
        // asked and 4 (changed) or 2 (unchanged) is stored; the index does the same with 32 or 16
        // in mask 0x30.
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
        }
        // Mask 0x93 gives 146 when both arguments are unchanged (2 and 16), the 0x80 bit is set
        // and bit 1 is clear; in that case the row is skipped unless the composer still requires
        // it to run.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val item = items[itemIndex] as FilterValue
            composer.startReplaceGroup(-347036920)
            val str = item.annotatedString
            composer.startReplaceGroup(-1224400529)
            val changedInstance = composer.changed(bottomInputState) or composer.changed(onLocationAssigned) or
                composer.changed(item) or composer.changed(keyboardController)
            var onClick = composer.rememberedValue()
            // The handler is rebuilt only when one of the four captured values changed or nothing
            // is stored yet, so recompositions with equal inputs keep the same handler instance.
            if (changedInstance || onClick === Composer.Empty) {
                onClick = {
                    onValueSelected(bottomInputState, onLocationAssigned, item)
                    keyboardController?.hide()
                }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            androidx.datastore.preferences.a_2.j(str, onClick as Function0<*>, composer, 0)
            composer.endReplaceGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}

/**
 * A tapped value row (as VariantClickAction's row click does): the level being filled, known by its location number,
 * gets the value's sub-level through [onLocationAssigned]. The state must be an InitialisedFilterState.
 */
@Suppress("UNCHECKED_CAST")
private fun onValueSelected(bottomInputState: LocationFilter, onLocationAssigned: Function2<*, *, *>, item: FilterValue) {
    val locationNumber = (bottomInputState as InitialisedFilterState).selectedSubLevel.locationNumber
    (onLocationAssigned as (Int, BinLocationSubLevel) -> Any?)(locationNumber, item.subLevel)
}
