package com.garbenia.scanner.features.scanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The camera scan screen: it opens over the camera, and a scanned barcode comes back to its caller as the result. */
@RunWith(RobolectricTestRunner::class)
class FullscreenScanTest {
    @Test
    fun aCameraScanIsReturnedToTheCaller() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // What the manifest's MlKitInitProvider does on a device.
        MlKitContext.initializeIfNeeded(app)
        val activity = Robolectric.buildActivity(FullscreenScanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The preview's scan callback as ScanScreenLambda wires it for this activity.
        BarcodeCallback(activity, 1).invoke(ScannedBarcode("9300000000011", "9300000000011 "))

        assertTrue(activity.isFinishing)
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = ScanBarcodeContract().parseResult(shadow.resultCode, shadow.resultIntent) as ScanSuccess
        assertEquals("9300000000011", result.barcode?.displayValue)
    }
}
