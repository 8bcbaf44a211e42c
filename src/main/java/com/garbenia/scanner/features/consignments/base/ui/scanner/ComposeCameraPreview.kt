/*
 * Shows a CameraX preview in Compose with ML Kit barcode scanning and draws a white scan frame
 * over it. ComposeCameraPreview builds the preview and image-analysis use cases and attaches a
 * BarcodeAnalyzer on its own single-thread executor. Each result sent through ScanResultHandler
 * goes to the caller and sets barcodeDetected for a short time, which briefly enlarges the frame
 * drawn by Backdrop. While enabled, the use cases are bound to the lifecycle through
 * awaitCameraProvider; otherwise they are unbound, and the zoom picked in AnimatedOverlay is
 * applied to the bound camera. Without camera permission the screen explains why, offers the app
 * settings page and requests the permission.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import buttons.ActionButton as PrimaryButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.PreviewPermissionState
import dimens.Dimens
import header.ScreenHeader
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import typography.BodyText
import typography.HeadingText

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ComposeCameraPreview(
    onImageCaptured: (Any) -> Unit,
    onError: (Exception) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    fullHeight: Boolean = false,
    loading: Boolean = LocalInspectionMode.current,
) {
  // Set by each scan result and cleared by the effect below, so it drives the short frame
  // enlargement.
  val barcodeDetected = remember { mutableStateOf(false) }
  // Initial zoom of 2 becomes a zoom ratio of 2.0 once a camera is bound.
  val zoom = remember { mutableIntStateOf(2) }
  val coroutineScope = rememberCoroutineScope()

  // Keyed on the flag, so only a change from false to true starts the 500 ms timer. A second
  // result while the flag is still true does not restart it, so the flag clears 500 ms after the
  // first result of a burst.
  LaunchedEffect(barcodeDetected.value) {
    if (barcodeDetected.value) {
      delay(500)
      barcodeDetected.value = false
    }
  }

  // Kept across recompositions so the analyzer and use case group always refer to one
  // ImageAnalysis. With KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy are
  // dropped in favour of the newest one.
  val imageAnalysis = remember {
    ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .setImageQueueDepth(10)
        .build()
  }
  // Built once, so its onResult keeps the onImageCaptured from the first composition.
  val resultHandler = remember {
    ScanResultHandler().apply {
      onResult = { result ->
        barcodeDetected.value = true
        onImageCaptured(result)
      }
    }
  }

  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  // These are not remembered, so each recomposition builds new objects. The binding effect below
  // uses only the ones from the composition in which it launched.
  val preview = Preview.Builder().build()
  val lensFacing = CameraSelector.LENS_FACING_BACK
  val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
  // No barcode scanning while rendered in an inspection/preview environment.
  val barcodeScanner = remember(loading) { if (loading) null else BarcodeScanning.getClient() }
  val useCaseGroup = UseCaseGroup.Builder().addUseCase(preview).addUseCase(imageAnalysis).build()

  // Remembered so the same view, and its surface provider and stream state, survive recomposition.
  val previewView = remember { PreviewView(context) }
  val streamState =
      previewView.previewStreamState.observeAsState(PreviewView.StreamState.IDLE)
  // Stays 0 while the stream is IDLE and animates to 1 once frames flow. It fades and stretches
  // the preview and scales the frame.
  val previewAlpha =
      animateFloatAsState(if (streamState.value == PreviewView.StreamState.IDLE) 0f else 1f)

  val overlayView = remember {
    BarcodeOverlayView(context).apply {
      scaleFactorX = 1f
      scaleFactorY = 1f
    }
  }

  // Analysis is only attached when a scanner exists, which is never the case in loading mode.
  if (barcodeScanner != null) {
    val analysisExecutor = remember { Executors.newSingleThreadExecutor() }
    // Clears the analyzer first so that no new frames reach the executor. The executor is then
    // shut down and the scanner closed. The effect also runs when the scanner changes because
    // loading changes.
    DisposableEffect(analysisExecutor, barcodeScanner) {
      onDispose {
        imageAnalysis.clearAnalyzer()
        analysisExecutor.shutdown()
        barcodeScanner.close()
      }
    }
    val analyzer =
        remember(resultHandler, barcodeScanner, overlayView, onError) {
          BarcodeAnalyzer(resultHandler, barcodeScanner, overlayView, onError)
        }
    // Runs on every recomposition and replaces any analyzer set before with the remembered one.
    imageAnalysis.setAnalyzer(analysisExecutor, analyzer)
  }

  // Stays null until binding succeeds, and the zoom effect reads it.
  val camera = remember { mutableStateOf<Camera?>(null) }

  // The effect key is a constant, so recomposition does not restart it. Switching enabled removes
  // one effect and adds the other, so each toggle rebinds or unbinds.
  if (enabled) {
    LaunchedEffect(lensFacing) {
      try {
        val cameraProvider = context.awaitCameraProvider()
        // Clears earlier bindings on the shared provider before binding this use case group.
        cameraProvider.unbindAll()
        camera.value = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, useCaseGroup)
        // If binding throws, the error goes to onError and the surface provider is not set.
        preview.setSurfaceProvider(previewView.surfaceProvider)
      } catch (e: Exception) {
        onError(e)
      }
    }
  } else {
    // Unbinds every use case on the process-wide provider, not only this screen's.
    LaunchedEffect(lensFacing) { context.awaitCameraProvider().unbindAll() }
  }

  // Runs when the zoom value or the bound camera changes. If the camera is still null at that
  // moment, nothing is applied until it is bound.
  LaunchedEffect(zoom.intValue, camera.value) {
    camera.value?.cameraControl?.setZoomRatio(zoom.intValue.toFloat())
  }

  // In previews the camera permission is treated as granted.
  val cameraPermissionState: PermissionState =
      if (loading) {
        PreviewPermissionState(PermissionStatus.Granted)
      } else {
        rememberPermissionState(Manifest.permission.CAMERA)
      }

  when (cameraPermissionState.status) {
    PermissionStatus.Granted -> {
      val screenHeight = LocalConfiguration.current.screenHeightDp
      Box(
          modifier = modifier
              .fillMaxWidth()
              .background(Color.Black)
              .height(if (!fullHeight) 300.dp else screenHeight.dp),
      ) {
        // At previewAlpha 0.5, the preview is drawn at half height and half opacity.
        Box(modifier = Modifier.scale(1f, previewAlpha.value).alpha(previewAlpha.value)) {
          AndroidView(
              factory = { previewView },
              modifier = Modifier.fillMaxSize(),
          )
          AndroidView(
              factory = { overlayView },
              modifier = Modifier.fillMaxSize(),
              update = {},
          )
        }

        // The zoom selector animates in and out with enabled.
        AnimatedOverlay(
            zoom = zoom.intValue,
            visible = enabled,
            modifier = Modifier.align(Alignment.BottomEnd),
            onZoomChange = { zoom.intValue = it },
        )

        // With a 400 dp wide screen, the frame is 260×160 dp at rest and 300×180 dp after a
        // detection. Both sizes are multiplied by previewAlpha.
        val frameWidth = animateFloatAsState(if (barcodeDetected.value) 0.75f else 0.65f)
        val frameHeight = animateFloatAsState(if (barcodeDetected.value) 0.45f else 0.4f)
        Backdrop(
            color = Color.White,
            modifier = Modifier
                .scale(
                    previewAlpha.value * frameWidth.value,
                    previewAlpha.value * frameHeight.value,
                )
                .align(Alignment.Center),
        )
      }
    }
    is PermissionStatus.Denied -> {
      // The header and rationale appear while the permission is denied, whether or not a rationale
      // should be shown.
      Column {
        ScreenHeader()
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxSize()
                .padding(Dimens.paddingLarge),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          HeadingText(
              text = stringResource(R.string.camera_permission_title),
              textAlign = TextAlign.Center,
              modifier = Modifier.padding(vertical = Dimens.paddingMedium),
          )
          BodyText(
              text = stringResource(R.string.camera_permission_message),
              textAlign = TextAlign.Center,
          )
          // Opens the system details page for this app's package, where the user can grant the
          // permission by hand.
          PrimaryButton(
              onClick = {
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null),
                    ),
                )
              },
              text = stringResource(R.string.open_settings),
          )
        }
      }

      // Keyed on the permission state object, so the request is launched once when this branch
      // enters composition, not on each recomposition.
      LaunchedEffect(cameraPermissionState) {
        coroutineScope.launch { cameraPermissionState.launchPermissionRequest() }
      }
    }
  }
}

@Composable
fun AnimatedOverlay(
    zoom: Int,
    visible: Boolean,
    modifier: Modifier,
    onZoomChange: (Int) -> Unit,
) {
  Column(
      modifier = modifier.padding(end = Dimens.paddingMedium, bottom = Dimens.paddingLarge),
  ) {
    // Scale and fade run together over 300 ms in both directions.
    AnimatedVisibility(
        visible = visible,
        enter = scaleIn(tween(300)) + fadeIn(tween(300)),
        exit = scaleOut(tween(300)) + fadeOut(tween(300)),
    ) {
      ZoomSelector(zoom = zoom, onZoomChange = onZoomChange)
    }
  }
}

@Composable
fun Backdrop(
    color: Color,
    modifier: Modifier,
) {
  // A square outline with sides equal to the screen width. Its visible size comes only from the
  // scale set by the caller.
  Box(
      modifier =
          modifier
              .size(LocalConfiguration.current.screenWidthDp.dp)
              .border(2.dp, color, MaterialTheme.shapes.medium),
  ) {}
}

/**
 * Bridges the provider's future to a suspend call. The listener runs on the main executor and
 * resumes with the result of future.get().
 */
suspend fun Context.awaitCameraProvider(): ProcessCameraProvider =
    suspendCoroutine { continuation ->
      val future = ProcessCameraProvider.getInstance(this)
      future.addListener({ continuation.resume(future.get()) }, ContextCompat.getMainExecutor(this))
    }
