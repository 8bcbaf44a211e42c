package app.sku.ui

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** The screens' top bar as the compiled-shape screens call it (defaults mask as the compiler passes it). */
object ComposeScreensKt {
    /** A top bar with [title], a back arrow running [onBack] and the optional [actions] (a RowScope content). */
    @JvmStatic
    fun TopBar(
        title: String?,
        subtitle: String?,
        onBack: Function0<Unit>?,
        flag: Boolean,
        actions: Function3<*, *, *, *>?,
        navigationIcon: Function0<Unit>?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        components.TopBar(title = title, onBack = onBack, content = actions, navigationIcon = navigationIcon)
    }

    /** The plain top bar (modifier, [title], a back arrow running [onBack]) as the compiled-shape screens call it. */
    @JvmStatic
    fun TopBar(modifier: androidx.compose.ui.Modifier?, title: String?, onBack: Function0<Unit>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) { components.TopBar(title = title, onBack = onBack) }
}
