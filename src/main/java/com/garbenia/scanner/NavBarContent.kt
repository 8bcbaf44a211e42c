/*
 * Holds three composable bodies behind one Function3, all built around the same onItemClick
 * callback. Variant 0 builds a padded column node by node and emits one NavItemViews.navItem per
 * entry in NavItem.items. Variant 1 wraps onItemClick in two ScreenActionInvoker callbacks with
 * codes 2 and 3 and passes both to e_2.h with ScannerPreviewComposables.buttonContent. Any other
 * variant hands onItemClick to EmptyContent.render. In every variant p2 is the composer; only
 * variant 0 reads p1, as its PaddingValues, and p3, as its change flags.
 */
package com.garbenia.scanner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.o1_2
import androidx.compose.material3.q1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.count.ui.scanner.ScannerPreviewComposables
import com.garbenia.scanner.features.count.ui.scanner.ScreenActionInvoker
import com.garbenia.scanner.features.products.ui.EmptyContent
import navigation.NavItemViews
import outlined.ComposeOutlines
import app.ui.theme.AppDimens

/**
 * Body shared by three composable lambdas; [variant] picks which one runs.
 */
class NavBarContent(
    val onItemClick: Function1<Any?, Unit>,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = androidx.compose.ui.o_2.a
        val onItemClick = this.onItemClick
        when (variant) {
            0 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the bits under 6 in changed are 0, g(contentPadding) decides the bits: 4 is
                // or'ed in if it returns true, 2 if not. Otherwise changed is used as given.
                // Example: changed 0 with g true gives dirty 4.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as Composer).g(contentPadding)) 4 else 2)
                } else {
                    changed
                }
                // 0x13 keeps the bits worth 16, 2 and 1, and only the exact value 18 together with
                // x() true leads to N(). Example: dirty 18 with x() true skips the column, while
                // dirty 4 builds it.
                if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // Scrollable column listing every nav item
                    val verticalArrangement = androidx.compose.foundation.layout.h_2.g(
                        AppDimens.spacingMedium + AppDimens.spacingSmall
                    )
                    // The modifier named scrollModifier gets contentPadding chained on first, and
                    // the AppDimens horizontal and vertical padding are added after it.
                    val scrollModifier: Modifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.g_2.m(
                            modifierCompanion,
                            androidx.compose.foundation.g_2.l(composer),
                            true
                        ),
                        contentPadding
                    )
                    val paddingVertical = AppDimens.paddingVertical
                    val paddedModifier: Modifier = androidx.compose.foundation.layout.b_2.q(
                        scrollModifier,
                        AppDimens.paddingHorizontal,
                        paddingVertical
                    )
                    val measurePolicy = androidx.compose.foundation.layout.q_2.a(
                        verticalArrangement,
                        androidx.compose.ui.d_2.m,
                        composer,
                        0
                    )
                    val composerImpl = composer as Composer
                    // The hash is read from P before the node calls below, so it can be compared
                    // with what H() returns further down.
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized: Modifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    // l(factory) is called when O is true and h0() otherwise. Either way, the
                    // following b_2.t calls apply measurePolicy, localMap and materialized with
                    // the g_2 f, e and d values.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    // updateCompositeKeyHash runs when O is true or when H() returns something
                    // other than the hash read from P.
                    if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    composerImpl.T(730979376)
                    // Items are emitted in the order of NavItem.items (count, receive, list,
                    // pack), and each receives the same onItemClick.
                    val iterator = NavItem.items.iterator()
                    while (iterator.hasNext()) {
                        NavItemViews.navItem(iterator.next(), onItemClick, composer, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val composerImpl = composer as Composer
                composerImpl.T(5004770)
                val firstChanged = composerImpl.g(onItemClick)
                var firstAction = composerImpl.H()
                val empty: Any = androidx.compose.runtime.j.a
                // Both invokers wrap the same onItemClick and are rebuilt only when g(onItemClick)
                // reports a change or H() returned the j.a object. The codes 2 and 3 are the only
                // difference between them.
                if (firstChanged || firstAction === empty) {
                    firstAction = ScreenActionInvoker(onItemClick, 2)
                    composerImpl.e0(firstAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onButtonClick = firstAction as () -> Unit
                composerImpl.p(false)
                val modifier: Modifier = androidx.compose.foundation.g_2.e(
                    modifierCompanion,
                    androidx.compose.ui.graphics.r_2.b(
                        0.7f,
                        (composerImpl.k(androidx.compose.material3.A_2.a) as androidx.compose.material3.y_2).n
                    ),
                    (composerImpl.k(q1_2.a) as o1_2).c
                )
                composerImpl.T(5004770)
                val secondChanged = composerImpl.g(onItemClick)
                var secondAction = composerImpl.H()
                if (secondChanged || secondAction === empty) {
                    secondAction = ScreenActionInvoker(onItemClick, 3)
                    composerImpl.e0(secondAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onBackgroundClick = secondAction as () -> Unit
                composerImpl.p(false)
                // onButtonClick goes in as the first argument of e_2.h, while onBackgroundClick is
                // attached to the modifier through l_2.c, so each invoker is bound to a different
                // target.
                androidx.compose.material3.e_2.h(
                    onButtonClick,
                    androidx.compose.foundation.l_2.c(modifier, false, null, onBackgroundClick, 7),
                    false,
                    null,
                    null,
                    ScannerPreviewComposables.buttonContent,
                    composerImpl,
                    196608,
                    28
                )
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                // Reached for any variant other than 0 and 1. p1 and p3 are ignored.
                EmptyContent.render(onItemClick, composer, 0)
                return Unit
            }
        }
    }
}
