/*
 * Supplies the action slots of app bars as composable row bodies, from one class whose constructor
 * index picks the body that invoke renders. The companion holds nine shared instances for indices
 * 0 to 8; index 8 falls through to the else branch, as any other index would. Indices 0, 3 and 7
 * render nothing, while the rest place one or two buttons, each with an icon or label and a click
 * callback held in the composer. Each callback is a CallbackLambda with its own number from 1 to
 * 10, so no two buttons share one.
 */
package app.sku.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.j
import app.ui3.CameraUiHelpers
import callbacks.CallbackLambda

/**
 * index is the only state and never changes, so an instance always renders the same branch;
 * noActions, noActionsSecond and noActionsThird all render the same empty body.
 */
class AppBarLambda(private val index: Int) : Function3<RowScope, Composer, Int, Unit> {
    companion object {
        val noActions = AppBarLambda(0)
        val binLocationActions = AppBarLambda(1)
        val binLocationSingleAction = AppBarLambda(2)
        val noActionsSecond = AppBarLambda(3)
        val finishAction = AppBarLambda(4)
        val barcodeNotFoundActions = AppBarLambda(5)
        val appBarIconActions = AppBarLambda(6)
        val noActionsThird = AppBarLambda(7)
        val appBarIconMoreActions = AppBarLambda(8)
    }

    /**
     * Suppresses the warnings from casting the values read back through H to () -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // A new action set needs its own index branch above else, because else already serves
        // index 8.
        when (index) {
            0 -> {
                // Bit test on changed: masking with 0x11 keeps two bits, and only a value with the
                // 0x10 bit set and the 0x01 bit clear gives 16. For changed = 0x10 the test holds;
                // for 0x11 (17) or 0x00 it fails, and in this empty branch nothing at all happens.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.x()) {
                        composerImpl.N()
                    }
                }
            }

            1 -> {
                // Unlike the empty branches, the content is built whenever the bit test fails or
                // x() returns false; N() is called only when both pass.
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val composerImpl = composer as Composer
                    // Remembered click callbacks, created once per composition
                    composerImpl.T(1849434622)
                    var firstClick = composerImpl.H()
                    // Identity comparison with j.a decides creation: only then is a new
                    // CallbackLambda built and handed to e0, otherwise the object returned by H is
                    // used as it is.
                    if (firstClick === j.a) {
                        firstClick = CallbackLambda(1)
                        composerImpl.e0(firstClick)
                    }
                    composerImpl.p(false)
                    // The icon is BinLocationValue.firstIcon; the remaining arguments are the same
                    // in every e_2.h call in this class, so only the callback and icon vary.
                    androidx.compose.material3.e_2.h(
                        firstClick as () -> Unit, null, false, null, null,
                        BinLocationValue.firstIcon, composerImpl, 196614, 30
                    )
                    // The second button repeats the T, H, e0, p(false) sequence with the same key
                    // and gets its own callback, CallbackLambda(2); the sequence completes before
                    // the button call that uses the value.
                    composerImpl.T(1849434622)
                    var secondClick = composerImpl.H()
                    if (secondClick === j.a) {
                        secondClick = CallbackLambda(2)
                        composerImpl.e0(secondClick)
                    }
                    composerImpl.p(false)
                    androidx.compose.material3.e_2.h(
                        secondClick as () -> Unit, null, false, null, null,
                        BinLocationValue.secondIcon, composerImpl, 196614, 30
                    )
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.T(1849434622)
                    var onClick = composerImpl.H()
                    if (onClick === j.a) {
                        // Index 2 shows a single button, with callback number 3.
                        onClick = CallbackLambda(3)
                        composerImpl.e0(onClick)
                    }
                    composerImpl.p(false)
                    androidx.compose.material3.e_2.h(
                        onClick as () -> Unit, null, false, null, null,
                        BinLocationValue.singleIcon, composerImpl, 196614, 30
                    )
                }
            }

            3 -> {
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.x()) {
                        composerImpl.N()
                    }
                }
            }

            4 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.T(1849434622)
                    var onClick = composerImpl.H()
                    if (onClick === j.a) {
                        onClick = CallbackLambda(4)
                        composerImpl.e0(onClick)
                    }
                    composerImpl.p(false)
                    // Index 4 renders a button labelled Finish through
                    // CameraUiHelpers.ActionButton rather than an icon button.
                    CameraUiHelpers.ActionButton(onClick as () -> Unit, "Finish", null, false, false, composerImpl, 54, 60)
                }
            }

            5 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.T(1849434622)
                    var firstClick = composerImpl.H()
                    if (firstClick === j.a) {
                        // The barcode-not-found actions use callbacks 5 and 6 with
                        // BarcodeNotFound.firstIcon and secondIcon.
                        firstClick = CallbackLambda(5)
                        composerImpl.e0(firstClick)
                    }
                    composerImpl.p(false)
                    androidx.compose.material3.e_2.h(
                        firstClick as () -> Unit, null, false, null, null,
                        BarcodeNotFound.firstIcon, composerImpl, 196614, 30
                    )
                    composerImpl.T(1849434622)
                    var secondClick = composerImpl.H()
                    if (secondClick === j.a) {
                        secondClick = CallbackLambda(6)
                        composerImpl.e0(secondClick)
                    }
                    composerImpl.p(false)
                    androidx.compose.material3.e_2.h(
                        secondClick as () -> Unit, null, false, null, null,
                        BarcodeNotFound.secondIcon, composerImpl, 196614, 30
                    )
                }
            }

            6 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.T(1849434622)
                    var firstClick = composerImpl.H()
                    if (firstClick === j.a) {
                        // Callbacks 7 and 8 go with AppBarIcons.firstIcon and secondIcon.
                        firstClick = CallbackLambda(7)
                        composerImpl.e0(firstClick)
                    }
                    composerImpl.p(false)
                    androidx.compose.material3.e_2.h(
                        firstClick as () -> Unit, null, false, null, null,
                        AppBarIcons.firstIcon, composerImpl, 196614, 30
                    )
                    composerImpl.T(1849434622)
                    var secondClick = composerImpl.H()
                    if (secondClick === j.a) {
                        secondClick = CallbackLambda(8)
                        composerImpl.e0(secondClick)
                    }
                    composerImpl.p(false)
                    androidx.compose.material3.e_2.h(
                        secondClick as () -> Unit, null, false, null, null,
                        AppBarIcons.secondIcon, composerImpl, 196614, 30
                    )
                }
            }

            7 -> {
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.x()) {
                        composerImpl.N()
                    }
                }
            }

            else -> {
                // Reached for appBarIconMoreActions (index 8) and for any other index; it pairs
                // callbacks 9 and 10 with AppBarIcons.thirdIcon and fourthIcon.
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.T(1849434622)
                    var firstClick = composerImpl.H()
                    if (firstClick === j.a) {
                        firstClick = CallbackLambda(9)
                        composerImpl.e0(firstClick)
                    }
                    composerImpl.p(false)
                    androidx.compose.material3.e_2.h(
                        firstClick as () -> Unit, null, false, null, null,
                        AppBarIcons.thirdIcon, composerImpl, 196614, 30
                    )
                    composerImpl.T(1849434622)
                    var secondClick = composerImpl.H()
                    if (secondClick === j.a) {
                        secondClick = CallbackLambda(10)
                        composerImpl.e0(secondClick)
                    }
                    composerImpl.p(false)
                    androidx.compose.material3.e_2.h(
                        secondClick as () -> Unit, null, false, null, null,
                        AppBarIcons.fourthIcon, composerImpl, 196614, 30
                    )
                }
            }
        }
    }
}
