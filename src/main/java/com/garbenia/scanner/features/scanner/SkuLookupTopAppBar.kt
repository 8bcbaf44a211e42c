package com.garbenia.scanner.features.scanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import components.TopBar

/** The SKU look-up's top bar: its title, and back to where it was opened from. */
@Composable
fun SkuLookupTopAppBar(onCancel: () -> Unit) {
    TopBar(title = stringResource(R.string.p07_sku_lookup_title), onBack = onCancel)
}
