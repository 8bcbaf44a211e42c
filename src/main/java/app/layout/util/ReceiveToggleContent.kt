/*
 * Supplies, as the invoke of a two-argument function object, a Boolean checked value and a
 * remembered (Boolean) -> Unit handler for one LocalCountLineItem, and passes both with o0_2.c to
 * w.a. contentType decides only how checked is derived and the trailing argument given to
 * BooleanToggleAction. Both branches share the same bit test, caching and call.
 */
package app.layout.util

import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.w
import androidx.compose.runtime.Composer
import com.garbenia.scanner.core.shared.util.toPlainAmount
import com.garbenia.scanner.features.products.ui.BooleanToggleAction
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import androidx.compose.runtime.*

class ReceiveToggleContent(
    val state: LocalCountLineItem,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
    val contentType: Int
) : (Any?, Any?) -> Any? {
    // obj must be a Composer and i a Number, or the casts throw ClassCastException; the result is
    // always Unit.
    override fun invoke(obj: Any?, i: Any?): Any? {
        // Type 0 compares received against expected; any other type compares packed against expected.
        when (contentType) {
            0 -> {
                val composer = obj as Composer
                val intValue = (i as Number).toInt()
                // x() is consulted only when the low two bits of i equal 2, e.g. i = 6; i = 0, 1
                // or 3 always builds the content.
                if ((intValue and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val fillModifier = o0_2.c
                    val checked = state.totalReceived == state.expectedCount
                    val composer2 = composer as Composer
                    composer2.T(-1633490746)
                    val primaryChanged = composer2.g(onPrimaryAction)
                    val invalid = primaryChanged or composer2.g(onSecondaryAction)
                    var remembered = composer2.H()
                    // A new BooleanToggleAction is made when g() reports either callback changed
                    // or H() returns j.a; otherwise the value from H() is cast and reused.
                    if (invalid || remembered === androidx.compose.runtime.j.a) {
                        remembered = BooleanToggleAction(onPrimaryAction, onSecondaryAction, 1)
                        composer2.e0(remembered)
                    }
                    val onCheckedChange = remembered as (Boolean) -> Unit
                    composer2.p(false)
                    w.a(checked, onCheckedChange, fillModifier, false, null, null, composer2, 384, 56)
                }
            }
            else -> {
                val composer22 = obj as Composer
                val intValue2 = (i as Number).toInt()
                if ((intValue2 and 3) == 2 && (composer22 as Composer).x()) {
                    (composer22 as Composer).N()
                } else {
                    val fillModifier = o0_2.c
                    // Unlike type 0, which compares the raw fields, both sides pass through
                    // toPlainAmount first, so checked follows whether its results are equal.
                    val isChecked = toPlainAmount(state.totalPacked) == toPlainAmount(state.expectedCount)
                    val composer2 = composer22 as Composer
                    composer2.T(-1633490746)
                    val primaryChanged = composer2.g(onPrimaryAction)
                    val invalid = primaryChanged or composer2.g(onSecondaryAction)
                    var remembered = composer2.H()
                    if (invalid || remembered === androidx.compose.runtime.j.a) {
                        remembered = BooleanToggleAction(onPrimaryAction, onSecondaryAction, 2)
                        composer2.e0(remembered)
                    }
                    val onCheckedChange = remembered as (Boolean) -> Unit
                    composer2.p(false)
                    w.a(isChecked, onCheckedChange, fillModifier, false, null, null, composer2, 384, 56)
                }
            }
        }
        return Unit
    }
}
