package app.navigation

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The controller's lifecycle owner as the NavHost's lifecycle effect moves it (navigation's own fields are private):
 * setting [lifecycleOwner] hands the owner to the controller (NavController.setLifecycleOwner moves its own observer);
 * [lifecycleObserver] is this holder's observer, moved with it.
 */
class HostControllerImpl(controller: NavHostController) {
    private val controllerRef = WeakReference(controller)
    private var ownerRef: WeakReference<LifecycleOwner>? = null

    var lifecycleOwner: LifecycleOwner?
        get() = ownerRef?.get()
        set(value) {
            ownerRef = value?.let { WeakReference(it) }
            if (value != null) controllerRef.get()?.setLifecycleOwner(value)
        }

    val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, _ -> }
}

private val impls = WeakHashMap<NavHostController, HostControllerImpl>()

/** The holder of this controller's lifecycle owner (one per controller). */
val NavHostController.impl: HostControllerImpl
    get() = synchronized(impls) { impls.getOrPut(this) { HostControllerImpl(this) } }
