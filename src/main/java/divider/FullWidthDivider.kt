package divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ListDivider

/** The full-width divider as Kotlin callers name it. */
@Composable
fun FullWidthDivider(modifier: Modifier = Modifier) = ListDivider(modifier)
