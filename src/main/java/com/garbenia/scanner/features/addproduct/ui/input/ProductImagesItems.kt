package com.garbenia.scanner.features.addproduct.ui.input

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import jalderel.form.ProductImage

// The product images row's items in the compiled shape its list builder (DispatchLambda kind 3) uses:
// items(images) { … } as key-less, one content type, an image per entry.

/** Every image has the same (null) content type. */
typealias ProductImagesItemsDefault1 = ProductImagesListNoContentType

/** The content type of the image at an index. */
typealias ProductImagesItemsDefault3 = ProductImagesListContentTypeLookup

/** The image at an index (uri and its upload state); a tap asks to edit that image. */
class ProductImagesItemsDefault4(
    private val items: List<*>,
    private val onEditImageRequested: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            productImagesListItemContent(
                items as List<Pair<Uri, ProductImage>>,
                onEditImageRequested as (Uri) -> Unit,
            )(scope, index)
        }
}
