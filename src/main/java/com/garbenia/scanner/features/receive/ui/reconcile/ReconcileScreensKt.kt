package com.garbenia.scanner.features.receive.ui.reconcile

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/**
 * The reconcile screen's SKU-conflict dialogs in compiled shape, as their restart lambda (ReconcileSectionComposable)
 * calls them: the changed flags and composer first, then the dialog's arguments in their written order (product name,
 * new SKU, existing SKU, image, then the dismiss and confirm actions).
 */
object ReconcileScreensKt {
    @JvmStatic
    fun SkuConflictDialog(changed: Int, composer: Composer?, productName: String, newSku: String, existingSku: String, imageUrl: String?, onDismiss: () -> Unit, onConfirm: () -> Unit) =
        invokeComposable(composer) { SkuConflictDialog(productName, newSku, existingSku, imageUrl, onDismiss, onConfirm) }

    @JvmStatic
    fun SkuConflictMessageDialog(changed: Int, composer: Composer?, productName: String, newSku: String, existingSku: String, imageUrl: String?, onDismiss: () -> Unit, onConfirm: () -> Unit) =
        invokeComposable(composer) { SkuConflictMessageDialog(productName, newSku, existingSku, imageUrl, onDismiss, onConfirm) }
}
