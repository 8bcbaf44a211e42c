package appbar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app bar text action as a top-level compiled-shape call (see [AppBarActions]). */
fun textAction(
    onClick: () -> Unit, label: String, modifier: Modifier?, enabled: Boolean, loading: Boolean,
    composer: Composer?, changed: Int, defaults: Int,
) = AppBarActions.TextAction(onClick, label, modifier, enabled, loading, composer, changed, defaults)
