package com.garbenia.scanner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.Destinations
import com.garbenia.scanner.features.login.data.local.LoginLocalError

// The recompose blocks of the main screen's restart scopes: each runs its composable again with the arguments it
// was called with and the changed flags it got (forced to recompose).

class MainScreenRecompose(
    private val isBusy: Boolean,
    private val onSyncRetryRequested: Function0<Unit>,
    private val onSyncFailedPromptDismissed: Function0<Unit>,
    private val loginState: LoginLocalError,
    private val isReady: Boolean,
    private val destinations: Destinations,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        MainScreenHost.MainScreen(
            isBusy, onSyncRetryRequested, onSyncFailedPromptDismissed, loginState, isReady, destinations,
            composer, changed or 1,
        )
    }
}

@Suppress("UNUSED_PARAMETER")
class NavHostRecompose(
    private val changed: Int,
    kind: Int,
    private val navController: v1.I_2,
    private val modifier: Modifier,
    private val isReady: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        MainScreenHost.MainNavHost(navController, isReady, modifier, composer, changed or 1)
    }
}
