/*
 * Draws the top bar the customer screens share: the caller's title composable and a back arrow
 * that calls onBackClick, with no other actions.
 */
package com.garbenia.scanner.features.customer.ui.customerDetails

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R

/** The customer screens' top bar: the title and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicePageHeader(title: @Composable () -> Unit, onBackClick: () -> Unit) {
    TopAppBar(
        title = title,
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The back arrow reuses the add-customer screen's back string as its accessibility
                // description.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.add_customer_back))
            }
        },
    )
}
