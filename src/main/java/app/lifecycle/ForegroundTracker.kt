/*
 * Turns per-activity lifecycle calls into app-wide transitions by counting resumed and started
 * activities and calling the callback when a count crosses between 0 and 1. The paused and stopped
 * flags keep each transition from firing twice in a row.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ForegroundTracker(
    @JvmField val callback: ForegroundCallback
) : Application.ActivityLifecycleCallbacks {

    @JvmField val resumedCount = AtomicInteger(0)
    @JvmField val startedCount = AtomicInteger(0)
    /**
     * Both flags start true, so the very first resume and start fire onFirstResumed and
     * onFirstStarted.
     */
    @JvmField val paused = AtomicBoolean(true)
    @JvmField val stopped = AtomicBoolean(true)

    override fun onActivityResumed(activity: Activity) {
        if (resumedCount.incrementAndGet() == 1 && paused.getAndSet(false)) {
            callback.onFirstResumed()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedCount.decrementAndGet() == 0 && !paused.getAndSet(true)) {
            callback.onLastPaused()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount.incrementAndGet() == 1 && stopped.getAndSet(false)) {
            callback.onFirstStarted()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // onAllStopped fires only when paused shows no activity is resumed; stopped is set
        // afterwards so the next start fires onFirstStarted again.
        if (startedCount.decrementAndGet() == 0 && paused.get()) {
            callback.onAllStopped()
            stopped.set(true)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
