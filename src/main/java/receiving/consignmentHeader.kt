/*
 * Lays out the header for a receiving screen. A top row holds the title and, when present, a
 * status caption; optional subtitle and reference lines follow in a column spaced by
 * AppDimens.extraSmall.
 */
package receiving

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.ui.text.BodyText
import app.ui.text.CaptionText
import app.ui.text.TitleText
import app.ui.theme.AppDimens

/** The header of a consignment or transfer being received: name and status, then subtitle and reference. */
@Suppress("UNUSED_PARAMETER")
fun consignmentHeader(
    modifier: Modifier?, name: String, subtitle: String?, reference: String?, status: String?,
    composer: Composer?, changed: Int,
) = invokeComposable(composer) {
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(AppDimens.extraSmall)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(AppDimens.small)) {
            // weight(1f, fill = false) lets a long name shrink to leave room for the status
            // caption, without stretching a short name across the row.
            TitleText(name, Modifier.weight(1f, fill = false))
            if (!status.isNullOrEmpty()) CaptionText(status)
        }
        // Null and empty strings both skip the element entirely, so a missing status, subtitle or
        // reference adds neither text nor a gap.
        if (!subtitle.isNullOrEmpty()) BodyText(subtitle)
        if (!reference.isNullOrEmpty()) CaptionText(reference)
    }
}
