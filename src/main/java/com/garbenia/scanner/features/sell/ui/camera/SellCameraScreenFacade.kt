/*
 * Static entry points that take a Composer and a changed flag, for callers that hold a composer
 * rather than a composable scope. Each one hands the composer to invokeComposable and runs the
 * matching composable inside it. The changed flags are accepted but not passed on.
 * SellCameraScreen and SellCameraContent only forward their arguments in order. ScannedProductCard
 * first casts its untyped click callback to one that takes the SKU, then draws the card through a
 * private composable. ScanningIndicator draws its spinner row itself.
 */
package com.garbenia.scanner.features.sell.ui.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import image.ProductImage
import theme.AppTheme
import theme.Spacing
import typography.BodyText
import typography.CaptionText

/**
 * The sell camera screen's composables as compiled-shape code calls them (`SellCameraScreenKt.X(…, composer,
 * changed)`, from Java and from Kotlin alike). The composables themselves are in SellCameraScreenKt.kt.
 */
object SellCameraScreenKt {
    /**
     * The view model may be null, and it is forwarded as it is, so the composable being called
     * decides where the view model comes from.
     */
    @JvmStatic
    fun SellCameraScreen(
        viewModel: SellCameraViewModel?,
        onBackPressed: Function0<Unit>,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        // The package-qualified name is needed because an unqualified call here would resolve to
        // this object's member of the same name and recurse.
        com.garbenia.scanner.features.sell.ui.camera.SellCameraScreen(viewModel, onBackPressed)
    }

    @JvmStatic
    fun SellCameraContent(
        state: ProductInCart?,
        isLoading: Boolean,
        errorMessage: CameraSection?,
        onBackPressed: Function0<Unit>,
        onBarcodeDetected: Function1<String, Unit>,
        onDismiss: Function1<String, Unit>,
        onAddToSale: Function1<String, Unit>,
        onClearError: Function0<Unit>,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        // This is qualified for the same reason, and the arguments keep the composable's parameter
        // order.
        com.garbenia.scanner.features.sell.ui.camera.SellCameraContent(
            state, isLoading, errorMessage, onBackPressed, onBarcodeDetected, onDismiss, onAddToSale, onClearError,
        )
    }

    /**
     * The card of the product a scan just put into the sale: image, name, variant, SKU and price. A tap hands
     * the SKU to [onProductClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ScannedProductCard(
        name: String,
        variantName: String?,
        imageUrl: String?,
        sku: String,
        price: String,
        onProductClick: Function1<*, *>,
        modifier: Modifier,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        // The cast is unchecked, so the callback's parameter type is not verified here; the card
        // only ever invokes it with the SKU string.
        ScannedProductCardContent(name, variantName, imageUrl, sku, price, onProductClick as (String) -> Any?, modifier)
    }

    /** Shown while a scanned barcode is being looked up. */
    @JvmStatic
    fun ScanningIndicator(modifier: Modifier, composer: Composer?, changed: Int) = invokeComposable(composer) {
        // Uses the same surface colour and medium shape as the product card, so the indicator and
        // the card look alike.
        Row(
            modifier = modifier
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(Spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        }
    }
}

@Composable
private fun ScannedProductCardContent(
    name: String,
    variantName: String?,
    imageUrl: String?,
    sku: String,
    price: String,
    onProductClick: (String) -> Any?,
    modifier: Modifier,
) {
    // Modifier order matters here: clickable comes before padding, so a tap anywhere inside the
    // border, padding included, hands over the SKU.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .border(1.dp, AppTheme.colors.border, MaterialTheme.shapes.medium)
            .clickable { onProductClick(sku) }
            .padding(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image has a fixed size of 44dp, so rows keep the same height whether or not a URL is
        // given.
        ProductImage(imageUrl = imageUrl, modifier = Modifier.size(44.dp))
        Spacer(modifier = Modifier.width(Spacing.small))
        // weight(1f) gives the text column all the width left over, which pushes the price to the
        // row's end.
        Column(modifier = Modifier.weight(1f)) {
            BodyText(text = name)
            // The variant caption is drawn only when a variant name exists, so simple products
            // show just their name and SKU.
            if (variantName != null) CaptionText(text = variantName)
            CaptionText(text = sku)
        }
        BodyText(text = price)
    }
}
