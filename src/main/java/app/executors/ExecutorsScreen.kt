package app.executors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ListDivider
import app.ui.theme.AppDimens
import components.TopBar
import sale.SaleChange
import typography.CaptionText
import typography.TitleText

/**
 * The shared history list (the sales history's changes route): one row per entry, newest as the list holds it; the
 * back arrow runs [navigateUp]. A sale's change shows what was done, who did it and when, and the old and new date or
 * payment where it changed them.
 */
@Composable
fun ExecutorsScreen(navigateUp: () -> Unit, history: List<*>) {
    Scaffold(topBar = { TopBar(onBack = navigateUp) }) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(horizontal = AppDimens.paddingHorizontal, vertical = AppDimens.paddingVertical),
        ) {
            items(history) { entry ->
                val change = entry as? SaleChange
                Column(modifier = Modifier.padding(vertical = AppDimens.spacingSmall)) {
                    if (change == null) Text(entry.toString()) else SaleChangeRow(change)
                }
                ListDivider()
            }
        }
    }
}

@Composable
private fun SaleChangeRow(change: SaleChange) {
    TitleText(change.action.toString())
    CaptionText("${change.user.displayName} · ${change.date}")
    with(change.saleEntity) {
        if (oldDate != newDate) CaptionText("$oldDate → $newDate")
        if (oldPayment != null || newPayment != null) CaptionText("${oldPayment ?: "-"} → ${newPayment ?: "-"}")
    }
}
