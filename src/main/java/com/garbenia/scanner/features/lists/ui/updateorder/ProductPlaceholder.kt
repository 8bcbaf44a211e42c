package com.garbenia.scanner.features.lists.ui.updateorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productlist.ProductWithQuantity

/** The image slot of a product row whose product has no picture: one solid square of the thumbnail's size. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun ProductPlaceholder(item: ProductWithQuantity) =
    Box(Modifier.size(44.dp).background(MaterialTheme.colorScheme.surfaceVariant))
