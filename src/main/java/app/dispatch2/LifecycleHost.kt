package app.dispatch2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** An owner that is told its own lifecycle events (kind 0 of SwitchedTask attaches the observer). */
interface LifecycleHost : LifecycleOwner {
    fun onLifecycleEvent(event: Lifecycle.Event)
}

/** Forwards each event to the host and detaches itself once the host is destroyed. */
class LifecycleHostObserver(private val host: LifecycleHost) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        host.onLifecycleEvent(event)
        if (event == Lifecycle.Event.ON_DESTROY) source.lifecycle.removeObserver(this)
    }
}
