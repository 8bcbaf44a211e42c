package com.garbenia.scanner.features.count.ui.scanner

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Shadows.shadowOf
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.garbenia.scanner.core.shared.util.OneShotValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import typography.Text
import java.util.concurrent.TimeUnit

/**
 * The scan sheet the picking, transfer and receive scanners share: each scan's outcome shows its banner once (what an
 * accepted scan did, or a refusal the sheet singles out, as a composite product's), and the sheet's mode button asks
 * for the camera.
 */
@RunWith(RobolectricTestRunner::class)
class ScanSheetTest {
    private fun texts(view: ComposeView): List<SemanticsNode> =
        (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .filter { it.config.getOrNull(SemanticsProperties.Text) != null }

    private fun ComposeView.shows(text: String) =
        texts(this).any { node -> node.config[SemanticsProperties.Text].any { it.text == text } }

    @Test
    fun aScanOutcomeShowsItsBannerOnceAndTheModeButtonAsksForTheCamera() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // What the manifest's MlKitInitProvider does on a device (the sheet's camera preview makes a barcode scanner).
        MlKitContext.initializeIfNeeded(app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        val event = mutableStateOf<OneShotValue<*>?>(OneShotValue(ScanAccepted(ItemAdded("Boots"))))
        val modes = mutableListOf<ScannerCommand>()
        view.setContent {
            MaterialTheme {
                ScannerScreenFunctions.ScannerBottomSheetScreen(
                    topBar = { Text(text = "Receive") },
                    bottomSheetHeaderContent = { Text(text = "Header") },
                    bottomSheetListContent = { Text(text = "Line 1") },
                    scanScreenMode = ScanModeActive,
                    isScanEnabled = true,
                    onBarcodeScan = {},
                    scanEvent = event.value,
                    onScanModeRequested = { modes += it },
                )
            }
        }
        ShadowLooper.idleMainLooper()

        assertTrue(view.shows("Header"))
        assertTrue(view.shows("Line 1"))
        assertTrue(view.shows("Added Boots"))
        // In scan mode the banner is drawn once, not again over the camera preview.
        assertEquals(1, texts(view).count { node -> node.config[SemanticsProperties.Text].any { it.text == "Added Boots" } })

        // A refusal the sheet does not single out (no product has the code) only sounds; the banner stays.
        event.value = OneShotValue(ScanRejected(ScanRejectReason.NotFound))
        Snapshot.sendApplyNotifications()
        // The next frame recomposes (well inside the banners' four seconds).
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(view.shows("Added Boots"))

        // A composite product's refusal replaces the banner with the refusal.
        event.value = OneShotValue(ScanRejected(CompositeProduct(Source.Receiving)))
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(view.shows("This scan can't be used here."))
        assertFalse(view.shows("Added Boots"))

        // The header row's mode button asks for the camera.
        val cameraButton = texts(view).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.config[SemanticsProperties.Text].any { it.text == "Camera" }
        }
        cameraButton.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<ScannerCommand>(CameraScannerMode), modes)
    }
}
