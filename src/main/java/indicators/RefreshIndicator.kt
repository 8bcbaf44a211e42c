package indicators

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The thin full-width bar a list row shows while its list refreshes. */
@Composable
fun RefreshIndicator() {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
}
