@file:JvmName("MessageViewCompiled")

package io.ktor.util.pipeline

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.compose.invokeComposable

/**
 * h_2.b, the full-screen message view, as compiled-shape Kotlin code calls it: with the composer and
 * changed flags after the message's arguments (Java callers reach the composable itself).
 */
fun h_2.Companion.b(
    title: String, subtitle: String, painter: Painter, buttonLabel: String?, onClick: Function0<*>?,
    composer: Composer?, changed: Int,
) = invokeComposable(composer) { h_2.b(title, subtitle, painter, buttonLabel, onClick?.let { { it() } }) }
