package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import typography.Text

/**
 * The SKU look-up's card for a code no product has: the code, and the ways on: add a product with it (only with
 * the permission to add products), search the supplier catalogue for it, or close the card.
 */
@Composable
fun ItemCard(
    item: ItemUiModel,
    onAddProduct: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onSearch: (String?) -> Unit,
) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(AppDimens.spacingSmall)) {
            Text(text = stringResource(R.string.p07_scan_product_not_found, item.sku))
            Row(horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall)) {
                if (item.hasAddProductPermission) {
                    TextButton(onClick = onAddProduct) { Text(text = stringResource(R.string.p07_sku_add_product)) }
                }
                TextButton(onClick = { onSearch(item.sku) }) { Text(text = stringResource(R.string.p07_sku_search_catalogue)) }
                TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.p07_sku_close)) }
            }
        }
    }
}
