package com.garbenia.scanner.features.outlets.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens
import androidx.compose.material3.HorizontalDivider
import countmodel.ConsignmentSummary

/** The selection list's row for the item at an index: its name, tapping it selects it; a divider follows each row. */
fun outletSelectionItemContent(
    items: List<ConsignmentSummary>,
    onSelect: (ConsignmentSummary) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Text(item.name, Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(vertical = AppDimens.spacingSmall))
    HorizontalDivider()
}
