/*
 * Shows the not-found prompt as a card with a message and a row of two or three text buttons.
 * Every button only forwards to a caller lambda. The Boolean decides whether the catalogue search
 * appears, and Close reports false through a Boolean callback instead of a plain dismiss lambda.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import androidx.compose.foundation.layout.padding
import com.garbenia.scanner.R

/**
 * The prompt for a scanned code that matched no product: the code, Add product ([confirmedSku]), Search the
 * catalog for it ([onExpandedChange] with the code, offered while [onConfirm]) and Close ([enabled] false).
 */
@Composable
fun RefreshDialog(
    sku: String,
    confirmedSku: () -> Unit,
    onExpandedChange: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    enabled: (Boolean) -> Unit,
    onConfirm: Boolean,
) {
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(AppDimens.spacing), verticalArrangement = Arrangement.spacedBy(AppDimens.small)) {
            Text(stringResource(R.string.sku_not_found_prompt, sku))
            Row(horizontalArrangement = Arrangement.spacedBy(AppDimens.small)) {
                TextButton(onClick = confirmedSku) { Text(stringResource(R.string.sku_not_found_add)) }
                // onExpandedChange takes Any?, and here it receives the SKU string.
                if (onConfirm) TextButton(onClick = { onExpandedChange(sku) }) { Text(stringResource(R.string.sku_not_found_search_catalog)) }
                // Close always passes false; what false means is decided by the caller.
                TextButton(onClick = { enabled(false) }) { Text(stringResource(R.string.cancel)) }
            }
        }
    }
}
