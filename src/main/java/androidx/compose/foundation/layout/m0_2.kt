package androidx.compose.foundation.layout

/** RowScope.weight(modifier, weight), as compiled-shape code calls it on a row's scope. */
fun RowScope.a(modifier: androidx.compose.ui.Modifier, weight: Float): androidx.compose.ui.Modifier =
    with(this) { modifier.weight(weight) }

/** BoxScope.align(modifier, alignment), as compiled-shape code calls it on a box's scope. */
fun BoxScope.a(modifier: androidx.compose.ui.Modifier, alignment: androidx.compose.ui.Alignment): androidx.compose.ui.Modifier =
    with(this) { modifier.align(alignment) }
