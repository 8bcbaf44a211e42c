package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens

// List item showing a progress indicator across the full width.
@Composable
fun LazyItemScope.ProgressIndicatorItem() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The padding keeps the spinner clear of the row edges (the lambda object ProgressIndicatorItem
        // passes it as lazy list item content).
        CircularProgressIndicator(
            modifier = Modifier.padding(AppDimens.padding),
        )
    }
}
