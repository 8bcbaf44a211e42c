/*
 * Draws a navigation item's icon in a tint chosen by comparing the item's index with the selected
 * index. It runs as a function of box scope, composer and change flags. The icon, the item's
 * title, an 18f modifier and the tint all go to l0_2.a.
 */
package navigation

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.A_2
import androidx.compose.material3.l0_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.o_2

class NavBadgeContent(
    private val item: BottomNavigationItem,
    private val index: Int,
    private val selectedIndex: Int
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Only flags whose 0x11 bits equal 16 reach the x() check; for example, changed 16 gives
        // 16 and may skip, while changed 17 gives 17 and always draws.
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            (composer as Composer).N()
        } else {
            val icon = item.icon
            val composerImpl = composer as Composer
            val tint: Long
            // The selected item and the others take different colors from the scheme
            if (index == selectedIndex) {
                composerImpl.T(-879644427)
                tint = (composerImpl.k(A_2.a) as y_2).a
            } else {
                composerImpl.T(-879643174)
                tint = (composerImpl.k(A_2.a) as y_2).o
            }
            // Runs after either branch, so each T call above is matched by one p(false).
            composerImpl.p(false)
            val modifier: Modifier = o0_2.m(o_2.a, 18f)
            l0_2.a(icon, item.title, modifier, tint, composer, 384, 0)
        }
    }
}
