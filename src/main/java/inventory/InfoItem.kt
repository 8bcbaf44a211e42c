package inventory

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.BodyText
import components.CaptionText

/** One figure of the details summary: its label over its value. */
@Composable
fun InfoItem(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        CaptionText(label)
        BodyText(value, bold = true)
    }
}
