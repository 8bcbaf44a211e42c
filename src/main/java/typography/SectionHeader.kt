package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The header over a list section; callers name its text [text] or [title]. */
@Composable
fun SectionHeader(text: String? = null, modifier: Modifier = Modifier, title: String? = null) =
    BodyText(text ?: title.orEmpty(), modifier = modifier, bold = true, style = MaterialTheme.typography.titleSmall)
