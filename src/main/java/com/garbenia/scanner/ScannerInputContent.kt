/*
 * Outermost composable body of the lightbox screen. It reads the hardware scanner's scannedCodes
 * as a State and passes the current code, along with an effect object, to H_2.d. It then draws
 * LightboxWindowContent inside ScannerTheme.wrap, passing the product and flag fields through
 * unchanged.
 */
package com.garbenia.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import inventory.report.ParcelableModel
import theme.ScannerTheme

class ScannerInputContent(
    val productType: ParcelableModel?,
    val activity: LightboxActivity,
    val productId: String?,
    val showHeader: Boolean,
    val showFooter: Boolean
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).N()
        } else {
            val activity = this.activity
            val scannerManager: HardwareScannerManager = activity.hardwareScannerManager
            // Latest code from the hardware scanner, starting empty
            val scannedCode: State<Any?> = androidx.lifecycle.compose.a_2.a(scannerManager.scannedCodes, "", composer)
            // The value is cast with as String, so a null or non-String value from scannedCodes
            // throws ClassCastException here.
            val value = scannedCode.value as String
            val composerImpl = composer as Composer
            composerImpl.T(-1633490746)
            // The effect is rebuilt when g(scannedCode) or i(activity) reports a change, or when
            // H() returned the j.a object. Both checks always run because or does not
            // short-circuit.
            val changed = composerImpl.g(scannedCode) or composerImpl.i(activity)
            var effect = composerImpl.H()
            if (changed || effect === androidx.compose.runtime.j.a) {
                effect = `LightboxActivity$onCreate$1$1$1`(activity, scannedCode, null)
                composerImpl.e0(effect)
            }
            @Suppress("UNCHECKED_CAST")
            val onScan = effect as Function2<Any?, Any?, Any?>
            composerImpl.p(false)
            // The code string and onScan go to H_2.d together. onScan holds the State object and
            // the activity rather than the string itself.
            androidx.compose.runtime.H_2.d(composerImpl, value, onScan)
            val showHeader = this.showHeader
            val showFooter = this.showFooter
            val productId = this.productId
            val productType = this.productType
            ScannerTheme.wrap(
                false,
                androidx.compose.runtime.internal.b_2.e(
                    1612480852,
                    LightboxWindowContent(productType, activity, productId, showHeader, showFooter),
                    composerImpl
                ),
                composerImpl,
                48
            )
        }
        return Unit
    }
}
