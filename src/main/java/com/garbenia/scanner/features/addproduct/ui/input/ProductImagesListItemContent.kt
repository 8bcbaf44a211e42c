/*
 * Builds the item lambda for a lazy list of product images. Given an index, it looks up the Uri
 * and ProductImage pair at that position in items and draws the image in a Box. It can overlay a
 * label or a spinner depending on the image's upload state, then adds a horizontal spacer. The
 * index must lie inside items, or the lookup throws. Modifier.animateItem lets the list animate
 * the item when its position changes.
 */
package com.garbenia.scanner.features.addproduct.ui.input

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garbenia.scanner.R
import components.LabelText
import dimens.productImageItemSize
import images.ImportFailureEffect
import jalderel.form.ProductImage
import images.Saved
import jalderel.form.Uploaded
import app.ui.theme.AppDimens

/** Item content of the product images list: the image with its upload state, followed by a spacer. */
fun productImagesListItemContent(
    items: List<Pair<Uri, ProductImage>>,
    onEditImageRequested: (uri: Uri) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val uri = items[index].first
    val productImage = items[index].second

    Box(
        modifier = Modifier.animateItem(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Coil loads the Uri into a square cropped to productImageItemSize, using the same
        // placeholder drawable while loading and on error. Tapping the image passes its Uri to
        // onEditImageRequested.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(uri)
                .error(R.drawable.ic_image_placeholder_vector_24)
                .placeholder(R.drawable.ic_image_placeholder_vector_24)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(productImageItemSize())
                .clickable(onClick = { onEditImageRequested(uri) }),
            contentScale = ContentScale.Crop,
        )

        // The default-image label appears only when the image is primary and its status is
        // Uploaded or Saved. A primary image with any other status gets no label.
        if (productImage.isPrimaryImage && (productImage.uploadStatus is Uploaded || productImage.uploadStatus is Saved)) {
            LabelText(
                text = stringResource(R.string.catalog_product_image_upload_status_default_image_label),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = AppDimens.space_xs),
            )
        }

        // A spinner is centred over the image only while the upload status is an
        // ImportFailureEffect.
        if (productImage.uploadStatus is ImportFailureEffect) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
        }

    }
    Spacer(modifier = Modifier.width(AppDimens.image_spacing))
}
