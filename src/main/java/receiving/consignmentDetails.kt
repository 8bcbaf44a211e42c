/*
 * Draws the four detail lines of a consignment: supplier, outlet, created and due. Each line is a
 * label beside its value, and the lines are stacked in a column that is drawn through
 * invokeComposable with the composer it is given.
 */
package receiving

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import app.ui.text.BodyText
import app.ui.text.labelText
import app.ui.theme.AppDimens
import com.garbenia.scanner.R

/** A consignment's details under its header: supplier, outlet, created and due dates ("-" when missing). */
@Suppress("UNUSED_PARAMETER")
fun consignmentDetails(
    modifier: Modifier?, supplier: String?, outlet: String?, createdAt: String?, dueAt: String?,
    composer: Composer?, changed: Int,
) = invokeComposable(composer) {
    // A null modifier falls back to the bare Modifier, so callers may pass null. The rows are
    // spaced by AppDimens.extraSmall.
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(AppDimens.extraSmall)) {
        // The order of the pairs fixes the display order. The labels come from string resources
        // and a colon is added after each one.
        for ((label, value) in listOf(
            stringResource(R.string.receiving_details_supplier) to supplier,
            stringResource(R.string.receiving_details_outlet) to outlet,
            stringResource(R.string.receiving_details_created) to createdAt,
            stringResource(R.string.receiving_details_due) to dueAt,
        )) {
            Row(horizontalArrangement = Arrangement.spacedBy(AppDimens.small)) {
                labelText("$label:")
                // Null and empty values both show "-". For example, supplier = null and dueAt = ""
                // each render as "-", while any non-empty text is shown unchanged.
                BodyText(value?.takeIf { it.isNotEmpty() } ?: "-")
            }
        }
    }
}
