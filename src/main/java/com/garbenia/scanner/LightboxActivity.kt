/*
 * A Hilt-injected activity that reads the product id, parcelable product type and two banner flags
 * from its launching intent, then sets Compose content built from ScannerInputContent. That
 * content also receives the activity, so it can reach the three injected dependencies through the
 * getters below.
 */
package com.garbenia.scanner

import android.os.Bundle
import app.analytics.AnalyticsLogger
import com.mitenex.lightbox.LightboxContext
import com.mitenex.lightbox.LightboxDependencies
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import inventory.report.ParcelableModel

@AndroidEntryPoint
class LightboxActivity : HiltLightboxActivityBase() {

    @Inject
    lateinit var lightboxHelper: LightboxDependencies

    @Inject
    lateinit var analyticsClient: AnalyticsLogger

    @Inject
    lateinit var scannerManager: HardwareScannerManager

    /** The injected analytics and lightbox dependencies under the names the lightbox content and actions read. */
    val analytics: AnalyticsLogger get() = analyticsClient
    val lightboxContext: LightboxContext get() = lightboxHelper
    val hardwareScannerManager: HardwareScannerManager get() = scannerManager

    override fun onCreate(savedInstanceState: Bundle?) {
        androidx.activity.o_2.a(this)
        super.onCreate(savedInstanceState)
        // If an extra is absent, productId and productType stay null and both banner flags are
        // false; nothing here rejects those values.
        val productId = intent.getStringExtra("PRODUCT_ID")
        val productType = intent.getParcelableExtra<ParcelableModel>("PRODUCT_TYPE")
        val showEditBanner =
            intent.getBooleanExtra("PRODUCT_SHOW_EDIT_BANNER", false)
        val showInventoryBanner =
            intent.getBooleanExtra("PRODUCT_SHOW_INVENTORY_BANNER", false)
        val content = ScannerInputContent(productType, this, productId, showEditBanner, showInventoryBanner)
        // The content object is built anew on each onCreate, so a recreated activity reads the
        // same intent extras again.
        androidx.activity.compose.e_2.a(this, androidx.compose.runtime.internal.a_2(true, -102138377, content))
    }
}
