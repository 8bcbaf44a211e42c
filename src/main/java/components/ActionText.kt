package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** A tappable word in a bar (such as "Actions"): bold label text in the given colour. */
@Composable
fun ActionText(text: String, color: Color, modifier: Modifier = Modifier) =
    Text(text, modifier, color = color, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Bold)
