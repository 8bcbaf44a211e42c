/*
 * Emits a single Spacer as a lazy list item, used when the current consignments list is empty.
 */
package com.garbenia.scanner.features.count.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
inline fun LazyItemScope.ListSpacerItem() {
    Spacer(
        modifier = o0_2.c,
    )
}
