/*
 * Draws a column of three tappable zoom labels, 1x, 2x and 3x, and reports the tapped step through
 * onZoomChange; the caller keeps the zoom and passes it back in, so the highlight follows whatever
 * value it holds.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The camera's zoom steps (1x to 3x); the chosen one is highlighted. */
@Composable
fun ZoomSelector(zoom: Int, onZoomChange: (Int) -> Unit) {
  Column {
    for (step in 1..3) {
      // A zoom outside 1..3, such as 0, matches no step, so no label is highlighted.
      val selected = step == zoom
      Text(
          text = "${step}x",
          color = if (selected) Color.Black else Color.White,
          style = MaterialTheme.typography.labelLarge,
          modifier = Modifier
              .padding(4.dp)
              .background(if (selected) Color.White else Color.DarkGray, CircleShape)
              .clickable { onZoomChange(step) }
              .padding(horizontal = 10.dp, vertical = 6.dp),
      )
    }
  }
}
