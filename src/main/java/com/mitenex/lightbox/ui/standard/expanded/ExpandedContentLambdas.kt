package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.R

/** The expanded lightbox's fixed list items. */
object ExpandedContentLambdas {
    /** The heading above a family's or composite's product rows. */
    val productsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.core_navigation_products),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}
