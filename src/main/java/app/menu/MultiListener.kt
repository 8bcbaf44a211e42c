/*
 * Serves as several unrelated roles through one untyped delegate and one boolean flag, whose
 * meaning depends on the constructor used: menu presenter callback, JSON adapter, zoom range
 * source and option applier, capture-callback monitor, comma-separated index writer and text
 * direction check. Each method casts the delegate to the type its role expects, so only the
 * methods that match the constructor used can run without a ClassCastException. For capture
 * monitoring, wrapCallback adds futures to the delegate list, and combineFutures and cancelAll
 * later read that same list.
 */
package app.menu

import adapters.Adapter
import adapters.CustomScalarAdapters
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Log
import android.util.Range
import androidx.appcompat.widget.ActionMenuView
import androidx.camera.camera2.internal.compat.d_2
import androidx.camera.camera2.internal.compat.h_2
import androidx.camera.core.impl.Config.OptionPriority
import java.util.concurrent.Executor
import androidx.concurrent.futures.k_2
import callbacks.CombinedCaptureCallback
import com.apollographql.apollo.api.json.JsonReader
import com.google.common.util.concurrent.ListenableFuture
import control.CameraControlHandle
import app.ui3.StateListener
import core.JsonValues
import futures.CompletedFuture
import futures.FutureList
import futures.FutureUtils
import holder.WrappedValue
import items.JsonPart
import app.codec.PanelListener
import json.BufferedJsonReader
import json.JsonInput
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.MapJsonWriter
import jsonutil.WriterUtils
import mapping.TimeoutMapper
import menuimpl.MenuBuilder
import menuimpl.MenuPresenter
import options.OptionsBuilder
import tasks.CompletionTask
import text.TextHeuristic
import app.camera.ui.MenuHolder
import app.camera.ui.TaggedWrapper
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

class MultiListener : MenuPresenter, PanelListener, Adapter, StateListener {
    /**
     * The meaning depends on the role: a reentrancy guard in onCloseMenu, a buffering switch for
     * JSON, zoom-override support, monitoring on or off, a "first item" marker for writeItem, or
     * the default direction.
     */
    @JvmField
    var enabled = false

    /**
     * Can be a MenuHolder, Adapter, zoom Range, list of futures, StringBuilder, String, key set or
     * other object, depending on the constructor.
     */
    @JvmField
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(delegate: Any?, enabled: Boolean) {
        this.enabled = enabled
        this.delegate = delegate
    }

    constructor() : this(null as Any?, false)

    constructor(characteristicsCompat: h_2) {
        // Becomes null when the characteristic is absent, and upperValue and lowerValue then fail
        // on the cast.
        delegate = characteristicsCompat.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>?

        this.enabled = if (Build.VERSION.SDK_INT >= 34) {
            val characteristics = characteristicsCompat.b.wrapped as CameraCharacteristics
            val availableSettings =
                characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES)
            availableSettings != null && availableSettings.contains(CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM)
        } else {
            false
        }
    }

    constructor(enabled: Boolean, text: String?) {
        this.enabled = enabled
        delegate = text
    }

    constructor(enabled: Boolean) {
        // A synchronized list, because wrapCallback adds to it while combineFutures and cancelAll
        // copy it.
        delegate = Collections.synchronizedList(ArrayList<Any?>())
        this.enabled = enabled
    }

    constructor(control: CameraControlHandle?, executor: Executor?) {
        enabled = false
        delegate = TaggedWrapper()
    }

    constructor(changedKeys: Set<*>, enabled: Boolean) {
        delegate = changedKeys
        this.enabled = enabled
    }

    constructor(heuristic: TextHeuristic?, enabled: Boolean) : this(heuristic) {
        this.enabled = enabled
    }

    constructor(wrappedAdapter: Adapter, enabled: Boolean) {
        delegate = wrappedAdapter
        this.enabled = enabled
    }

    /**
     * Starts enabled so that writeItem writes no separator before the first index.
     */
    constructor(builder: StringBuilder) {
        delegate = builder
        enabled = true
    }

    override fun onCloseMenu(menu: MenuBuilder, allClosing: Boolean) {
        // The flag stays true while closing, so a nested onCloseMenu call triggered by dismissing
        // the popup or by onPanelClosed returns at once instead of closing again.
        if (!enabled) {
            enabled = true

            val menuHolder = delegate as MenuHolder

            val menuView: ActionMenuView? = menuHolder.toolbarWrapper.toolbar.menuView
            if (menuView != null) {
                val presenter = menuView.t
                if (presenter != null) {
                    presenter.hideOverflow()
                    val popupHelper = presenter.popupHelper
                    if (popupHelper != null && popupHelper.isShowing()) {
                        popupHelper.popup.dismiss()
                    }
                }
            }
            // 108 is the feature id of the support action bar.
            menuHolder.windowCallback.onPanelClosed(108, menu)
            enabled = false
        }
    }

    override fun onReset() {}

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        (delegate as MenuHolder).windowCallback.onMenuOpened(108, menu)
        return true
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val delegateAdapter = delegate as Adapter
        // Buffering is skipped when the writer already builds a map, so an already buffered write
        // is not buffered twice.
        if (enabled && writer !is MapJsonWriter) {
            // Write into a map first, then copy the finished map to the real writer.
            val buffer = MapJsonWriter()
            buffer.beginObject()
            delegateAdapter.toJson(buffer, customScalarAdapters, value)
            buffer.endObject()
            WriterUtils.writeBuffered(writer, buffer.result!!)
        } else {
            writer.beginObject()
            delegateAdapter.toJson(writer, customScalarAdapters, value)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonInput, customScalarAdapters: CustomScalarAdapters): Any? {
        var reader: JsonInput = reader
        if (enabled) {
            // An already buffered reader is used as it is. Otherwise the whole object is read into
            // a map first, which needs the next token to be the start of an object.
            if (reader !is BufferedJsonReader) {
                val token = reader.peek()
                if (token != JsonReader.Token.BEGIN_OBJECT) {
                    throw IllegalStateException(
                        "Failed to buffer json reader, expected `BEGIN_OBJECT` but found `$token` json token",
                    )
                }
                // The reader's current path is kept, so the buffered reader reports the same
                // location.
                val path = reader.buffer
                val rootValue = JsonValues.readMap(reader) as Map<String, Any?>
                reader = BufferedJsonReader(path, rootValue)
            }
        }
        // The delegate reads only the object's fields. This method consumes the surrounding
        // braces.
        reader.beginObject()
        val value = (delegate as Adapter).fromJson(reader, customScalarAdapters)
        reader.endObject()
        return value
    }

    override val upperValue: Float
        get() = (delegate as Range<Float>).upper!!

    override val lowerValue: Float
        get() = (delegate as Range<Float>).lower!!

    override fun applyOptions(options: OptionsBuilder) {
        // The zoom ratio is always required to be 1.0. The override key below is added only when
        // the device supports it.
        options.set(
            CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f,
            OptionPriority.REQUIRED,
        )
        if (enabled && Build.VERSION.SDK_INT >= 34) {
            options.set(
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM, OptionPriority.REQUIRED,
            )
        }
    }

    fun combineFutures(): ListenableFuture<*> {
        val futures: List<*> = delegate as List<*>
        // An empty list returns the shared completed future, so no combining or mapping is set up.
        if (futures.isEmpty()) {
            return CompletedFuture.EMPTY
        }
        // Works on a snapshot, so callbacks that wrapCallback adds later are not part of this
        // combined future.
        val copy = ArrayList<Any?>(futures)
        val combined = FutureList(
            ArrayList<Any?>(copy),
            false, androidx.datastore.preferences.a_2.q(),
        )
        val mapper = TimeoutMapper(10)
        val executor = androidx.datastore.preferences.a_2.q()
        return FutureUtils.guarded(
            FutureUtils.transform(combined, WrappedValue(mapper), executor),
        )
    }

    fun cancelAll() {
        val futures: List<*> = delegate as List<*>
        // Polls a copy, so additions to or removals from the shared list during cancellation do
        // not disturb this loop. A null element makes requireNonNull throw.
        val pendingCalls = LinkedList<Any?>(futures)
        while (!pendingCalls.isEmpty()) {
            val future = pendingCalls.poll() as ListenableFuture<*>?
            Objects.requireNonNull(future).cancel(true)
        }
    }

    fun wrapCallback(callback: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        // When disabled, the caller's callback is returned unchanged and nothing is tracked.
        return if (enabled) {
            val listener = d_2(3)
            val completer = listener.c as k_2<*>
            (delegate as MutableList<Any?>).add(completer)
            Log.d(
                "RequestMonitor", "RequestListener $listener monitoring $this",
            )
            // The cleanup task is registered on the completer's future and runs on the executor
            // returned by q().
            val cleanup = CompletionTask(this, 0, listener, completer)
            completer.b.a(cleanup, androidx.datastore.preferences.a_2.q())
            // The returned callback combines the tracking listener and the caller's callback,
            // listed in that order.
            val callbacks = Arrays.asList<CameraCaptureSession.CaptureCallback>(listener, callback)
            CombinedCaptureCallback(callbacks)
        } else {
            callback
        }
    }

    override fun onCaptureCompleted(total: TotalCaptureResult) {}

    override fun writeItem(value: JsonPart, writeIndex: Int) {
        // The first call clears the flag and writes no separator. For indices 0, 2, 5 the builder
        // receives "0, 2, 5".
        if (enabled) {
            enabled = false
        } else {
            (delegate as StringBuilder?)!!.append(", ")
        }
        (delegate as StringBuilder?)!!.append(writeIndex)
    }

    fun isLeftToRight(input: CharSequence?, isRtl: Int): Boolean {
        // isRtl is the count of leading characters to scan. It must not be negative and must not
        // exceed the input's length.
        if (input == null || isRtl < 0 || input.length - isRtl < 0) {
            throw IllegalArgumentException()
        }
        // With no delegate, nothing is scanned and the flag is returned as the default.
        if (delegate == null) {
            return this.enabled
        }
        // 0: left-to-right found, 1: right-to-left found, 2: undecided so far
        var result = 2
        for (i in 0 until isRtl) {
            // Only the first character in range whose directionality maps to 0 or 1 decides the
            // result. Once decided, the remaining characters are skipped.
            if (result == 2) {
                val directionality = Character.getDirectionality(input[i]).toInt()
                result = when (directionality) {
                    16, 17 -> 0
                    14, 15 -> 1
                    else -> when (directionality) {
                        1, 2 -> 0
                        0 -> 1
                        else -> 2
                    }
                }
            }
        }

        if (result == 0) {
            return true
        }
        // Still 2 means no deciding character was found, for example when isRtl is 0, so the flag
        // decides.
        if (result != 1) {
            return this.enabled
        }
        return false
    }

    val isEnabled: Boolean
        get() = this.enabled
}
