package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/** Body text whose annotations (such as verbatim reading for screen readers) are kept. */
@Composable
fun AnnotatedBodyText(text: AnnotatedString, modifier: Modifier = Modifier) =
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodyMedium)
