/*
 * Runs one of many small deferred actions chosen by an integer tag. The constructor stores the tag
 * and three untyped slots; run() casts those slots to the types that tag expects and performs the
 * action. Each tag gives the slots a different role, so the names callback, handler and crashLog
 * fit only some cases. A caller must pair each tag with objects of the matching types, or run()
 * throws ClassCastException. The actions include choosing between two Runnables by a flag, handing
 * a surface request to a preview, wrapping performance metrics for a transport, forwarding
 * device-controller results, recording a non-fatal event and delivering an HTTP call outcome.
 */
package app.callback

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.T_2
import androidx.fragment.app.B0_2
import androidx.fragment.app.H0_2
import androidx.fragment.app.u0_2
import androidx.lifecycle.H_2
import androidx.lifecycle.M_2
import androidx.work.w
import app.camera.SurfaceRequestHandle
import app.capture.CaptureSessionCallback
import app.config.ConfigValue
import app.installation.CrashLog
import app.logging.DebugLog
import app.metrics.GaugeData
import app.metrics.MetricRecord
import app.metrics.NetworkRequestData
import app.metrics.TraceData
import app.model.EntryProcessor
import app.model.LiveDataHolder
import app.model.ObjectPair
import app.model.RunExtras
import app.perf.PerfSessionInfo
import app.preview.SurfaceViewPreview
import app.reports.EventMetadata
import app.state.ReadyState
import app.support.WorkIds
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController
import java.io.IOException
import java.util.Hashtable
import java.util.concurrent.ExecutionException
import retrofit2.L_2

/**
 * Each slot is stored unchanged and read only by run(). Nothing is checked at construction, so a
 * wrong type shows up only when run() casts it.
 */
class CallbackRunnable(callback: Any?, structureId: Int, handler: Any?, crashLog: Any?) : Runnable {
    /**
     * Builds tag 25, the non-fatal event action: the crash log fills the first slot, the throwable
     * the second, and an empty map fills the third slot, which that branch never reads.
     */
    constructor(crashLog: CrashLog, throwable: Throwable) : this(crashLog, 25, throwable, emptyMap<Any?, Any?>())

    /**
     * Selects the branch in run(). Any value outside 0 to 27 falls to the final branch.
     */
    @JvmField val structureId = structureId
    @JvmField val callback = callback
    @JvmField val handler = handler
    @JvmField val crashLog = crashLog

    override fun run() {
        when(structureId) {
            // Tags 0 and 2 follow one pattern: the flag picks which Runnable runs, the second slot
            // when true and the third when false, and exactly one of them runs.
            0 -> if((callback as ToggleState).enabled) {
                handler as Runnable
                handler.run()
            }
            else {
                crashLog as Runnable
                crashLog.run()
            }
            // Passes the second slot as the source and the third as a map entry; the entry's key
            // and value types are not checked here.
            1 -> (callback as EntryProcessor).process(handler as EntrySource, crashLog as Map.Entry<*, *>)
            2 -> if((callback as ReadyState).ready) {
                handler as Runnable
                handler.run()
            }
            else {
                crashLog as Runnable
                crashLog.run()
            }
            3 -> {
                callback as SurfaceViewPreview
                val surfaceCallback = callback.surfaceCallback
                // Runs in both branches, before the new request is examined or stored.
                surfaceCallback.cancelPreviousRequest()
                handler as SurfaceRequestHandle
                // A pending rejection is consumed once. The flag is reset so only this request is
                // declined, the handle is told no surface will be provided, and its completer is
                // resolved with null.
                if(surfaceCallback.rejectNextRequest) {
                    surfaceCallback.rejectNextRequest = false
                    handler.willNotProvideSurface()
                    handler.completer.b(null)
                }
                else {
                    // The request, listener and resolution are stored, and surfaceProvided is
                    // reset, before tryToComplete runs, so that call sees the new target. When it
                    // returns false, the holder gets the requested size, for example 1280×720, and
                    // completion waits for a new surface.
                    surfaceCallback.request = handler
                    surfaceCallback.listener = crashLog as SurfaceListener
                    val size = handler.resolution
                    surfaceCallback.targetSize = size
                    surfaceCallback.surfaceProvided = false
                    if(!surfaceCallback.tryToComplete()) {
                        DebugLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        surfaceCallback.preview.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }
            4 -> {
                callback as SessionManager
                handler as Context
                crashLog as PerfSessionInfo
                SessionManager.b(callback, handler, crashLog)
            }
            // Tags 5, 6 and 7 differ only in the metric set on a fresh MetricRecord builder:
            // trace, network request or gauge. The builder is then queued on the transport with
            // the process state from the third slot.
            5 -> {
                callback as MetricTransport
                crashLog as ApplicationProcessState
                handler as TraceData
                val builder = MetricRecord.newBuilder()
                builder.copyOnWrite()
                MetricRecord.setTraceMetric(builder.instance as MetricRecord, handler)
                callback.enqueue(builder, crashLog)
            }
            6 -> {
                callback as MetricTransport
                crashLog as ApplicationProcessState
                handler as NetworkRequestData
                val builder = MetricRecord.newBuilder()
                builder.copyOnWrite()
                MetricRecord.setNetworkMetric(builder.instance as MetricRecord, handler)
                callback.enqueue(builder, crashLog)
            }
            7 -> {
                callback as MetricTransport
                crashLog as ApplicationProcessState
                handler as GaugeData
                val builder = MetricRecord.newBuilder()
                builder.copyOnWrite()
                MetricRecord.setGaugeMetric(builder.instance as MetricRecord, handler)
                callback.enqueue(builder, crashLog)
            }
            8 -> {
                // Forwards the second and third slots as key and value to the consumer in the
                // first.
                callback as BiConsumer<String, ConfigValue>
                handler as String
                crashLog as ConfigValue
                callback.accept(handler, crashLog)
            }
            9 -> {
                // Forwards onSurfacePrepared to the callback wrapped inside the capture-session
                // callback; that wrapped object must be a CameraCaptureSession.StateCallback.
                callback as CaptureSessionCallback
                handler as CameraCaptureSession
                crashLog as Surface
                (callback.wrappedCallback as CameraCaptureSession.StateCallback).onSurfacePrepared(handler, crashLog)
            }
            10 -> {
                callback as LiveDataHolder
                val adaptiveSessionConfig: H_2 = callback.liveData as M_2
                // j is called only when the second slot is non-null; f is then called in every
                // case with the third slot, which may itself be null.
                handler as T_2?
                if(handler != null) {
                    adaptiveSessionConfig.j(handler)
                }
                adaptiveSessionConfig.f(crashLog as T_2?)
            }
            11 -> {
                callback as ViewGroup
                handler as View
                crashLog as androidx.fragment.app.f_2
                // The view's transition on its parent ends before the follow-up call through the
                // third slot.
                callback.endViewTransition(handler)
                crashLog.c.a.c(crashLog)
            }
            12 -> {
                crashLog as androidx.fragment.app.n_2
                val inFragment = (callback as H0_2).c
                val outFragment = (handler as H0_2).c
                val isPop = crashLog.o
                val sharedElements = crashLog.n
                val transitionImpl = u0_2.a
                if(isPop) {
                    outFragment.getEnterTransitionCallback()
                }
                else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            13 -> {
                handler as View
                crashLog as Rect
                B0_2.j(handler, crashLog)
            }
            14 -> {
                callback as androidx.work.impl.d_2
                handler as androidx.concurrent.futures.k_2
                crashLog as androidx.work.impl.x_2
                // Only a future that completes with false turns rescheduling off. A true result,
                // an interruption or an execution failure all leave the flag true.
                var flag = true
                try {
                    flag = handler.b.get() as Boolean
                }
                catch(interruptedException: InterruptedException) {
                    // keep rescheduling on failure
                }
                catch(executionException: ExecutionException) {
                    // keep rescheduling on failure
                }
                // Everything below holds the lock on callback.k, so the lookup, the removal and
                // the listener loop form one step for any code that locks the same object.
                synchronized(callback.k) {
                    val workGenerationalId = WorkIds.generationalIdOf(crashLog.a)
                    val workSpecId = workGenerationalId.workSpecId
                    // Uses identity (===), so b runs only when c returns this exact object, not
                    // merely an equal one.
                    if(callback.c(workSpecId) === crashLog) {
                        callback.b(workSpecId)
                    }
                    w.e().a(androidx.work.impl.d_2.l, androidx.work.impl.d_2::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + flag)
                    // Every listener in callback.j receives the same generational id and
                    // reschedule flag, in list order.
                    for(listener in callback.j as ArrayList<androidx.work.impl.a_2>) {
                        listener.d(workGenerationalId, flag)
                    }
                }
            }
            // Takes the first element of the pair and forwards the second and third slots to its
            // g.
            15 -> {
                callback as ObjectPair
                (callback.first as androidx.work.impl.d_2).g(handler as androidx.work.impl.i, crashLog as RunExtras)
            }
            // Tags 16 to 23 each forward a device-controller result and its data or text to a
            // static method of BBDeviceController, with the controller as the first argument.
            16 -> BBDeviceController.J1(callback as BBDeviceController, handler as BBDeviceController.PinEntryResult, crashLog as Hashtable<*, *>)
            17 -> BBDeviceController.c1(callback as BBDeviceController, handler as BBDeviceController.NfcDetectCardResult, crashLog as Hashtable<*, *>)
            18 -> BBDeviceController.I(callback as BBDeviceController, handler as BBDeviceController.AmountInputResult, crashLog as Hashtable<*, *>)
            19 -> BBDeviceController.o0(callback as BBDeviceController, handler as BBDeviceController.VASResult, crashLog as Hashtable<*, *>)
            20 -> BBDeviceController.u1(callback as BBDeviceController, handler as BBDeviceController.DisplayText, crashLog as String)
            21 -> BBDeviceController.f1(callback as BBDeviceController, handler as BBDeviceController.CheckCardResult, crashLog as Hashtable<*, *>)
            22 -> BBDeviceController.I1(callback as BBDeviceController, handler as BBDeviceController.PowerSource, crashLog as BBDeviceController.BatteryStatus)
            23 -> BBDeviceController.A1(callback as BBDeviceController, handler as BBDeviceController.SessionError, crashLog as String)
            24 -> {
                BBDeviceOTAController.p(callback as BBDeviceOTAController.OTAResult, handler as List<*>, crashLog as String)
            }
            25 -> {
                // Records the exception only when the monitor is not already handling one; a null
                // monitor counts as not handling one.
                val controller = (callback as CrashLog).controller
                // Thread and time are captured when the action runs, not when it was created, so
                // they describe the executing thread.
                val currentThread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val monitor = controller.n
                if(monitor == null || !monitor.handlingException.get()) {
                    // Milliseconds are turned into whole seconds by integer division, e.g.
                    // 12345678 becomes 12345.
                    val timestamp = currentTimeMillis / 1000L
                    val openSessionId = controller.e()
                    // With no open session the event is dropped and only a warning is logged.
                    if(openSessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    }
                    else {
                        val metadata = EventMetadata(openSessionId, timestamp, emptyMap<Any?, Any?>())
                        val persister = controller.m
                        val message = "Persisting non-fatal event for session " + openSessionId
                        // Level 2 is Log.VERBOSE. The message string is built every time, but it
                        // is printed only when verbose logging is enabled for the tag.
                        if(Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        persister.persistEvent(handler as Throwable, currentThread, "error", metadata, false)
                    }
                }
            }
            26 -> {
                val controller = (callback as CrashLog).controller
                try {
                    // Only IllegalArgumentException from this block is caught below; any other
                    // exception propagates out of run().
                    val keysAndValues = controller.d.d as androidx.paging.x_2
                    keysAndValues.i(handler as String?, crashLog as String?)
                }
                catch(illegalArgumentException: IllegalArgumentException) {
                    // A null context is treated as non-debuggable, so the error is logged and
                    // ignored. The mask 2 is ApplicationInfo.FLAG_DEBUGGABLE.
                    val context = controller.a
                    // rethrow only in debuggable builds
                    if(context == null || (context.applicationInfo.flags and 2) == 0) {
                        Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                    }
                    else {
                        throw illegalArgumentException
                    }
                }
            }
            27 -> {
                val call = (callback as ObjectPair).second as retrofit2.l_2
                // Cancellation is checked at delivery time. A call that was cancelled after its
                // response arrived still goes to p with IOException("Canceled"), and w never sees
                // the response.
                val canceled = call.b.isCanceled()
                val cb = handler as retrofit2.g_2
                if(canceled) {
                    cb.p(call, IOException("Canceled"))
                }
                else {
                    cb.w(call, crashLog as L_2)
                }
            }
            else -> {
                // Any tag other than 0 to 27 lands here. The pair's call and the throwable in the
                // third slot go straight to p, without the cancellation check that tag 27 makes.
                val call = (callback as ObjectPair).second as retrofit2.l_2
                handler as retrofit2.g_2
                crashLog as Throwable
                handler.p(call, crashLog)
            }
        }
    }
}
