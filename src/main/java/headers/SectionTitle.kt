package headers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The section title under the name the catalog screens import (typography.SectionTitle). */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) = typography.SectionTitle(text, modifier = modifier)
