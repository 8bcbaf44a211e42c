package com.garbenia.scanner

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.garbenia.scanner.features.login.data.local.LoginLocalError
import kotlin.coroutines.Continuation

// The main screen's effects in compiled shape: each is the suspend block (scope, continuation) of a LaunchedEffect,
// running the redirect or prompt function of the same purpose.

/** Sends an unknown local login error to reauthentication (MainScreenLoginRedirect). */
@Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
class `MainScreenKt$MainScreen$1$1`(
    private val loginState: LoginLocalError,
    private val navController: NavHostController,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend (Any?) -> Unit = { MainScreenLoginRedirect(loginState, navController) }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}

/** Sends a user without the scanner entitlement to the entitlement screen (MainScreenEntitlementRedirect). */
@Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
class `MainScreenKt$MainScreen$2$1`(
    private val isReady: Boolean,
    private val navController: NavHostController,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend (Any?) -> Unit = { MainScreenEntitlementRedirect(isReady, navController) }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}

/** Shows the sync-failed prompt with its retry action while a sync failed (MainScreenSyncFailedPrompt). */
@Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
class `MainScreenKt$MainScreen$3$1`(
    private val isBusy: Boolean,
    private val promptState: SnackbarHostState,
    private val message: String,
    private val actionLabel: String,
    private val onSyncFailedPromptDismissed: Function0<Unit>,
    private val onSyncRetryRequested: Function0<Unit>,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend (Any?) -> Unit = {
        MainScreenSyncFailedPrompt(isBusy, promptState, message, actionLabel, onSyncFailedPromptDismissed, onSyncRetryRequested)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
