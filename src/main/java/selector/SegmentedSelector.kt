/*
 * Draws a full-width single-choice row with one segmented button per option and reports a click as
 * that option's index. It keeps no selection of its own, so the mark moves only when the caller
 * passes the new index back as selectedIndex.
 */
package selector

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row of options of which one is chosen; choosing hands on the option's index. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SegmentedSelector(options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
    SingleChoiceSegmentedButtonRow(modifier.fillMaxWidth()) {
        // An index outside the list, such as -1, leaves no button marked.
        options.forEachIndexed { index, option ->
            SegmentedButton(
                selected = index == selectedIndex,
                onClick = { onSelect(index) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
            ) { Text(option) }
        }
    }
}
