/*
 * Keeps a PermissionState's status current while a composable is on screen. An observer tied to
 * the composition's lifecycle re-runs checkStatus on the chosen event and stores the result in
 * mutable state, so readers of status recompose.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun observeOnResume(
    permissionState: PermissionState,
    event: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    // Re-reads the permission status whenever the lifecycle reaches the given event
    val observer = remember(permissionState) {
        // Keying remember on permissionState keeps one observer per state object across
        // recompositions, so the DisposableEffect below is not restarted on every pass.
        LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == event) {
                permissionState._status.value = permissionState.checkStatus()
            }
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // When the lifecycle or the observer changes, onDispose removes the observer from the old
    // lifecycle before it is added to the new one.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

/** observeOnResume as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it, composer in hand. */
fun observeOnResume(permissionState: PermissionState, event: Lifecycle.Event, composer: androidx.compose.runtime.Composer?, changed: Int) =
    app.compose.invokeComposable(composer) { observeOnResume(permissionState, event) }
