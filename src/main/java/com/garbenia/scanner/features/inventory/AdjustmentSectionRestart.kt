package com.garbenia.scanner.features.inventory

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import adjustment.AdjustmentInput
import inventory.report.ProductInfo

/**
 * AdjustmentSection as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it, with the product:
 * its display name, the product name and its SKU fill the section's name, description and SKU.
 */
fun AdjustmentSection(product: ProductInfo, title: String, composer: Composer?, changed: Int) =
    invokeComposable(composer) { AdjustmentSection(AdjustmentInput(product.getDisplayName(), product.name, product.sku), title) }
