package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens
import com.garbenia.scanner.core.shared.util.formatDate
import countmodel.ConsignmentSummary

/** One count in the count list: its name, its status and its due date (or when it was created); tapping it runs [onClick]. */
@Composable
fun ConsignmentItemContent(modifier: Modifier?, item: ConsignmentSummary, onClick: () -> Unit) {
    Column((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(vertical = AppDimens.spacingSmall)) {
        Text(item.name, style = MaterialTheme.typography.titleMedium)
        Text(item.status.name, style = MaterialTheme.typography.bodySmall)
        Text(item.dueAt?.formatDate() ?: item.created_at, style = MaterialTheme.typography.bodySmall)
    }
}
