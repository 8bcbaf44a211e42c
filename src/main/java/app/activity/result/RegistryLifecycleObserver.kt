/*
 * Ties a keyed result callback to a lifecycle. On ON_START it puts the contract and callback into
 * registry.e under key, then hands the callback any result already stored for key in registry.f or
 * registry.g, removing each entry before delivery. ON_STOP takes the key out of registry.e, and
 * ON_DESTROY passes the key to registry.f.
 */
package app.activity.result

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.util.UiHelpers
import resultcontract.ActivityResultContract

class RegistryLifecycleObserver<I, O>(
    val registry: ActivityResultRegistry,
    val key: String,
    val callback: ActivityResultCallback<O>,
    val contract: ActivityResultContract<I, O>
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            registry.e[key] = ContractAndCallback(contract, callback)
            if (registry.f.containsKey(key)) {
                val parsedPendingResult = registry.f[key]
                @Suppress("UNCHECKED_CAST") val pending =
                    parsedPendingResult as O
                registry.f.remove(key)
                callback.onActivityResult(pending)
            }
            // Entries in registry.g are raw ActivityResult values, so they go through
            // contract.parseResult, while registry.f entries are delivered as already-typed
            // outputs.
            val pendingResult = UiHelpers.getParcelableCompat(registry.g, key) as ActivityResult?
            if (pendingResult != null) {
                registry.g.remove(key)
                callback.onActivityResult(
                    contract.parseResult(pendingResult.resultCode, pendingResult.`data`)
                )
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            registry.e.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.f(key)
        }
    }

}
