package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** Shrunk name of ComposableLambdaKt: `e(key, block, composer)` is rememberComposableLambda(key, true, block). */
object b_2 {
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer?): ComposableLambda =
        invokeComposable(composer) { rememberComposableLambda(key, true, block) }
}
