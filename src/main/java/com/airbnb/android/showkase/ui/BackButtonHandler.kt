package com.airbnb.android.showkase.ui

import android.annotation.SuppressLint
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

/**
 * Holds the owner of the back pressed dispatcher used by [Handler].
 */
@SuppressLint("CompositionLocalNaming")
val LocalBackPressedDispatcher =
    staticCompositionLocalOf<OnBackPressedDispatcherOwner?> { error("No Activity found!") }

@Composable
fun BackButtonHandler(
    onBackPressed: () -> Unit
) {
    // Unwrap the context until the owner of the back pressed dispatcher is reached
    var context = LocalContext.current
    // Stops at the first dispatcher owner, or at the first context that is not a wrapper.
    while (context is ContextWrapper && context !is OnBackPressedDispatcherOwner) {
        context = context.baseContext
    }
    // Throws ClassCastException when the unwrapped context is not a ComponentActivity.
    val componentActivity = context as ComponentActivity
    CompositionLocalProvider(
        LocalBackPressedDispatcher provides componentActivity
    ) {
        Handler(
            true,
            onBackPressed
        )
    }
}

@Composable
fun Handler(
    enabled: Boolean = true,
    onBackPressed: () -> Unit
) {
    // With a null owner this returns early and registers no callback.
    val backDispatcher = (LocalBackPressedDispatcher.current ?: return).onBackPressedDispatcher

    // Remember in Composition a back callback that calls the up-to-date `onBackPressed`
    val backCallback = remember {
        // One callback instance survives recomposition; the effects below push new enabled and
        // lambda values into it.
        d_2(enabled).also { it.onBackPressed = onBackPressed }
    }

    // If `backDispatcher` changes, dispose and reset the effect
    DisposableEffect(backDispatcher) {
        // Add callback to the backDispatcher
        backDispatcher.addCallback(backCallback)

        // When the effect leaves the Composition, remove the callback
        onDispose {
            // Removing on dispose stops a stale callback from catching back presses after the
            // dispatcher changes.
            backCallback.remove()
        }
    }
    // Update the callback to hold the latest `enabled` value
    LaunchedEffect(enabled) {
        backCallback.isEnabled = enabled
    }
    // Update the callback to hold the latest `onBackPressed` lambda
    LaunchedEffect(onBackPressed) {
        backCallback.onBackPressed = onBackPressed
    }
}
