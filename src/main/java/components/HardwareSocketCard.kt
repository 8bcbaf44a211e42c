package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import app.ui.theme.currentExtendedColors
import com.garbenia.scanner.R
import typography.BodyText
import typography.SubtitleText

/** The account menu's card for the Socket scanners: a title, a line of text and a pointer; tapping it calls [onClick]. */
@Composable
fun HardwareSocketCard(onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(AppDimens.cardPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppDimens.contentPadding),
        ) {
            SubtitleText(text = stringResource(R.string.hardware_socket_title))
            BodyText(text = stringResource(R.string.hardware_socket_message))
        }
        Icon(painter = painterResource(R.drawable.ic_pointer), contentDescription = null, tint = currentExtendedColors().iconTint)
    }
}
