package summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens
import typography.BodyText

/** A customer in a list: the name with the customer group beside it (when there is one), the contact details below. */
@Composable
fun CustomerSummary(name: String, customerGroup: String?, details: String) {
    Column(verticalArrangement = Arrangement.spacedBy(AppDimens.paddingSmall)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            BodyText(text = name, bold = true)
            if (!customerGroup.isNullOrEmpty()) {
                BodyText(text = customerGroup, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        if (details.isNotEmpty()) {
            BodyText(text = details, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
