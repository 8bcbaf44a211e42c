package com.garbenia.scanner.features.products.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** The navigation's content while no item's screen is shown, as the compiled-shape callers reach it: an empty area. */
object EmptyContent {
    @JvmStatic
    fun render(onItemClick: (Any?) -> Unit, composer: Composer?, changed: Int) = invokeComposable(composer) {
        Box(Modifier.fillMaxSize())
    }
}
