package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A product's thumbnail loaded from its URL (nothing drawn while it loads or when there is none). */
@Composable
fun ProductImage(imageUrl: String?, modifier: Modifier = Modifier) =
    AsyncImage(model = imageUrl, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
