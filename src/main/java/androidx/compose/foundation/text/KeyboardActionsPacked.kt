@file:JvmName("KeyboardActionsPacked")

package androidx.compose.foundation.text

/**
 * KeyboardActions as compiled code builds it through its defaults constructor: KeyboardActions(onDone, onGo, onNext,
 * defaults); a set defaults bit (0 onDone, 1 onGo, 2 onNext) leaves that action out, and the other actions keep their
 * defaults.
 */
@Suppress("UNCHECKED_CAST")
fun KeyboardActions(onDone: Function1<*, *>?, onGo: Function1<*, *>?, onNext: Function1<*, *>?, defaults: Int): KeyboardActions =
    KeyboardActions(
        onDone = (onDone as (KeyboardActionScope.() -> Unit)?)?.takeIf { defaults and 1 == 0 },
        onGo = (onGo as (KeyboardActionScope.() -> Unit)?)?.takeIf { defaults and 2 == 0 },
        onNext = (onNext as (KeyboardActionScope.() -> Unit)?)?.takeIf { defaults and 4 == 0 },
    )
