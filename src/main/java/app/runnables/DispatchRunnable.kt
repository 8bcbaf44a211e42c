/*
 * Carries many small deferred actions behind one Runnable type: the kind given at construction
 * picks how target is cast and what is done with it when run() is called. Most branches cast and
 * make one call. Some set a flag before or after the call, and that ordering must stay as it is.
 * Kind 9 recreates an Activity and, below API 28, tries a reflective relaunch first. Every kind
 * above 28 and every negative kind falls to the last branch.
 */
package app.runnables

import H.r_2
import H.s_2
import Y1.o_2

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.MotionEvent

import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.Q_2
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.compose.ui.platform.p_2
import androidx.compose.ui.platform.t_2
import androidx.lifecycle.A_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.P_2

import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.belvomex.capture.socketcam.zxing.scanner.camera.CameraManager
import com.stripe.stripeterminal.internal.common.tokenrepositories.ConnectionTokenRepository

import java.lang.reflect.Method
import java.util.concurrent.ScheduledFuture

import kotlinx.coroutines.Job

/**
 * Runs one of several deferred tasks on [target], chosen by [kind].
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Casts happen only here, so a target of the wrong type fails when the runnable executes, not
     * when it is built.
     */
    override fun run() {
        when (kind) {
            // cancel(true) also interrupts the task if it is already running.
            0 -> (target as ScheduledFuture<*>).cancel(true)
            1 -> (target as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>).b(null)
            2 -> (target as s_2).close()
            3 -> {
                val processor = target as H.i
                // The flag is set before c() is called, so c() already sees it set.
                processor.j = true
                processor.c()
            }
            4 -> (target as Q_2).a()
            5 -> (target as DeferrableSurface).b()
            6 -> {
                // A null d makes this a no-op; otherwise b() is called on each value.
                val out = (target as o_2).d as SurfaceProcessorNode.Out?
                if (out != null) {
                    for (edge in out.values) {
                        (edge as r_2).b()
                    }
                }
            }
            7 -> {
                val processor = target as I.e_2
                processor.f = true
                processor.c()
            }
            8 -> {
                val out = (target as C1.b_2).d as DualSurfaceProcessorNode.Out?
                if (out != null) {
                    for (edge in out.values) {
                        (edge as r_2).b()
                    }
                }
            }
            9 -> {
                val activity = target as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // Relaunch through reflection where the hooks were found; otherwise fall back to recreate().
                        val needsRelaunchMethod = sdk == 26 || sdk == 27
                        val requestRelaunch: Method? = J0.d_2.f
                        if ((!needsRelaunchMethod || requestRelaunch != null) &&
                            (J0.d_2.e != null || J0.d_2.d != null)
                        ) {
                            try {
                                // The thread object is read only when a token was found; if either
                                // is null, the code falls through to plain recreate().
                                val token = J0.d_2.c.get(activity)
                                val activityThread = if (token != null) J0.d_2.b.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application: Application = activity.application
                                    val callbacks = J0.c_2(activity)
                                    // The callbacks are registered, and a runnable carrying them
                                    // and the token is posted, before the relaunch starts.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler: Handler = J0.d_2.g
                                    handler.post(PairDispatchRunnable(3, callbacks, token))
                                    try {
                                        if (sdk == 26 || sdk == 27) {
                                            // Ten arguments follow activityThread; any throwable
                                            // here still runs the finally block and then reaches
                                            // the plain recreate().
                                            requestRelaunch!!.invoke(
                                                activityThread, token, null, null, 0, false, null, null, false, false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Posted whether the relaunch returns normally or throws.
                                        handler.post(com.google.common.util.concurrent.e_2(1, application, callbacks))
                                    }
                                    // Returning skips the fallback recreate() below, so a
                                    // successful path recreates only once.
                                    return
                                }
                            } catch (e: Throwable) {
                                // Fall through to a plain recreate.
                            }
                        }
                        // Reached when the hooks are missing, the token or thread is null, or
                        // anything above threw.
                        activity.recreate()
                    }
                }
            }
            10 -> (target as H.b_2).b()
            11 -> {
                val tracker = target as M3.e_2
                // c is cleared before either check, whichever branch runs.
                tracker.c = false
                val behavior = tracker.e as SideSheetBehavior<*>
                val dragHelper = behavior.i_2
                // a(b) is used when dragHelper exists and f() is true; otherwise r(b) is called
                // only if h equals 2, and nothing happens for other values.
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.b)
                } else if (behavior.h == 2) {
                    behavior.r(tracker.b)
                }
            }
            12 -> (target as O3.e_2).t(true)
            13 -> {
                val delegate = target as O3.l_2
                val popupShowing = delegate.h.isPopupShowing
                // The popup state is read once, so t() and m see the same value.
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }
            14 -> (target as TextInputLayout).d.requestLayout()
            15 -> {
                val executor = target as androidx.activity.l_2
                val pending = executor.b
                // Cleared only after run() returns, so a throwing task stays pending.
                if (pending != null) {
                    pending.run()
                    executor.b = null
                }
            }
            16 -> androidx.activity.n_2.a(target as androidx.activity.n_2)
            17 -> (target as androidx.camera.camera2.internal.compat.o_2).b.onCameraAccessPrioritiesChanged()
            18 -> (target as androidx.camera.camera2.internal.e_2).a()
            19 -> (target as androidx.camera.camera2.internal.f_2).a()
            20 -> (target as androidx.concurrent.futures.k_2<*>).cancel(true)
            21 -> androidx.compose.material.ripple.i.a(target as androidx.compose.material.ripple.i)
            22 -> {
                val view = target as p_2
                view.x0 = false
                // r0 must be non-null, and its masked action must be 10,
                // MotionEvent.ACTION_HOVER_EXIT; otherwise the code throws before J is called.
                val hoverExitEvent: MotionEvent = view.r0!!
                if (hoverExitEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.J(hoverExitEvent)
            }
            23 -> {
                val delegate = target as t_2
                // Each step has its own trace section, closed in finally even if the step throws;
                // L is cleared only when both steps return.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.d.t(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.n()
                } finally {
                    Trace.endSection()
                }
                delegate.L = false
            }
            24 -> {
                val owner = target as P_2
                owner.a = true
                val registry: A_2 = owner.b
                registry.f(Lifecycle.Event.ON_PAUSE)
                // a is read again after ON_PAUSE is dispatched, so ON_STOP is sent only if a is
                // still true at that point.
                if (owner.a) {
                    registry.f(Lifecycle.Event.ON_STOP)
                }
            }
            25 -> {
                // A null target is allowed here and does nothing.
                val job = target as Job?
                job?.cancel()
            }
            26 -> (target as com.datadog.android.core.internal.d_2).l()
            27 -> (target as com.google.android.material.timepicker.e_2).m()
            28 -> CameraManager.a(target as CameraManager)
            else -> ConnectionTokenRepository.a(target as ConnectionTokenRepository)
        }
    }
}
