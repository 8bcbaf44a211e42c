/*
 * Lays out a product's pictures above its name: a column holds an optional horizontal lazy row of
 * images, then the title, with small spacing between them. The expanded flag only decides how many
 * images go into the row. Each image is loaded asynchronously from its original entry.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import dimens.Spacing
import inventory.report.ImageSize

/** The product's images in a row (all of them when expanded, else the first), with its name under them. */
@Composable
fun ProductImageHeader(images: List<ImageSize>, name: String, expanded: Boolean, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
        // Collapsed mode keeps at most one image. take(1) on an empty list gives an empty list, so
        // three images show one when collapsed and three when expanded, and none shows none.
        val shown = if (expanded) images else images.take(1)
        // When nothing is shown the row is skipped, and the title sits at the top of the column.
        if (shown.isNotEmpty()) {
            LazyRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.small)) {
                // Items are addressed by position, so index always lies in 0 until shown.size.
                items(shown.size) { index ->
                    AsyncImage(
                        model = shown[index].original,
                        contentDescription = name,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.height(200.dp),
                    )
                }
            }
        }
        TitleText(name)
    }
}
