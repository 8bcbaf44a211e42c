/*
 * Runs one deferred callback chosen by kind, with target, payload and index carrying its inputs.
 * Kind 0 delivers to a card receiver, kind 1 routes an activity result through a registry, kind 2
 * builds an intent-sender request intent, kinds 3 and 4 forward camera callbacks, and kind 5 or
 * any other value calls c or b on the target. Each branch casts target and payload to the types it
 * expects, so pairing a kind with the wrong objects fails with a cast exception when run.
 */
package app.runner

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import androidx.activity.m_2
import androidx.camera.camera2.internal.compat.j
import androidx.camera.core.impl.n_2
import app.activity.contract.ActivityResult
import app.activity.result.CallbackEntry
import java.io.Serializable

class DispatchTask : Runnable {
    val kind: Int
    val target: Any
    val payload: Any?
    val index: Int

    /**
     * Accepts only an AutoCloseable payload; the second constructor takes any payload and lists
     * index first.
     */
    constructor(target: Any, payload: AutoCloseable?, index: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.index = index
    }

    constructor(index: Int, target: Any, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.index = index
        this.payload = payload
    }

    override fun run() {
        when (kind) {
            0 -> {
                val callback = target as CardCompanion
                callback.receiver.deliver(index, payload as Serializable?)
            }
            1 -> {
                val fragment = payload as ActivityResult
                val registry: androidx.activity.result.a_2 = target as m_2
                // index selects a key from registry.a_4; if there is no key, the result is
                // dropped.
                val key = registry.a_4.get(index) as String?
                if (key != null) {
                    val callback = registry.e.get(key) as CallbackEntry?
                    val result = callback?.resultCallback
                    val value = fragment.value
                    // With no callback, the key is removed from g and value is stored in f. With a
                    // callback, onResult runs only if removing key from d returns true, so a key
                    // missing from d gets no delivery.
                    if (result == null) {
                        registry.g.remove(key)
                        registry.f.put(key, value)
                    } else if (registry.d.remove(key)) {
                        callback!!.resultCallback.onResult(value)
                    }
                }
            }
            2 -> {
                val exception = payload as IntentSender.SendIntentException?
                val request = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                val registry = target as m_2
                // Passes index, 0 and the request intent to registry.a.
                registry.a(index, 0, request)
            }
            3 -> {
                // index is passed as the sequence id argument of onCaptureSequenceAborted.
                val session = target as androidx.camera.camera2.internal.compat.d_2
                val captureSession = payload as CameraCaptureSession
                (session.c as CameraCaptureSession.CaptureCallback)
                    .onCaptureSequenceAborted(captureSession, index)
            }
            4 -> {
                val session = target as j
                // index is passed as the error code argument of onError.
                val device = payload as CameraDevice
                (session.b as CameraDevice.StateCallback)
                    .onError(device, index)
            }
            5 -> {
                val session = target as androidx.camera.core.impl.j
                val exception = payload as androidx.camera.core.impl.m_2?
                session.c(index, exception)
            }
            else -> {
                val session = target as androidx.camera.core.impl.j
                // Any kind other than 0 to 5, including negative values, ends up here.
                val capture = payload as n_2?
                session.b(index, capture)
            }
        }
    }
}
