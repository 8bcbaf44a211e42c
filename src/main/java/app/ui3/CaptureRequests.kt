/*
 * Builds camera2 capture requests from a capture config. createCaptureRequest resolves the
 * config's surfaces to configured Surfaces, opens a template or reprocess builder, then sets, in
 * order, the capture intent, the target frame rate, video stabilization, JPEG orientation and
 * quality, every remaining option, the targets and the tag. createTemplateRequest opens a bare
 * template builder and applies only the intent and the options. Both share applyCaptureIntent and
 * applyCameraConfig, and both return null when there is no device.
 */
package app.ui3

/*
 * The capture-request building that the shrinker merged into CameraUiHelpers (a copy of camera2's request
 * builder); moved beside it, out of the build until the camera internals it reads are bridged.
 */

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.util.Range
import android.view.Surface
import androidx.camera.core.impl.D_2
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.b0_2
import androidx.camera.core.impl.g_2
import androidx.compose.foundation.layout.C_2
import app.camera.RequestOptionsBuilder
import app.layout.util.ScannerUiUtils
import java.util.Collections
import java.util.HashMap
import java.util.Objects

/**
 * Copies each option of the rebuilt configuration onto the builder. A key the builder rejects with
 * IllegalArgumentException is logged and skipped, so one unsupported key does not abort the whole
 * request.
 */
fun applyCameraConfig(builder: CaptureRequest.Builder, config: b0_2) {
    val configuration = RequestOptionsBuilder.from(config).build()
    for (option in configuration.a()) {
        @Suppress("UNCHECKED_CAST")
        val key = option.c as CaptureRequest.Key<Any>
        try {
            builder.set(key, configuration.d(option))
        } catch (e: IllegalArgumentException) {
            ScannerUiUtils.logError("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not supported: $key")
        }
    }
}

/**
 * Sets the capture intent in only two cases: a record template while flags.a is true gets the
 * preview intent, and a video snapshot template while flags.b is true gets the still capture
 * intent. Every other case sets nothing and keeps the template's own intent.
 */
fun applyCaptureIntent(builder: CaptureRequest.Builder, templateType: Int, flags: C_2) {
    val configs: Map<CaptureRequest.Key<*>, Any?> =
        when {
            templateType == CameraDevice.TEMPLATE_RECORD && flags.a ->
                mapOf(android.hardware.camera2.CaptureRequest.CONTROL_CAPTURE_INTENT to android.hardware.camera2.CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW)
            templateType == CameraDevice.TEMPLATE_VIDEO_SNAPSHOT ->
                if (!(flags.b)) {
                    emptyMap()
                } else
                    mapOf(android.hardware.camera2.CaptureRequest.CONTROL_CAPTURE_INTENT to android.hardware.camera2.CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE)
            else -> emptyMap()
        }

    for ((key, value) in configs) {
        @Suppress("UNCHECKED_CAST")
        builder.set(key as CaptureRequest.Key<Any>, value)
    }
}

@Throws(CameraAccessException::class)
fun createCaptureRequest(config: D_2?, device: CameraDevice?, configuredSurfaceMap: HashMap<DeferrableSurface, Surface>, isPreview: Boolean, flags: C_2): CaptureRequest? {
    // A missing device yields no request instead of an error. The config itself is asserted
    // non-null on the next line.
    if (device == null)
        return null
    val surfaces = Collections.unmodifiableList(config!!.a)
    val surfaceList = java.util.ArrayList<Surface>()
    for (deferrableSurface in surfaces) {
        // Every surface of the config must have a configured Surface. One unmatched surface throws
        // before any builder is created.
        val surface = configuredSurfaceMap[deferrableSurface]
            ?: throw IllegalArgumentException(
                    "DeferrableSurface not in configuredSurfaceMap"
                )
        surfaceList.add(surface)
    }
    // A config with no surfaces gives no request, since a request needs at least one target.
    if (surfaceList.isEmpty())
        return null
    val captureRequestBuilder: CaptureRequest.Builder
    val templateType = config.c
    val inputFrame = config.g
    // A reprocess request is made only for a zero-shutter-lag template whose input frame's c() is
    // a TotalCaptureResult. Otherwise a zero-shutter-lag template falls back to the preview
    // template when isPreview is true, and to the still capture template when it is false.
    if (templateType != CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG || inputFrame == null || inputFrame.c() !is TotalCaptureResult
    ) {
        ScannerUiUtils.logDebug("Camera2CaptureRequestBuilder", "createCaptureRequest")
        captureRequestBuilder =
            if (templateType == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG)
                device.createCaptureRequest(if (isPreview) CameraDevice.TEMPLATE_PREVIEW else CameraDevice.TEMPLATE_STILL_CAPTURE)
            else
                device.createCaptureRequest(templateType)
    } else {
        ScannerUiUtils.logDebug("Camera2CaptureRequestBuilder", "createReprocessCaptureRequest")
        captureRequestBuilder = device.createReprocessCaptureRequest(inputFrame.c() as TotalCaptureResult)
    }
    // The intent is chosen from the config's template type, not from the substituted preview or
    // still template.
    applyCaptureIntent(captureRequestBuilder, templateType, flags)
    val configuration = config.b
    // A missing frame rate option reads as the unspecified range.
    var frameRateRange: Any? = g_2.f
    try {
        frameRateRange = configuration.d(D_2.j)
    } catch (e: IllegalArgumentException) {
    }
    val range = frameRateRange as Range<*>?
    Objects.requireNonNull(range)
    // The target FPS range is set only when the option reads as something other than the
    // unspecified range. The second read returns the same option.
    if (range != g_2.f) {
        var targetFpsRange: Any? = g_2.f
        try {
            targetFpsRange = configuration.d(D_2.j)
        } catch (e: IllegalArgumentException) {
        }
        @Suppress("UNCHECKED_CAST")
        val fpsRange = targetFpsRange as Range<Int>?
        Objects.requireNonNull(fpsRange)
        captureRequestBuilder.set(
            android.hardware.camera2.CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
            fpsRange,
        )
    }
    // A stabilization mode of 1 turns stabilization off, 2 turns it on.
    if (config.a() != 1 && config.b() != 1) {
        // When neither mode is 1, a() decides first: 2 there gives preview stabilization. Only
        // then does b() == 2 give the standard mode. Any other values leave the template's
        // default.
        if (config.a() == 2) {
            captureRequestBuilder.set(
                android.hardware.camera2.CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                android.hardware.camera2.CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION,
            )
        } else if (config.b() == 2) {
            captureRequestBuilder.set(
                android.hardware.camera2.CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                android.hardware.camera2.CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON,
            )
        }
    } else {
        // Reached when either mode is 1, so off wins even if the other mode is 2.
        captureRequestBuilder.set(
            android.hardware.camera2.CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
            android.hardware.camera2.CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF,
        )
    }
    val options = configuration.a
    // JPEG orientation and quality are set only when their options are present. Quality is
    // narrowed to a Byte, the type this key takes.
    if (options.containsKey(D_2.h)) {
        captureRequestBuilder.set(
            android.hardware.camera2.CaptureRequest.JPEG_ORIENTATION,
            configuration.d(D_2.h) as Int?,
        )
    }
    if (options.containsKey(D_2.i)) {
        captureRequestBuilder.set(
            android.hardware.camera2.CaptureRequest.JPEG_QUALITY,
            (configuration.d(D_2.i) as Int).toByte(),
        )
    }
    // Applied after the explicit settings above, so an option for the same key overwrites them.
    applyCameraConfig(captureRequestBuilder, configuration)
    for (surface in surfaceList)
        captureRequestBuilder.addTarget(surface)
    captureRequestBuilder.setTag(config.f)
    return captureRequestBuilder.build()
}

@Throws(CameraAccessException::class)
fun createTemplateRequest(config: D_2?, device: CameraDevice?, flags: C_2): CaptureRequest? {
    // No surfaces, targets, frame rate or stabilization are handled here. A zero-shutter-lag
    // template is used as given.
    if (device == null)
        return null
    val templateType = config!!.c
    ScannerUiUtils.logDebug(
        "Camera2CaptureRequestBuilder",
        "template type = $templateType",
    )
    val captureRequest = device.createCaptureRequest(templateType)
    applyCaptureIntent(captureRequest, templateType, flags)
    applyCameraConfig(captureRequest, config.b)
    return captureRequest.build()
}
