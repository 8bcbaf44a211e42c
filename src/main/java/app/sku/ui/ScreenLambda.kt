/*
 * Supplies small composable slot bodies, mostly icons, for screens, from one class whose
 * constructor index selects the body that invoke emits. Twelve shared companion instances cover
 * indices 0 to 11, and index 11 or any other value reaches the else branch. Index 0 lays out a
 * profile icon and the Account text in one node, index 4 draws a back-arrow drawable, and index 1
 * emits nothing. The other indices emit Outlet or DefaultIcon icons through AppHelpers.IconText.
 */
package app.sku.ui

import androidx.compose.foundation.layout.k0_2
import androidx.compose.material3.A_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.o_2
import app.helpers.ValueHelpers
import app.ui.common.ViewDragCallback
import app.ui3.AppHelpers
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import icons.DefaultIcon
import icons.Outlet
import icons.ProfileIcon

/**
 * Several names map to identical bodies: outletIcon and outletIconSecond through outletIconFifth
 * all emit the same Outlet icon, and the defaultIcon variants all emit the same DefaultIcon, so
 * these instances differ only in identity.
 */
class ScreenLambda(private val index: Int) : Function2<Composer, Int, Unit> {
    companion object {
        val accountTitle = ScreenLambda(0)
        val emptyContent = ScreenLambda(1)
        val outletIcon = ScreenLambda(2)
        val defaultIcon = ScreenLambda(3)
        val backIcon = ScreenLambda(4)
        val outletIconSecond = ScreenLambda(5)
        val defaultIconSecond = ScreenLambda(6)
        val outletIconThird = ScreenLambda(7)
        val outletIconFourth = ScreenLambda(8)
        val outletIconFifth = ScreenLambda(9)
        val defaultIconThird = ScreenLambda(10)
        val defaultIconFourth = ScreenLambda(11)
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Bit test on changed: only values whose low two bits are exactly 10 in binary
                // pass, so changed = 2 or 6 passes while 3 or 0 fails. The content is built unless
                // the test passes and x() is also true.
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val alignment = androidx.compose.ui.d_2.k
                    val arrangement = androidx.compose.foundation.layout.h_2.g(AppDimens.spacing)
                    val modifierCompanion = o_2.a
                    val measurePolicy = k0_2.a(arrangement, alignment, composer, 54)
                    val composerImpl = composer as Composer
                    // The hash is read from P before X() runs and compared with H() once the node
                    // is set up; the update step runs only when O is set or the two values differ.
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val modifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                    val constructor = androidx.compose.ui.node.g_2.b
                    // Emits the column node and applies its measure policy, locals and modifier
                    composerImpl.X()
                    // Exactly one of l(constructor) or h0() runs, chosen by O, and it sits after
                    // X() and before the b_2.t calls that follow.
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                        ValueHelpers.applyCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, modifier, androidx.compose.ui.node.g_2.d)
                    // Children are emitted after all node setup and before p(true). The icon
                    // receives the q field of the y_2 value read through k(A_2.a), whereas the
                    // plain icon branches pass 0L in that slot.
                    AppHelpers.IconText(
                        ProfileIcon.icon,
                        null,
                        null,
                        ((composer as Composer).k(A_2.a) as y_2).q,
                        composer,
                        6,
                        6
                    )
                    ViewDragCallback.BodyText("Account", 0, null, 0L, false, null, composer, 6, 62)
                    composerImpl.p(true)
                }
            }

            1 -> {
                // Index 1 has no content: a passing bit test may call N(), and a failing one does
                // nothing.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.x()) {
                        composerImpl.N()
                    }
                }
            }

            2 -> {
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // The Outlet branches (2, 5, 7, 8, 9) and the DefaultIcon branches (3, 6, 10
                    // and else) pass the same arguments apart from the icon.
                    AppHelpers.IconText(Outlet.icon, null, null, 0L, composer, 6, 14)
                }
            }

            3 -> {
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    AppHelpers.IconText(DefaultIcon.icon, null, null, 0L, composer, 6, 14)
                }
            }

            4 -> {
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // The back arrow is loaded from the ic_arrow_back drawable resource and drawn
                    // with the content description Back and the a field of the same y_2 value that
                    // index 0 reads q from.
                    val vectorPainterResource = androidx.datastore.preferences.a_2.B(R.drawable.ic_arrow_back, 0, composer)
                    androidx.compose.material3.l0_2.a(
                        vectorPainterResource,
                        "Back",
                        null,
                        ((composer as Composer).k(A_2.a) as y_2).a,
                        composer,
                        48,
                        4
                    )
                }
            }

            5 -> {
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    AppHelpers.IconText(Outlet.icon, null, null, 0L, composer, 6, 14)
                }
            }

            6 -> {
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    AppHelpers.IconText(DefaultIcon.icon, null, null, 0L, composer, 6, 14)
                }
            }

            7 -> {
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    AppHelpers.IconText(Outlet.icon, null, null, 0L, composer, 6, 14)
                }
            }

            8 -> {
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    AppHelpers.IconText(Outlet.icon, null, null, 0L, composer, 6, 14)
                }
            }

            9 -> {
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    AppHelpers.IconText(Outlet.icon, null, null, 0L, composer, 6, 14)
                }
            }

            10 -> {
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    AppHelpers.IconText(DefaultIcon.icon, null, null, 0L, composer, 6, 14)
                }
            }

            else -> {
                // Reached for defaultIconFourth (index 11) and any index outside 0 to 10, so an
                // unknown index still shows the default icon.
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    AppHelpers.IconText(DefaultIcon.icon, null, null, 0L, composer, 6, 14)
                }
            }
        }
    }
}
