package androidx.navigation.compose

import androidx.compose.runtime.DisposableEffectResult

/** The NavHost's DisposableEffect result with nothing to undo (its lifecycle owner effect's onDispose {}). */
class A_2 : DisposableEffectResult {
    override fun dispose() {}
}
