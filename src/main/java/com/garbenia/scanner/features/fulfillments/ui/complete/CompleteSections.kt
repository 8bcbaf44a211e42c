package com.garbenia.scanner.features.fulfillments.ui.complete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R

/** The complete step when every line is picked: says so and offers to open the sale. */
@Composable
fun AllPickedSection(modifier: Modifier?, onOpenSale: () -> Unit) {
    Column(modifier ?: Modifier) {
        Text(stringResource(R.string.fulfillment_complete_all_picked), style = MaterialTheme.typography.titleMedium)
        TextButton(onClick = onOpenSale) { Text(stringResource(R.string.fulfillment_complete_view_sale)) }
    }
}

/** The complete step while lines are still short: how many of the lines are picked. */
@Composable
fun PickProgressSection(counted: Int, expected: Int, modifier: Modifier?) {
    Column(modifier ?: Modifier) {
        Text(stringResource(R.string.fulfillment_complete_progress, counted, expected), style = MaterialTheme.typography.titleMedium)
        LinearProgressIndicator(
            progress = { if (expected > 0) counted.toFloat() / expected else 0f },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** The picklist's note, editable. */
@Composable
fun FulfillmentNoteField(note: String?, onNoteChange: (String) -> Unit, modifier: Modifier?) {
    OutlinedTextField(
        value = note ?: "",
        onValueChange = onNoteChange,
        label = { Text(stringResource(R.string.fulfillment_complete_note)) },
        modifier = (modifier ?: Modifier).fillMaxWidth(),
    )
}
