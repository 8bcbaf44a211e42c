/*
 * Renders one row of a lazy list for the variant at a given index, with its selection kept in a
 * shared map keyed by variantId. Tapping the row or its checkbox writes the same map entry, so
 * both show the same state. A variant with a non-null xSeriesId is drawn at half opacity and
 * cannot be toggled, and it shows a text label in place of the checkbox.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import app.ui.components.ListDivider as FullWidthDivider
import labels.LabelText
import app.ui.theme.AppDimens
import app.layout.util.ScannerUiUtils

/**
 * The caller owns checkedStates, so every row built from the same map reads and writes one shared
 * selection.
 */
class VariantItemContent(
    private val items: List<B2bVariant>,
    private val checkedStates: SnapshotStateMap<String, Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Indexing throws if index is not below items.size, so the list must render exactly
        // items.size rows.
        val item = items[index]
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // A non-null xSeriesId marks the variant as already added, which dims the row here and
            // disables toggling below.
            val alphaModifier = if (item.xSeriesId != null) {
                Modifier.alpha(0.5f) // visually indicate it's disabled
            } else Modifier

            // A variant with no entry in the map counts as unchecked, so the map does not need to
            // be filled in advance.
            val isChecked = checkedStates[item.variantId] ?: false
            // The lambda is remembered per map and item, so it is only rebuilt when the item at
            // this position changes.
            val onValueChange = remember(checkedStates, item) {
                { checked: Boolean -> checkedStates[item.variantId] = checked }
            }

            // The toggle covers the whole row, so a tap anywhere flips the same entry as the
            // checkbox.
            Row(
                modifier = Modifier
                    .then(alphaModifier)
                    .toggleable(
                        value = isChecked,
                        enabled = item.xSeriesId == null,
                        onValueChange = onValueChange
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) takes the leftover width, which keeps the label or checkbox at the
                // row's end.
                ScannerUiUtils.IconTextItem(
                    modifier = Modifier.Companion
                        .weight(1f)
                        .padding(
                            horizontal = AppDimens.itemPadding,
                        ),
                    text = item.variantName,
                    imageUrl = item.images.firstOrNull()?.url,
                    subtitle = { VariantSubtitle(item) },
                )
                if (item.xSeriesId != null) {
                    LabelText(
                        modifier = Modifier
                            .padding(
                                horizontal = AppDimens.itemPadding,
                                vertical = AppDimens.itemPadding,
                            ),
                        text = stringResource(R.string.b2b_catalog_already_added_tooltip),
                    )
                } else {
                    // This reads the same map entry as the row toggle, so the checkbox always
                    // matches the row.
                    val isChecked = checkedStates[item.variantId] ?: false
                    val onValueChange = remember(checkedStates, item) {
                        { checked: Boolean -> checkedStates[item.variantId] = checked }
                    }
                    Checkbox(
                        checked = isChecked,
                        onCheckedChange = onValueChange,
                    )
                }
            }
            FullWidthDivider(modifier = Modifier.padding(AppDimens.sectionPadding))
        }
    }
}
