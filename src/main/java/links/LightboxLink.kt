/*
 * Draws a full-width tappable row with its label and a trailing arrow, and picks the label for a
 * lightbox tab. lightboxString checks only for ItemsSoldTab, so any other TabType, such as
 * InventoryTab.INVENTORY, gets the inventory link text.
 */
package links

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import inventory.report.ItemsSoldTab
import inventory.report.TabType
import typography.BodyText

/** A tappable row that opens one of the lightbox's tabs. */
@Composable
fun LightboxLink(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded margin also takes taps.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(AppDimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text all the width the icon leaves, which keeps the arrow at the
        // row's end.
        BodyText(text = text, modifier = Modifier.weight(1f))
        // No content description, because the text beside it already names the link.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
}

/** The link text of a lightbox tab: items sold, or else inventory. */
@Composable
fun lightboxString(tab: TabType): String =
    stringResource(if (tab is ItemsSoldTab) R.string.lightbox_link_items_sold else R.string.lightbox_link_inventory)
