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

    /**
     * createCompositionCoroutineScope(context, composer): the scope rememberCoroutineScope keeps, made (not remembered;
     * the compiled caller remembers it in an x_2) on the composer's apply context with a child job of its own.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun g(context: CoroutineContext, composer: Composer?): CoroutineScope {
        val applyContext = composer!!.applyCoroutineContext
        return CoroutineScope(applyContext + kotlinx.coroutines.Job(applyContext[kotlinx.coroutines.Job]) + context)
    }
}
