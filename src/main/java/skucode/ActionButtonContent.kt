/*
 * Lays out a row with the label's title as text in the given color, followed by a fixed action
 * icon. It runs as a function of row scope, composer and change flags.
 */
package skucode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.Q1_2
import androidx.compose.material3.l0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.N
import androidx.compose.runtime.g
import androidx.compose.runtime.x
import androidx.compose.ui.o_2
import app.ui.components.OptionItem
import com.garbenia.scanner.R

class ActionButtonContent(
    private val label: OptionItem?,
    private val color: Long
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        var flags = changed
        // When the bits in 6 are clear, 4 or 2 is added depending on g(scope), so changed 0
        // becomes 4 or 2.
        if ((flags and 6) == 0) {
            flags = flags or if ((composer as Composer).g(scope)) 4 else 2
        }
        // Only flags whose 0x13 bits equal 18 reach x(); for example, flags 2 masks to 2 and
        // always draws.
        if ((flags and 0x13) == 18 && (composer as Composer).x()) {
            (composer as Composer).N()
        } else {
            // A null label or a null title shows an empty string.
            val text = label?.title.orEmpty()
            val base = o_2.a
            Q1_2.b(
                text, scope.a(o0_2.c(base, 1.0f), 1.8f), color, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 131064
            )
            // The icon passes null where the text passed its string, and 0.2f to scope.a against
            // the text's 1.8f.
            l0_2.a(
                androidx.datastore.preferences.a_2.B(R.drawable.ic_sku_action, 6, composer),
                null,
                scope.a(o0_2.c(base, 1.0f), 0.2f),
                0L,
                composer,
                48,
                8
            )
        }
    }
}
