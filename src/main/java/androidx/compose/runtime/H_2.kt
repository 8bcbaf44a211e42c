package androidx.compose.runtime

import app.compose.invokeComposable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Shrunk name of EffectsKt, called with the composer. */
object H_2 {
    /** LaunchedEffect(key, block) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(composer: Composer?, key: Any?, block: Function2<*, *, *>) =
        invokeComposable(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** DisposableEffect(key, effect) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(key: Any?, effect: Function1<*, *>, composer: Composer?) =
        invokeComposable(composer) { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }

    /** rememberCoroutineScope() with the given context */
    @JvmStatic
    fun g(context: CoroutineContext, composer: Composer?): CoroutineScope =
        invokeComposable(composer) { rememberCoroutineScope { context } }
}
