package util

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** A full-width rule between list rows. */
@Composable
fun Separator() = HorizontalDivider()
