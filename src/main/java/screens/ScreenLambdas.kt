package screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.Destinations
import com.garbenia.scanner.MainScreenHost
import v1.I_2

/**
 * The main scaffold's content (kind 8): the NavHost inside the scaffold's padding; the selling screens join the
 * graph when the destinations have selling enabled.
 */
class ScreenLambdas(
    private val kind: Int,
    private val navController: I_2,
    private val destinations: Destinations,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MainScreenHost.MainNavHost(navController, destinations.hasSellingEnabled, Modifier.padding(padding), composer, 0)
        }
        return Unit
    }
}
