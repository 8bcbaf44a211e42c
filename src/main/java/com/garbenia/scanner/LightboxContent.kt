/*
 * Composable body that draws the product lightbox once the window width class is known. It builds
 * three no-argument callbacks for close, edit and confirm. It passes them to b_2.c together with
 * the product, the activity's LightboxContext, an isWideLayout flag and the header and footer
 * flags. Each callback is rebuilt only when the composer's change checks on its inputs return true
 * or H() returns the j.a object; otherwise the object H() returned is used as is.
 * LightboxWindowContent constructs this class with the width class it computed.
 */
package com.garbenia.scanner

import androidx.compose.runtime.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import com.mitenex.lightbox.LightboxContext
import host.ActivityHost
import inventory.report.ParcelableModel

class LightboxContent(
    val activity: LightboxActivity,
    val widthSizeClass: Int,
    val productId: String?,
    val productType: ParcelableModel?,
    val showHeader: Boolean,
    val showFooter: Boolean
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two bits of p2 equal 2 and x() returns true, only N() runs and none of the
        // lightbox is built.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
            (composer as ComposerImpl).N()
        } else {
            val activity = this.activity
            val lightboxContext: LightboxContext = activity.lightboxContext
            // Any width class other than the first (compact) one
            val isWideLayout = !(widthSizeClass == 0)
            val activityHost = ActivityHost(activity)
            val composerImpl = composer as ComposerImpl
            composerImpl.T(5004770)
            val activityChanged = composerImpl.i(activity)
            var closeAction = composerImpl.H()
            val empty: Any = androidx.compose.runtime.j.a
            // A new LightboxActivityAction built with 1 is made when i(activity) reports a change
            // or H() returned the j.a object; the result becomes onClose.
            if (activityChanged || closeAction === empty) {
                closeAction = LightboxActivityAction(activity, 1)
                composerImpl.e0(closeAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onClose = closeAction as () -> Unit
            composerImpl.p(false)
            composerImpl.T(-1746271574)
            val editActivityChanged = composerImpl.i(activity)
            val productId = this.productId
            // The change checks are joined with or, not ||, so g and i run on every input on every
            // pass, whatever the earlier results were.
            val editIdChanged = editActivityChanged or composerImpl.g(productId)
            val productType = this.productType
            val editChanged = editIdChanged or composerImpl.i(productType)
            var editAction = composerImpl.H()
            if (editChanged || editAction === empty) {
                // Variant 0 logs edit_product_started and finishes with result code 1200.
                editAction = FinishWithResultAction(activity, productId, productType, 0)
                composerImpl.e0(editAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onEdit = editAction as () -> Unit
            composerImpl.p(false)
            composerImpl.T(-1746271574)
            // The confirm action checks the same three inputs as the edit action but builds
            // variant 1, which finishes with result code 2400 and logs nothing.
            val confirmChanged = composerImpl.g(productId) or composerImpl.i(productType) or composerImpl.i(activity)
            var confirmAction = composerImpl.H()
            if (confirmChanged || confirmAction === empty) {
                confirmAction = FinishWithResultAction(activity, productId, productType, 1)
                composerImpl.e0(confirmAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onConfirm = confirmAction as () -> Unit
            composerImpl.p(false)
            val currentProductType = this.productType
            // productId and productType are forced non-null here. LightboxWindowContent builds
            // this content only after checking that productId is non-null and not blank and that
            // productType is non-null, so on that path the two !! casts hold.
            com.datadog.android.log.internal.logger.b_2.c(
                this.productId!!,
                currentProductType!!,
                lightboxContext,
                isWideLayout,
                onClose,
                activityHost,
                showHeader,
                onEdit,
                onConfirm,
                showFooter,
                composerImpl,
                0
            )
        }
        return Unit
    }
}
