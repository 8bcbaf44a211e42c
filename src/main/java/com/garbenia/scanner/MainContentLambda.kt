/*
 * Main-screen content for MainActivity: it reads the busy, login-session, readiness and
 * destination states and builds two callbacks remembered against the activity. It passes all of
 * them to MainScreenHost.MainScreen, where the kind 0 callback becomes the sync retry and the kind
 * 1 callback the prompt dismissal.
 */
package com.garbenia.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import com.garbenia.scanner.features.login.data.local.LoginLocalError
import app.navigation.Destinations

class MainContentLambda(
    val activity: MainActivity,
    val isReady: androidx.compose.runtime.State<*>,
    val destinationsState: androidx.compose.runtime.State<*>
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.x()) {
                composerImpl.N()
                return Unit
            }
        }
        val activity = activity
        val isBusy = androidx.lifecycle.compose.a_2.c(activity.mainViewModel.isBusy, composer)
        val sessionFlow = activity.loginSessionManager.sessionState
        val loginState = androidx.lifecycle.compose.a_2.c(sessionFlow, composer)
        // These casts throw if a state holds null or a value of another type.
        val isBusyValue = isBusy.value as Boolean
        val isReadyValue = isReady.value as Boolean
        val loginStateValue = loginState.value as LoginLocalError
        val destinationsValue = destinationsState.value as Destinations
        val composerImpl = composer as Composer
        composerImpl.T(5004770)
        val keyChanged = composerImpl.i(activity)
        val rememberedObject = composerImpl.H()
        val empty = androidx.compose.runtime.j.a
        // A new MainActionLambda is made and passed to e0 only when i(activity) is true or H()
        // returned the empty value; otherwise the instance that H() returned is reused.
        val lambdaInstance =
            if (keyChanged || rememberedObject === empty) {
                val newInstance = MainActionLambda(
                    activity = activity,
                    kind = 0
                )
                composerImpl.e0(newInstance)
                newInstance
            } else {
                rememberedObject
            }
        val onRetry = lambdaInstance as Function0<Unit>
        composerImpl.p(false)
        // The same pattern builds the kind 1 callback, which sets isBusy to false when the
        // sync-failed prompt is dismissed.
        composerImpl.T(5004770)
        val backChanged = composerImpl.i(activity)
        val rememberedBack = composerImpl.H()
        val backLambda =
            if (backChanged || rememberedBack === empty) {
                val newInstance = MainActionLambda(
                    activity = activity,
                    kind = 1
                )
                composerImpl.e0(newInstance)
                newInstance
            } else {
                rememberedBack
            }
        val onDismiss = backLambda as Function0<Unit>
        composerImpl.p(false)
        // Because changed is 0, MainScreen's change bits come only from its own per-parameter
        // checks.
        MainScreenHost.MainScreen(
            isBusy = isBusyValue,
            onSyncRetryRequested = onRetry,
            onSyncFailedPromptDismissed = onDismiss,
            loginState = loginStateValue,
            isReady = isReadyValue,
            destinations = destinationsValue,
            composer = composerImpl,
            changed = 0
        )
        return Unit
    }
}
