/*
 * Builds the result Intent that hands the selected product back to the caller of the lightbox
 * activity, then finishes that activity. The class is a no-argument function so it can be stored
 * and passed as a click callback. LightboxContent creates one with variant 0 as its edit callback
 * and one with variant 1 as its confirm callback. Both branches put the same extras into the
 * Intent and differ only in the analytics call and the result code.
 */
package com.garbenia.scanner

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import android.content.Intent
import inventory.report.EntryTypeParcel
import inventory.report.NoEntry
import inventory.report.ParcelableModel
import app.analytics.AnalyticsLogger

/**
 * Returns the chosen product to the caller and closes the lightbox.
 * Variant 0 also logs the edit event and uses result code 1200; otherwise 2400.
 */
class FinishWithResultAction(
    val activity: LightboxActivity,
    val productId: String?,
    val productType: ParcelableModel?,
    val variant: Int
) : () -> Unit {

    override fun invoke() {
        val activity = this.activity
        val productType = this.productType
        val productId = this.productId
        // Any variant other than 0 takes the else branch, including the 1 that LightboxContent
        // passes for confirm.
        when (variant) {
            0 -> {
                AnalyticsLogger.track(
                    activity.analytics,
                    AnalyticsEvent(
                        "edit_product_started",
                        "MobileEditProduct",
                        mapOf(
                            "product_type" to when {
                                // The standard value is sent only when productType equals the
                                // NoEntry object, and an EntryTypeParcel maps to the variant
                                // value; null or any other ParcelableModel falls to the else case.
                                productType == NoEntry -> LightboxProductType.STANDARD_PRODUCT_TYPE.value
                                productType is EntryTypeParcel -> LightboxProductType.VARIANT_PRODUCT_TYPE.value
                                else -> ""
                            },
                            "product_id" to productId.orEmpty()
                        ),
                        AnalyticsSource.DEFAULT
                    )
                )
                val intent = Intent()
                // The PRODUCT_ID key is written even when productId is null, so the caller finds
                // the key with a null value rather than no key.
                intent.putExtra("PRODUCT_ID", productId)
                when {
                    productType == NoEntry -> {
                        intent.putExtra("paramProductType", LightboxProductType.STANDARD_PRODUCT_TYPE.value)
                    }
                    // For a variant entry the caller also receives the entry's name and the name
                    // of its entryType, which the standard branch never sets.
                    productType is EntryTypeParcel -> {
                        intent.putExtra("paramProductType", LightboxProductType.VARIANT_PRODUCT_TYPE.value)
                        intent.putExtra("paramSelectedVariant", productType.entryName)
                        intent.putExtra("paramEntryType", productType.entryType.name)
                    }
                    else -> Unit
                }
                // The extras are identical in both branches, so the caller can tell edit from
                // confirm only by result code: 1200 here, 2400 in the else branch.
                activity.setResult(1200, intent)
                activity.finish()
            }
            else -> {
                val intent = Intent()
                intent.putExtra("PRODUCT_ID", productId)
                when {
                    productType == NoEntry -> {
                        intent.putExtra("paramProductType", LightboxProductType.STANDARD_PRODUCT_TYPE.value)
                    }
                    productType is EntryTypeParcel -> {
                        intent.putExtra("paramProductType", LightboxProductType.VARIANT_PRODUCT_TYPE.value)
                        intent.putExtra("paramSelectedVariant", productType.entryName)
                        intent.putExtra("paramEntryType", productType.entryType.name)
                    }
                    else -> Unit
                }
                activity.setResult(2400, intent)
                activity.finish()
            }
        }
    }
}
