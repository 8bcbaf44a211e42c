package divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The thin line between two sections of a screen. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier)
