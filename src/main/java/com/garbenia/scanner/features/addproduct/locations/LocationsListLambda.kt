/*
 * Composable content lambda whose variant chooses among four pieces of location and consignment
 * UI, all fed by the same items list and onSelect callback. The four are a primary choose-location
 * button, a fill-size lazy list, a row of filter chips, and a padded body. The first three read
 * only the composer and changed flags from p2 and p3, while the last also takes PaddingValues from
 * p1. Each callback object built here is stored through the composer and reused across passes, and
 * is rebuilt when its captured inputs are flagged.
 */
package com.garbenia.scanner.features.addproduct.locations

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composer
import app.ui.button.ButtonTypes
import callbacks.ListCallbackLambda
import com.garbenia.scanner.R
import com.garbenia.scanner.features.count.ui.LazyListContentBuilder
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentAction
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentFilterItem
import com.garbenia.scanner.features.count.ui.create.FilterChipItemLabel
import com.garbenia.scanner.features.outlets.ui.OutletLazyList
import components.LabeledButton
import icons.ListIcon
import kotlinx.collections.immutable.ImmutableList

class LocationsListLambda(
    @JvmField val items: ImmutableList<*>,
    @JvmField val onSelect: Function1<Any?, Any?>,
    @JvmField val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Two-argument form puts onSelect first and always selects variant 0, the choose button.
     */
    constructor(onSelect: Function1<Any?, Any?>, items: ImmutableList<*>) : this(items, onSelect, 0)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val type = ButtonTypes.PRIMARY
                    val label = com.google.common.util.concurrent.c_2.C(composer, R.string.locations_choose)
                    val icon = ListIcon
                    val composerImpl = composer as Composer
                    composerImpl.T(-1633490746)
                    val onSelect = this.onSelect
                    val selectChanged = composerImpl.g(onSelect)
                    val items = this.items
                    // Kotlin's Boolean or evaluates both sides, so onSelect and items are both
                    // checked on every pass, even when the first check already flags a change.
                    val invalid = selectChanged or composerImpl.g(items)
                    var remembered = composerImpl.H()
                    // The stored ListCallbackLambda is replaced only when an input is flagged or
                    // the slot holds j.a. Otherwise the same click object is reused, so
                    // LabeledButton keeps a stable onClick.
                    if (invalid || remembered === androidx.compose.runtime.j.a) {
                        remembered = ListCallbackLambda(11, onSelect, items)
                        composerImpl.e0(remembered)
                    }
                    val onClick = remembered as Function0<Any?>
                    composerImpl.p(false)
                    LabeledButton(null, type, label, icon, false, onClick, composerImpl, 0, 49)
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val modifier: FillElement = o0_2.b
                    val composerImpl = composer as Composer
                    composerImpl.T(-1633490746)
                    val items = this.items
                    // Here items is checked through i while onSelect still goes through g, unlike
                    // variant 0, which uses g for both.
                    val itemsChanged = composerImpl.i(items)
                    val onSelect = this.onSelect
                    val invalid = itemsChanged or composerImpl.g(onSelect)
                    var remembered = composerImpl.H()
                    if (invalid || remembered === androidx.compose.runtime.j.a) {
                        // The list's content lambda is a LazyListContentBuilder built from the
                        // current items and onSelect, with 0 as its third argument.
                        remembered = LazyListContentBuilder(items, onSelect, 0)
                        composerImpl.e0(remembered)
                    }
                    val content = remembered as Function1<Any?, Any?>
                    composerImpl.p(false)
                    androidx.compose.foundation.lazy.b_2.a(
                        modifier, null, null, false, null, null, null, false, null,
                        content, composerImpl, 6, 510
                    )
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    // Draws one chip per item in list order, and an empty list draws nothing. Each
                    // iteration stores its own CreateConsignmentAction, rebuilt when that item or
                    // onSelect is flagged.
                    for (element in this.items) {
                        // Every element must be a CreateConsignmentFilterItem, or the cast throws.
                        val item = element as CreateConsignmentFilterItem
                        val composerImpl = composer as Composer
                        composerImpl.T(-1633490746)
                        val onSelect = this.onSelect
                        val invalid = composerImpl.g(onSelect) or composerImpl.g(item)
                        var remembered = composerImpl.H()
                        if (invalid || remembered === androidx.compose.runtime.j.a) {
                            remembered = CreateConsignmentAction(2, onSelect, item)
                            composerImpl.e0(remembered)
                        }
                        val onClick = remembered as Function0<Any?>
                        composerImpl.p(false)
                        FilterChipItemLabel(item, onClick, composerImpl, 0)
                    }
                }
            }
            else -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When bits 2 and 4 of changed are both clear, the padding check adds 4 if it
                // returns true and 2 otherwise. For example, changed 16 with a false check gives
                // 18.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as Composer).g(padding)) 4 else 2)
                } else {
                    changed
                }
                // Skipping is considered only when bits 16 and 2 are set and bit 1 is clear. So
                // dirty 18 may skip, while 20 (padding flagged) always draws, because 20 and 0x13
                // is 16.
                if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val items = this.items
                    // An empty list shows the action_saving text in place of the outlet list.
                    if (items.isEmpty()) {
                        val composerImpl = composer as Composer
                        composerImpl.T(872534963)
                        org.slf4j.helpers.c_2.c(
                            com.google.common.util.concurrent.c_2.C(composerImpl, R.string.action_saving),
                            true,
                            composerImpl,
                            48
                        )
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as Composer
                        composerImpl.T(872651554)
                        // A non-empty list goes to OutletLazyList with the received padding
                        // applied to its modifier and onSelect passed through unchanged.
                        OutletLazyList(
                            androidx.compose.foundation.layout.b_2.o(androidx.compose.ui.o_2.a, padding),
                            items,
                            this.onSelect,
                            composerImpl,
                            0
                        )
                        composerImpl.p(false)
                    }
                }
            }
        }
        return Unit
    }
}
