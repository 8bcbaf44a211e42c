/*
 * Abstract base class with two untyped slots, holder and state, whose contents depend on the
 * constructor used. register and unregister attach a ScreenReceiver to the HostContext's context,
 * using state to hold the live receiver. getWriter caches one MenuItemWrapper per MenuItemKey in a
 * map kept in holder. fillPair reuses a two-element array kept in holder.
 */
package app.menu

import android.content.Context
import android.content.IntentFilter
import android.hardware.camera2.CameraDevice
import android.view.MenuItem
import androidx.camera.camera2.internal.compat.m_2
import androidx.collection.g0_2
import bits.ExpandedInput
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.oned.rss.expanded.decoders.b_2
import menuimpl.MenuItemWrapper
import menuitem.MenuItemKey
import receiver.ScreenReceiver
import app.camera.ui.HostContext

abstract class ReceiverMenuHelper {

    @JvmField
    var holder: Any? = null

    @JvmField
    var state: Any? = null

    constructor(context: Context?) {
        state = context
    }

    constructor(device: CameraDevice, params: m_2?) {
        state = device
        holder = params
    }

    constructor(input: ExpandedInput?) {
        state = input
        holder = b_2(input)
    }

    constructor() {
        // This two-element array is the one that fillPair fills.
        holder = IntArray(2)
    }

    constructor(host: HostContext?) {
        holder = host
    }

    constructor(ignored: Int)

    abstract val maxSize: Int

    abstract fun getTable(i: Int): IntArray?

    abstract fun getService(name: String?): Any?

    abstract fun getIntentFilter(): IntentFilter

    fun register() {
        // Any earlier receiver is removed first. Since unregister leaves state null, each register
        // call creates a fresh ScreenReceiver.
        unregister()
        val filter = getIntentFilter()
        // A filter with no actions leaves the helper unregistered.
        if (filter.countActions() == 0) {
            return
        }
        val receiver = state
        if (receiver == null) {
            state = ScreenReceiver(this, 1)
        }
        (holder as HostContext).context.registerReceiver(state as ScreenReceiver, filter)
    }

    fun unregister() {
        if (state == null) {
            return
        }
        // An IllegalArgumentException for a receiver that is not registered is ignored, and state
        // is cleared either way.
        try {
            (holder as HostContext).context.unregisterReceiver(state as ScreenReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver was already unregistered.
        }
        state = null
    }

    open fun getWriter(callback: MenuItem): MenuItem {
        // Each MenuItemKey is wrapped once and the same wrapper is returned on later calls. Other
        // items are returned as they are.
        if (callback is MenuItemKey) {
            if (holder == null) {
                holder = g0_2<Any, Any>(0)
            }
            var output = (holder as g0_2<Any, Any>)[callback] as MenuItem?
            if (output == null) {
                // Needs state to be a Context, as set by the Context constructor.
                output = MenuItemWrapper(state as Context, callback)
                (holder as g0_2<Any, Any>).put(callback, output)
            }
            return output!!
        }
        return callback
    }

    abstract fun reset()
    abstract fun decodeRow(rowNumber: Int): IntArray?

    @Throws(FormatException::class, NotFoundException::class)
    abstract fun decode(): String

    fun fillPair(pair1: Int, pair2: Int): IntArray? {
        // Negative or equal values return null and leave the array untouched.
        if (pair1 < 0 || pair2 < 0 || pair1 == pair2) {
            return null
        }
        (holder as IntArray)[0] = pair1
        (holder as IntArray)[1] = pair2
        // Returns the shared array itself, so the next successful call overwrites the pair
        // returned here.
        return holder as IntArray?
    }

    val text: String
        get() {
            // Needs state to be a String. A null state throws instead of returning an empty value.
            val resultDecoder = state as String?
            if (resultDecoder != null) {
                return resultDecoder
            }

            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
}
