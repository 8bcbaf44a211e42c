package popover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.theme.AppDimens
import com.mitenex.lightbox.ui.standard.SheetState
import com.mitenex.lightbox.ui.standard.VisibleInventory
import com.mitenex.lightbox.ui.standard.VisibleLocation
import inventory.report.Outlet
import typography.BodyText

/**
 * The lightbox's popover over a product: the outlets' inventory (VisibleInventory) or the bin locations
 * (VisibleLocation) that were tapped; nothing while the sheet is hidden. dismissOnClickOutside says whether a tap
 * outside closes it.
 */
@Composable
fun LightboxDialog(state: SheetState, onDismiss: () -> Unit, dismissOnClickOutside: Boolean) {
    val rows: List<Any> = when (state) {
        is VisibleInventory -> state.orders
        is VisibleLocation -> state.locations
        else -> return
    }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside)) {
        Surface {
            Column(
                modifier = Modifier.padding(AppDimens.contentPadding),
                verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            ) {
                rows.forEach { row ->
                    // An outlet reads as its name and stock on hand (a missing level counts as zero).
                    BodyText(text = if (row is Outlet) "${row.name}: ${(row.inventoryLevel ?: java.math.BigDecimal.ZERO).toPlainString()}" else row.toString())
                }
            }
        }
    }
}
