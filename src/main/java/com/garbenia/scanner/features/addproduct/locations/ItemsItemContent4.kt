/*
 * Renders one sub-level search field per lazy list index: it takes the LocationSpec at that index,
 * sizes the field through the item scope and passes it two remembered callbacks. One listener
 * carries onSearchTermUpdated together with the spec and the shared changesPresent state; the
 * other is built from onFocusLevelUpdated and handed to the field for focus changes.
 */
package com.garbenia.scanner.features.addproduct.locations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Content of one sub-level search field in the lazy list.
class ItemsItemContent4(
    private val items: List<*>,
    private val onSearchTermUpdated: Function2<*, *, *>,
    private val onFocusLevelUpdated: Function1<*, *>,
    private val changesPresent: MutableState<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int) {
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // This uses the same skip test as the filter value rows: 146 means the scope and the index
        // are both unchanged, so the field is not recomposed unless the composer requires it.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val locationSpec = items[index] as LocationSpec
            composer.startReplaceGroup(374115354)
            // fillParentMaxSize sizes each field to the full viewport of the lazy list, so one
            // field fills the visible area.
            val modifier = with(itemScope) { Modifier.fillParentMaxSize() }
            composer.startReplaceGroup(-1746271574)
            val changedInstance = composer.changed(onSearchTermUpdated) or composer.changed(locationSpec)
            var rememberedValue = composer.rememberedValue()
            // The listener is rebuilt only when onSearchTermUpdated or the spec changes;
            // changesPresent is not a key, so a kept listener holds the state object it was first
            // built with.
            if (changedInstance || rememberedValue === Composer.Empty) {
                rememberedValue = SearchTermUpdateListener(onSearchTermUpdated, locationSpec, changesPresent)
                composer.updateRememberedValue(rememberedValue)
            }
            val function1 = rememberedValue as Function1<*, *>
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val changed = composer.changed(onFocusLevelUpdated)
            var rememberedValue2 = composer.rememberedValue()
            if (changed || rememberedValue2 === Composer.Empty) {
                rememberedValue2 = androidx.compose.ui.input.pointer.w(onFocusLevelUpdated, 3)
                composer.updateRememberedValue(rememberedValue2)
            }
            val onFocusChanged = rememberedValue2 as Function1<*, *>
            composer.endReplaceGroup()
            androidx.datastore.preferences.a_2.a(locationSpec, function1, modifier, onFocusChanged, composer, 0)
            composer.endReplaceGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
