/*
 * Draws a row of selectable entries inside a composable row scope: kind 0 casts each item to a
 * String and draws it as a segmented button through k1_2.a, and any other kind casts each item to
 * BottomNavItem and draws it through N0_2.a. Both branches derive a scope flag from changed and
 * may call only N() instead of drawing. Otherwise they walk items in order and compare each index
 * with selectedIndex. Each entry's click handler is cached through H()/e0() and is rebuilt only
 * when the composer checks on onSelect and the index (and for navigation the item) return true, or
 * when nothing is stored yet.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.A_2
import androidx.compose.material3.N0_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.j1_2
import androidx.compose.material3.k1_2
import androidx.compose.material3.q1_2
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.j
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.x_2
import com.mitenex.lightbox.ui.standard.TextLambda
import com.garbenia.scanner.features.consignments.base.ui.scanner.ScannerCountCallback
import labels.LabelContent
import navigation.BottomNavIcon
import navigation.BottomNavItem
import androidx.compose.runtime.*

/**
 * Content of a choice row: [kind] 0 lays out [items] as single-choice segmented buttons,
 * any other kind as navigation bar items. [selectedIndex] marks the selected entry and
 * [onSelect] receives the clicks.
 */
class ChoiceRowContent(
    @JvmField val items: List<*>,
    @JvmField val selectedIndex: Int,
    @JvmField val onSelect: Function<*>,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    // The receiver must match kind (SingleChoiceSegmentedButtonRowScope for 0, RowScope otherwise)
    // and onSelect must be a Function1 for 0 or a Function2 otherwise, or the casts throw
    // ClassCastException; both branches return Unit.
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // j.a is compared by identity with what H() returns, to tell that no click handler has
        // been stored for the slot yet.
        val empty = j.a
        when (kind) {
            0 -> {
                val rowScope = receiver as SingleChoiceSegmentedButtonRowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When both bits of mask 6 in changed are clear, 4 is ORed in if g(rowScope)
                // returns true and 2 if it returns false; a caller that already set either bit is
                // used as given. Example: changed 0 with g false gives dirty 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (!(composer as Composer).g(rowScope)) 2 else 4)
                } else {
                    changed
                }
                // Mask 0x13 keeps bits 0, 1 and 4, and drawing is replaced by N() only when they
                // equal 18 (bits 1 and 4 set, bit 0 clear) and x() is true. With dirty 2 from the
                // example, bit 4 is clear, so the buttons are drawn.
                if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    items.forEachIndexed { index, item ->
                        val label = item as String
                        // count only selects the shape; the loop itself runs over every item
                        // regardless.
                        val count = items.size
                        val baseShape = q1_2.b(X.s_2.h, composer) as T.a_2
                        var shape: Shape = baseShape
                        // Shape rules: a single item keeps baseShape. With three items, index 0
                        // gets a copy of baseShape with two corners set to T.d_2(0), index 2 gets
                        // q1_2.a(baseShape), and index 1 gets x_2.a.
                        if (count != 1) {
                            if (index == 0) {
                                val zero = 0.0f
                                shape = T.a_2.b(baseShape, null, T.d_2(zero), T.d_2(zero), null, 9)
                            } else {
                                shape = if (index == count - 1) q1_2.a(baseShape) else x_2.a
                            }
                        }
                        // At most one entry is selected, and none when selectedIndex falls outside
                        // 0 until items.size, for example -1.
                        val selected = index == selectedIndex
                        val colorScheme = A_2.a
                        val composerImpl = composer as Composer
                        // Only the two container colours come from the scheme (fields p and n).
                        // activeContainerColor is a var so the check below can replace it with the
                        // default.
                        var activeContainerColor = (composerImpl.k(colorScheme) as y_2).p
                        val inactiveContainerColor = (composerImpl.k(colorScheme) as y_2).n
                        val unspecified = r_2.g
                        val defaultColors = j1_2.c(composerImpl.k(colorScheme) as y_2)
                        // 16L is the value of an unspecified color, which falls back to the default colors.
                        if (activeContainerColor == 16L) {
                            activeContainerColor = defaultColors.a
                        }
                        val activeContentColor: Long
                        // unspecified is the fixed value r_2.g, so every remaining colour takes it
                        // or, when it equals 16L, the matching field of defaultColors.
                        if (unspecified != 16L) {
                            activeContentColor = unspecified
                        } else {
                            activeContentColor = defaultColors.b
                        }
                        val activeBorderColor = if (unspecified != 16L) unspecified else defaultColors.c
                        val inactiveContainer = if (inactiveContainerColor != 16L) inactiveContainerColor else defaultColors.d
                        val inactiveContentColor = if (unspecified != 16L) unspecified else defaultColors.e
                        val inactiveBorderColor = if (unspecified != 16L) unspecified else defaultColors.f
                        val disabledActiveContainerColor = if (unspecified != 16L) unspecified else defaultColors.g
                        val disabledActiveContentColor = if (unspecified != 16L) unspecified else defaultColors.h
                        val disabledActiveBorderColor = if (unspecified != 16L) unspecified else defaultColors.i
                        val disabledInactiveContainerColor = if (unspecified != 16L) unspecified else defaultColors.j
                        val disabledInactiveContentColor = if (unspecified != 16L) unspecified else defaultColors.k
                        val disabledInactiveBorderColor = if (unspecified != 16L) unspecified else defaultColors.l
                        // The twelve colours are passed as active, inactive, disabled-active and
                        // disabled-inactive groups, each in container, content, border order.
                        val colors = h1_2(
                            activeContainerColor, activeContentColor, activeBorderColor, inactiveContainer,
                            inactiveContentColor, inactiveBorderColor, disabledActiveContainerColor,
                            disabledActiveContentColor, disabledActiveBorderColor, disabledInactiveContainerColor,
                            disabledInactiveContentColor, disabledInactiveBorderColor
                        )
                        // The handler lookup sits between T with this fixed key and the p(false)
                        // that follows; the two calls must stay paired.
                        composerImpl.T(-1633490746)
                        val onSelectIndex = onSelect as Function1<*, *>
                        // The non-short-circuit or makes both checks run on every pass, even when
                        // the first one already returns true.
                        val invalid = composerImpl.g(onSelectIndex) or composerImpl.e(index)
                        var onClick = composerImpl.H()
                        if (invalid || onClick === empty) {
                            // The handler is built from onSelect, this index and the constant 2,
                            // then stored with e0 so later passes get it back from H().
                            onClick = ScannerCountCallback(onSelectIndex, index, 2)
                            composerImpl.e0(onClick)
                        }
                        val onClickAction = onClick as Function0<*>
                        composerImpl.p(false)
                        // Only dirty and 0xe, the scope bits worked out above, is forwarded. The
                        // label is a TextLambda of the item string, wrapped by b_2.e under a fixed
                        // key.
                        k1_2.a(
                            rowScope, selected, onClickAction, shape, null, false, colors, null, null, null,
                            b_2.e(221588023, TextLambda(label, 9), composerImpl),
                            composerImpl, dirty and 0xe, 6, 472
                        )
                    }
                }
                return Unit
            }
            else -> {
                // Every kind except 0 lands here. This branch also needs items to be an ArrayList,
                // so any other List implementation fails the cast.
                val rowScope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Same scope flag and skip test as the segmented branch.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (!(composer as Composer).g(rowScope)) 2 else 4)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    (items as ArrayList<*>).forEachIndexed { index, item ->
                        val navItem = item as BottomNavItem
                        val selected = selectedIndex == index
                        val composerImpl = composer as Composer
                        composerImpl.T(-1746271574)
                        val onNavigate = onSelect as Function2<*, *, *>
                        // navItem is checked too, because the handler captures the item as well as
                        // the index.
                        val invalid = composerImpl.g(onNavigate) or composerImpl.e(index) or composerImpl.i(navItem)
                        var onClick = composerImpl.H()
                        if (invalid || onClick === empty) {
                            // The handler captures onSelect, the index and the item, and is cached
                            // with e0 in the same way as the segmented handler.
                            onClick = kotlinx.serialization.internal.a_2(onNavigate, index, navItem)
                            composerImpl.e0(onClick)
                        }
                        val onClickAction = onClick as Function0<*>
                        composerImpl.p(false)
                        // The icon lambda gets both selectedIndex and index so it can compare
                        // them. The label is LabelContent with 16, and the flags combine the scope
                        // bits with the constant 0x180c00.
                        N0_2.a(
                            rowScope, selected, onClickAction,
                            b_2.e(870143636, BottomNavIcon(navItem, selectedIndex, index), composerImpl),
                            null, false,
                            b_2.e(178600369, LabelContent(navItem, 16), composerImpl), false,
                            null, null, composerImpl, (dirty and 0xe) or 0x180c00, 472
                        )
                    }
                }
                // Unit is returned both after drawing every item and after a skip.
                return Unit
            }
        }
    }
}
