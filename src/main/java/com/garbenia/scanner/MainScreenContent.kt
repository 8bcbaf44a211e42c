package com.garbenia.scanner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The main screen's body (its NavHost) as the shared screen content's variant 8 calls it, composer passed by hand. */
object MainScreen {
    @JvmStatic
    fun Content(navController: v1.I_2, isReady: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
        MainScreenHost.MainNavHost(navController, isReady, modifier, composer, changed)
}
