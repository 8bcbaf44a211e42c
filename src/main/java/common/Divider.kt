package common

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A horizontal rule between sections. */
@Composable
fun Divider(modifier: Modifier = Modifier) = HorizontalDivider(modifier)
