/*
 * Adapts one object to many interfaces at once: each constructor stores a wrapped value in
 * delegate and fixes an integer kind. Each interface method casts delegate to the type it expects
 * and forwards to it, so a method works only on an instance built with a matching delegate. Only
 * then() and the quirk constructor branch on kind; every other method relies on the caller having
 * picked the right constructor. The largest path, onApplyInsets, fits a mode view under the system
 * bars, keeps a status-bar guard view in step and returns insets with the consumed top removed.
 * The companion helpers add size and timestamp metadata to camera images and pick dynamic-range
 * support from camera characteristics.
 */
package app.camera.ui

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.media.Image
import android.os.Build
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.h0_2
import androidx.camera.core.impl.v0_2
import androidx.core.content.ContextCompat

import callbacks.CallbackBridge

import checks.Checks

import com.garbenia.scanner.R
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import crashreport.ReportTrigger

import dispatch.DispatchTask

import dynamicrange.DefaultRanges
import dynamicrange.ProfileRanges

import futures.ResultCallback

import graphics.InsetValues

import image.CameraImage
import image.ClosableImage
import image.SizedImage

import imagemeta.InfoHolder

import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.Optional
import java.util.concurrent.Executor

import metadata.ImageMeta

import okhttp3.ResponseBody

import results.ListProvider

import settings.AppSettings

import textinput.EditTextHelper

import viewcompat.Api29InsetsBuilder
import viewcompat.Api30InsetsBuilder
import viewcompat.Api34InsetsBuilder
import viewcompat.InsetsBuilder
import viewcompat.InsetsDispatch
import viewcompat.InsetsListener
import viewcompat.LegacyInsetsBuilder
import viewcompat.RootInsets
import viewcompat.ViewSupport
import viewcompat.WindowInsetsState

import viewutil.DecorCallback
import viewutil.FitWindowsApi29
import viewutil.FitWindowsUtil
import viewutil.LayoutCallback

/**
 * Multi-purpose adapter: [kind] selects the behaviour and [delegate] holds the wrapped object.
 */
class TaggedWrapper : InsetsListener, DecorCallback, SuccessContinuation<Any?, Any?>, io.ktor.http.x_2, LayoutCallback,
    retrofit2.f_2<Any?, Any?>, retrofit2.k_2<ResponseBody, Any?>, ResultCallback<Void?>, P_2 {
    /**
     * Tag set by the constructor. then() treats 3 as the crash-report path and anything else as a
     * list pass-through, and the quirk constructor uses 15 to choose which quirk to look up.
     */
    val kind: Int
    /**
     * The wrapped object. Its runtime type must match the method called, because each method casts
     * it without checking and a mismatch throws ClassCastException.
     */
    val delegate: Any?

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(provider: ListProvider, mode: Int, flags: Int) {
        kind = 8
        delegate = provider
    }

    constructor(encodedParametersBuilder: io.ktor.http.y_2) {
        kind = 4
        delegate = encodedParametersBuilder
    }

    constructor() {
        kind = 12
        delegate = Any()
    }

    /**
     * With kind 15 the delegate is the CaptureSessionOnClosedNotCalledQuirk itself, or null if it
     * is absent. For any other kind it is the a field of AeFpsRangeLegacyQuirk, or null when that
     * quirk is missing.
     */
    constructor(quirks: h0_2, kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> delegate = quirks.d(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
            else -> {
                val quirk = quirks.d(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
                delegate = if (quirk == null) null else quirk.a
            }
        }
    }

    constructor(registry: androidx.compose.runtime.saveable.c_2) {
        kind = 16
        // The registry is held through a WeakReference, so this wrapper does not keep it
        // reachable.
        delegate = WeakReference(registry)
    }

    constructor(valueMap: Map<*, *>) {
        kind = 7
        delegate = valueMap
    }

    constructor(text: EditText) {
        kind = 2
        delegate = EditTextHelper(text)
    }

    constructor(trigger: ReportTrigger, label: String) {
        kind = 3
        delegate = trigger
    }

    /**
     * The result passes through wrapImage, so a null image stays null and a non-null one gains
     * size and timestamp metadata; l() does the same.
     */
    override fun a(): CameraImage? {
        return wrapImage((delegate as androidx.compose.foundation.text.selection.y_2).a())
    }

    override fun b(): Int {
        return (delegate as androidx.compose.foundation.text.selection.y_2).b()
    }

    override fun c() {
        (delegate as androidx.compose.foundation.text.selection.y_2).c()
    }

    override fun close() {
        (delegate as androidx.compose.foundation.text.selection.y_2).close()
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(value: ResponseBody): Any? {
        // The delegate converter's output is wrapped in Optional, so a null conversion result
        // becomes Optional.empty rather than null.
        return Optional.ofNullable((delegate as retrofit2.k_2<ResponseBody, Any?>).convert(value))
    }

    override fun d(): Type {
        return delegate as Type
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        var instance1 = insets
        // The incoming top inset, compared with top at the end to decide whether new insets must
        // be built.
        val viewPadding = insets.top()
        val instance = delegate as WindowDecorDelegate
        // The top inset reported onward. It is set to 0 below when a status guard exists and
        // overlay mode is off.
        var top = insets.top()
        val modeView = instance.modeView
        val showStatusGuard: Boolean
        // Without a mode view that uses margin params there is nothing to fit, so the method only
        // hides the guard.
        if (modeView != null && modeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val instance2 = instance.modeView.layoutParams as ViewGroup.MarginLayoutParams
            val shown = instance.modeView.isShown
            var layoutChanged = true
            if (shown) {
                // Both rects are allocated once on first use and reused on later passes.
                if (instance.tempRect1 == null) {
                    instance.tempRect1 = Rect()
                    instance.tempRect2 = Rect()
                }
                val result = instance.tempRect1
                val result1 = instance.tempRect2
                // result carries the incoming insets into the fit computation, which may rewrite
                // it. Its top, left and right then become the mode view's margins.
                result.set(insets.left(), insets.top(), insets.right(), insets.bottom())
                val group = instance.decorGroup
                // API 29 and up compute the fit through FitWindowsApi29. Older versions call
                // View.computeFitSystemWindows through reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    val lookedUp = FitWindowsUtil.methodLookedUp
                    FitWindowsApi29.compute(group, result, result1)
                } else {
                    // The flag is set before the lookup is tried, so the reflective lookup runs at
                    // most once per process even when the method is missing.
                    if (!FitWindowsUtil.methodLookedUp) {
                        FitWindowsUtil.methodLookedUp = true
                        try {
                            FitWindowsUtil.fitMethod = View::class.java.getDeclaredMethod(
                                    "computeFitSystemWindows",
                                    Rect::class.java,
                                    Rect::class.java
                            )
                            if (!FitWindowsUtil.fitMethod.isAccessible) {
                                FitWindowsUtil.fitMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d(
                                    "ViewUtils",
                                    "Could not find method computeFitSystemWindows. Oh well."
                            )
                        }
                    }
                    val method = FitWindowsUtil.fitMethod
                    // With no method available, or when the invocation throws (logged and
                    // ignored), result keeps the raw insets.
                    if (method != null) {
                        try {
                            method.invoke(group, result, result1)
                        } catch (e: Exception) {
                            Log.d(
                                    "ViewUtils",
                                    "Could not invoke computeFitSystemWindows",
                                    e
                            )
                        }
                    }
                }

                val rectTop = result.top
                val rectLeft = result.left
                val rectRight = result.right
                val insetsGroup = instance.decorGroup
                val registry = ViewSupport.registry
                // The side insets of the decor group's root insets become the guard's side
                // margins; both are 0 when no root insets are attached.
                val windowInsets: WindowInsetsState? = RootInsets.get(insetsGroup)
                val leftSide = if (windowInsets == null) 0 else windowInsets.left()
                val rightSide = if (windowInsets == null) 0 else windowInsets.right()

                val marginsChanged: Boolean
                // Margins are written only when they differ. marginsChanged then decides whether
                // layoutParams is reassigned below.
                if (instance2.topMargin == rectTop && instance2.leftMargin == rectLeft
                        && instance2.rightMargin == rectRight) {
                    marginsChanged = false
                } else {
                    instance2.topMargin = rectTop
                    instance2.leftMargin = rectLeft
                    instance2.rightMargin = rectRight
                    marginsChanged = true
                }

                val context = instance.context
                // The guard is created on the first pass with a positive top. It starts GONE and
                // is sized to the mode view's top margin and the side insets.
                if (rectTop > 0 && instance.statusGuard == null) {
                    instance.statusGuard = View(context).apply { visibility = View.GONE }
                    val statusBarParams = FrameLayout.LayoutParams(
                            -1,
                            instance2.topMargin,
                            51
                    )
                    statusBarParams.leftMargin = leftSide
                    statusBarParams.rightMargin = rightSide
                    instance.decorGroup.addView(instance.statusGuard, -1, statusBarParams)
                } else {
                    // On later passes the existing guard's params are reassigned only when its
                    // height or side margins differ from the current values.
                    val statusBarView = instance.statusGuard
                    if (statusBarView != null) {
                        val margin = statusBarView.layoutParams as ViewGroup.MarginLayoutParams
                        val height = margin.height
                        val topMargin = instance2.topMargin
                        if (height != topMargin || margin.leftMargin != leftSide || margin.rightMargin != rightSide) {
                            margin.height = topMargin
                            margin.leftMargin = leftSide
                            margin.rightMargin = rightSide
                            instance.statusGuard.layoutParams = margin
                        }
                    }
                }
                val statusBarView = instance.statusGuard
                val shouldAddStatusBarCompat = statusBarView != null
                // The color is set only while the guard is not visible. When bit 8192 of the
                // window's system UI visibility is set, the light guard color is used.
                if (shouldAddStatusBarCompat && statusBarView.visibility != View.VISIBLE) {
                    val guard = instance.statusGuard
                    guard.setBackgroundColor(
                            if ((guard.windowSystemUiVisibility and 8192) != 0)
                                ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                            else
                                ContextCompat.getColor(context, R.color.abc_decor_view_status_guard)
                    )
                }

                // Example: top 63 with a guard present and overlay off gives top 0, which differs
                // from viewPadding 63 and forces new insets below.
                if (!instance.overlayMode && shouldAddStatusBarCompat) {
                    top = 0
                }
                showStatusGuard = shouldAddStatusBarCompat
                layoutChanged = marginsChanged
            } else if (instance2.topMargin != 0) {
                instance2.topMargin = 0
                showStatusGuard = false
            } else {
                showStatusGuard = false
                layoutChanged = false
            }
            if (layoutChanged) {
                instance.modeView.layoutParams = instance2
            }
        } else {
            showStatusGuard = false
        }

        val statusBarView = instance.statusGuard
        if (statusBarView != null) {
            statusBarView.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // New insets are built only when the top changed. They copy left, right and bottom,
        // replace the top, and use a builder chosen by SDK level: 34, 30, 29 or older.
        if (viewPadding != top) {
            val left = insets.left()
            val right = insets.right()
            val bottom = insets.bottom()
            val sdk = Build.VERSION.SDK_INT
            val builder: InsetsBuilder
            if (sdk >= 34) {
                builder = Api34InsetsBuilder(insets)
            } else if (sdk >= 30) {
                builder = Api30InsetsBuilder(insets)
            } else if (sdk >= 29) {
                builder = Api29InsetsBuilder(insets)
            } else {
                builder = LegacyInsetsBuilder(insets)
            }
            builder.setSystemWindowInsets(InsetValues.of(left, top, right, bottom))
            instance1 = builder.build()
        }

        val registry = ViewSupport.registry
        // The insets are handed to InsetsDispatch.dispatch for the view. If that returns different
        // platform insets, they are rewrapped and returned; if toWindowInsets gives null, dispatch
        // is skipped.
        val platformInsets = instance1.toWindowInsets()
        if (platformInsets != null) {
            val rootWindowInsets = InsetsDispatch.dispatch(view, platformInsets)
            if (!rootWindowInsets.equals(platformInsets)) {
                instance1 = WindowInsetsState.of(view, rootWindowInsets)
            }
        }
        return instance1
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return (io.ktor.http.p_2.f(delegate as io.ktor.http.y_2) as io.ktor.util.o_2).entries()
    }

    /**
     * The name is transformed by a_2.f with false before the lookup, and each value by a_2.e on
     * return. This mirrors j(), which stores names and values through a_2.f.
     */
    override fun f(name: String): List<String>? {
        val encodedName = io.ktor.http.a_2.f(name, false)
        val values = (delegate as io.ktor.http.y_2).f(encodedName)
        if (values != null) {
            return values.map { io.ktor.http.a_2.e(0, 0, 11, it) }
        }
        return null
    }

    override fun g(): Int {
        return (delegate as androidx.compose.foundation.text.selection.y_2).g()
    }

    override fun getHeight(): Int {
        return (delegate as androidx.compose.foundation.text.selection.y_2).getHeight()
    }

    override fun getWidth(): Int {
        return (delegate as androidx.compose.foundation.text.selection.y_2).getWidth()
    }

    /**
     * The future is returned straight away; the CallbackBridge holding it is registered on the
     * call through s().
     */
    override fun h(call: retrofit2.v_2<Any?>): Any? {
        val future = retrofit2.h_2(call)
        call.s(CallbackBridge(future, 13))
        return future
    }

    /**
     * The listener is not registered directly but wrapped in a DispatchTask that also holds this
     * wrapper.
     */
    override fun i(listener: O_2, executor: Executor) {
        val task = DispatchTask(23, this, listener)
        (delegate as androidx.compose.foundation.text.selection.y_2).i(task, executor)
    }

    override fun j(name: String, values: List<String>) {
        val encodedName = io.ktor.http.a_2.f(name, false)
        // Values pass through a_2.f with true and the name with false, so names and values are
        // transformed differently.
        val encodedValues = values.map { io.ktor.http.a_2.f(it, true) }
        (delegate as io.ktor.http.y_2).j(encodedName, encodedValues)
    }

    override fun k(): Surface? {
        return (delegate as androidx.compose.foundation.text.selection.y_2).k()
    }

    override fun l(): CameraImage? {
        return wrapImage((delegate as androidx.compose.foundation.text.selection.y_2).l())
    }

    override fun names(): Set<String> {
        // The keys are mapped through a_2.e into a set, so keys that map to the same result
        // collapse into one name.
        val keys = (delegate as io.ktor.http.y_2).a.keys
        return keys.map { io.ktor.http.a_2.e(0, 0, 15, it) }.toSet()
    }

    /**
     * buffer, pixelStride and rowStride need an instance whose delegate is an Image.Plane.
     */
    fun buffer(): ByteBuffer {
        return (delegate as Image.Plane).buffer
    }

    /**
     * A failed future closes the wrapped image so it is released. onSuccess takes no action.
     */
    override fun onFailure(e: Throwable) {
        (delegate as ClosableImage).close()
    }

    override fun onSuccess(result: Void?) {
        // Nothing to do on success.
    }

    fun pixelStride(): Int {
        return (delegate as Image.Plane).pixelStride
    }

    fun rowStride(): Int {
        return (delegate as Image.Plane).rowStride
    }

    override fun then(input: Any?): Task<Any?> {
        when (kind) {
            3 -> {
                val task: Task<*>
                // Null settings give an already completed null task, so the chain continues
                // without sending reports.
                if ((input as AppSettings?) == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
                    task = Tasks.forResult<Any?>(null)
                } else {
                    // Otherwise the returned task completes when both tasks started from the
                    // report controller complete, and it fails if either fails.
                    val controller = (delegate as ReportTrigger).controller
                    task = Tasks.whenAll(
                        com.google.firebase.crashlytics.internal.common.a_2.a(controller),
                        controller.m.o(controller.e.a, null)
                    )
                }
                @Suppress("UNCHECKED_CAST")
                return task as Task<Any?>
            }
            else -> {
                // Any other kind passes the input through as an already completed task; input that
                // is not a list throws ClassCastException.
                val list = input as List<*>?
                return Tasks.forResult<Any?>(list)
            }
        }
    }

    companion object {
        @JvmStatic
        fun wrapImage(image: CameraImage?): SizedImage? {
            if (image == null) {
                return null
            }
            val tags = v0_2.b
            // The size is read from the image when it is wrapped, and the timestamp is copied from
            // its image info.
            return SizedImage(image, Size(image.getWidth(), image.getHeight()), InfoHolder(ImageMeta(null, tags, image.imageInfo().timestamp())))
        }

        @JvmStatic
        fun dynamicRangesOf(characteristics: androidx.camera.camera2.internal.compat.h_2): TaggedWrapper {
            // Profiles can be read only on API 33 and up. An older API or a missing key returns
            // DefaultRanges.fallback, so the result is never null.
            val sdk = Build.VERSION.SDK_INT
            var ranges: TaggedWrapper? = null
            if (sdk >= 33) {
                val profiles = characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33
                    )
                    ranges = TaggedWrapper(ProfileRanges(profiles), 13)
                }
            }
            if (ranges == null) {
                return DefaultRanges.fallback
            }
            return ranges
        }
    }
}
