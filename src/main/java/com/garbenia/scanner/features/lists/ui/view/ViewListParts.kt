/*
 * Holds two small pieces of the list view: the top bar, whose back arrow only reports the click to
 * the caller, and a row subtitle taken from the product's SKU.
 */
package com.garbenia.scanner.features.lists.ui.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.productlist.ProductWithQuantity
import com.garbenia.scanner.R
import typography.CaptionText

/** The list view's bar: back and the title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ViewListTopBar(onNavigationClicked: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.view_list_title)) },
        navigationIcon = {
            IconButton(onClick = onNavigationClicked) {
                // The auto-mirrored arrow flips in right-to-left layouts, and its description
                // comes from a string resource so the button is announced.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.view_list_back))
            }
        },
    )
}

/** A list row's second line: the product's SKU, when it has one. */
@Composable
internal fun ProductSubtitle(item: ProductWithQuantity) {
    // A null SKU and an empty SKU both draw nothing, so a row without a SKU stays a single line.
    item.product.sku?.takeIf { it.isNotEmpty() }?.let { CaptionText(it) }
}
