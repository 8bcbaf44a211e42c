package com.garbenia.scanner.core.shared.util

import app.inventory.ReceiveProductFragment

/** VendUtilsKt's catalog-product helpers under the object name the reconcile dialogs call them by. */
object VendUtils {
    /** The variant name, or else the product name. */
    fun titleOrDefault(product: ReceiveProductFragment): String = product.titleOrDefault()

    /** The SKU's thumbnail, or the product's when the SKU has only the placeholder image. */
    fun thumbnailUrl(product: ReceiveProductFragment): String? = product.thumbnailUrl()
}
