package header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens

/** The empty band at the top of a full-screen view (the camera and its permission prompt), in the surface colour. */
@Composable
fun ScreenHeader(modifier: Modifier = Modifier) =
    Spacer(modifier.fillMaxWidth().height(AppDimens.large).background(MaterialTheme.colorScheme.surface))
