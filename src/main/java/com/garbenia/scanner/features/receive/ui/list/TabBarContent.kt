/*
 * Emits one Material3 Tab per title and marks the tab at selectedTabIndex as selected. A click
 * hands that tab's index to onTabClick. Each tab writes its measured width, in dp, into
 * tabPositions, which TabIndicator reads to size and place its bar.
 */
package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** One tab per title; each records its measured width for the indicator. */
@Composable
internal fun TabBarContent(
    titles: List<String>,
    selectedTabIndex: Int,
    tabPositions: SnapshotStateList<Dp>,
    currentDensity: Density,
    onTabClick: (Int) -> Unit,
) {
    // tabPositions must already hold at least titles.size entries, because assigning by index into
    // a SnapshotStateList throws for a slot past its end.
    titles.forEachIndexed { index, title ->
        Tab(
            selected = index == selectedTabIndex,
            onClick = { onTabClick(index) },
            modifier = Modifier.onSizeChanged { size -> tabPositions[index] = with(currentDensity) { size.width.toDp() } },
            text = { Text(title) },
        )
    }
}
