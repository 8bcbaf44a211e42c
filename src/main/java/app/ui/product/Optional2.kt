package app.ui.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.IconTextItem

/** A product's row: its thumbnail, its name and its SKU under it (the composite product's component rows). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Optional2(title: String, subtitle: String?, imageUrl: String?, modifier: Modifier, showNumberOfDecimalPlacesPopup: Boolean) =
    IconTextItem(modifier, title = title, productSku = subtitle, imageUrl = imageUrl)
