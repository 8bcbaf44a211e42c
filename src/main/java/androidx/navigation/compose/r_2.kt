package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavBackStackEntry
import app.ui2.UiComponents
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.outlets.ui.OutletSelectScreen

/**
 * Shrunk destination content of the reauthentication graph, picked by kind: 3 is the outlet choice, finishing with
 * callback; 4 is the entitlement screen (UpgradePromptScreen), whose back closes the app through callback and whose
 * upgrade button opens the store's address in the browser.
 */
class r_2(private val callback: Function0<*>, private val kind: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        when (kind) {
            3 -> OutletSelectScreen(onFinish = { callback() })
            else -> {
                val uriHandler = LocalUriHandler.current
                UiComponents.UpgradePromptScreen(
                    onBackPressed = { callback() },
                    onUpgradePlanClicked = { store ->
                        if (!store.isNullOrEmpty()) uriHandler.openUri(BackendHost.url("https://$store.retail.vendor.example/"))
                    }
                )
            }
        }
    }

    // Not `as Function4`: Kotlin's function-type cast takes a composable lambda's arity from the first FunctionN it
    // implements (Function2) and throws.
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        app.navigation.uncheckedCast<Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>>(content)(scope, entry, composer, changed)
}
