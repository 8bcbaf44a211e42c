package com.garbenia.scanner.features.count.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** The list's spacer item ([ListSpacerItem]) as the compiled-shape lambda object CountUiComposables wraps. */
object ListSpacerItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        scope.ListSpacerItem()
    }
}
