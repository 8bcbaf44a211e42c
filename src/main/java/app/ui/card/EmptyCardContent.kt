/*
 * Draws nothing; its only action is calling N() when changed has bit 16 set and bit 1 clear and
 * x() then returns true.
 */
package app.ui.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*

object EmptyCardContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.x()) {
                composerImpl.N()
            }
        }
    }
}
