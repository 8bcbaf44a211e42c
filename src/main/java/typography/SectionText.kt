package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow

/** Styled section text on one line, cut with an ellipsis. */
@Composable
fun SectionText(input: AnnotatedString, modifier: Modifier = Modifier) =
    Text(input, modifier = modifier, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
