@file:JvmName("TopBarCompiled")

package app.sku.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The screens' top bar (ComposeScreensKt.TopBar) as compiled-shape Kotlin callers call it by its top-level name. */
@Suppress("UNCHECKED_CAST")
fun TopBar(
    title: String?,
    subtitle: String?,
    onBack: Function0<*>?,
    flag: Boolean,
    actions: Function3<*, *, *, *>?,
    navigationIcon: Function0<*>?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) = ComposeScreensKt.TopBar(
    title, subtitle, onBack as Function0<Unit>?, flag, actions, navigationIcon as Function0<Unit>?, composer, changed, defaults,
)

/** [titledSection] as compiled-shape Kotlin callers call it by its top-level name (SkuFieldsKt.titledSection). */
fun titledSection(title: String, actions: Any?, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
    SkuFieldsKt.titledSection(title, actions, modifier, composer, changed, defaults)
