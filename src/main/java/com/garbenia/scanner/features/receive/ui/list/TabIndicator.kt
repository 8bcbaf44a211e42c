/*
 * Draws a 4 dp bar in the theme's primary colour at the bottom-start of the full width. The bar is
 * shifted right by the summed widths of all earlier tabs and is as wide as the selected tab, using
 * the widths TabBarContent measured.
 */
package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The bar under the selected tab, as wide as that tab's measured label. */
@Composable
internal fun TabIndicator(position: Int, tabPositions: List<Dp>) {
    // Sums the widths before position; for example, widths of 80, 100 and 90 dp with position 2
    // give 180 dp. A position past the end sums every width.
    val offset = tabPositions.take(position).fold(0.dp) { sum, width -> sum + width }
    // getOrElse gives 0 dp for a tab that is unmeasured or out of range, so the bar then has no
    // width instead of throwing.
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = offset)
            .width(tabPositions.getOrElse(position) { 0.dp })
            .height(4.dp)
            .background(MaterialTheme.colorScheme.primary)
    )
}
