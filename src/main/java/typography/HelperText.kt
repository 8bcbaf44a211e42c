package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The small hint under a form field (an error when in the error colour). */
@Composable
fun HelperText(text: String, color: Color = Color.Unspecified, modifier: Modifier = Modifier) =
    BodyText(text, color = color, modifier = modifier, style = MaterialTheme.typography.labelSmall)
