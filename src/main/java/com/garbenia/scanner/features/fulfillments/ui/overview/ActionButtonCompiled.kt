@file:JvmName("ActionButtonCompiled")

package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** [ActionButton] as compiled-shape callers call it: the composer passed by hand, a missing click doing nothing. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ActionButton(text: String, onClick: Function0<*>?, composer: Composer?, changed: Int) =
    invokeComposable(composer) { ActionButton(text, (onClick ?: {}) as () -> Unit) }
